/*
 * Maps a storage usage percentage to one of three colors. Two come from the activity's theme
 * attributes and one from a color resource.
 */
package com.meltarix.portal.android.onlinestorage.utils.drawing

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.module.R

class StorageIndicatorColorProvider {
    companion object {
        private const val NORMAL_COLOR_UPPER_THRESHOLD = 75 // in percentage
        private const val MODERATE_COLOR_UPPER_THRESHOLD = 95 // in percentage

        @JvmStatic
        fun provideStorageUsageColor(activity: Activity, usedStoragePercentage: Int): Int {
            val typedValue = TypedValue()
            val theme = activity.theme
            // The TypedValue is reused, so each data field is read before the next
            // resolveAttribute call overwrites it.
            theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val colorNormal = typedValue.data
            theme.resolveAttribute(R.attr.colorError, typedValue, true)
            val colorCriticalLimit = typedValue.data
            return when {
                // Below 75 is normal, 75 to 94 is moderate, and 95 or more, including values over
                // 100, is critical; for example 80 picks the moderate resource color.
                usedStoragePercentage < NORMAL_COLOR_UPPER_THRESHOLD ->
                    colorNormal
                usedStoragePercentage < MODERATE_COLOR_UPPER_THRESHOLD ->
                    ContextCompat.getColor(activity, R.color.cloud_account_info_storage_moderate)
                else ->
                    colorCriticalLimit
            }
        }
    }
}
