/*
 * Maps an auto-upload UI state to a drawable and shows it on an ImageView, skipping the work when
 * the view already shows that drawable. setIcon keeps the last applied resource id in a view tag
 * keyed by TAG_RESOURCE_ID and compares against it. The uploading state uses an animated vector
 * drawable, which is started as soon as it is set.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState.State
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState.State.*
import com.meltarix.portal.android.onlinestorage.module.R

class AutoUploadUiStateIconSetter {

    fun setIcon(view: ImageView, state: State) {
        val newState = getIcon(state)
        // The tag is null on a view that has never been set, so the first call always applies an
        // icon.
        val currentState = view.getTag(TAG_RESOURCE_ID) as Int?
        if (currentState != null && currentState == newState) {
            return
        }

        // Only the backing-up drawable animates, so it is built as an animated vector drawable and
        // started explicitly. The !! throws if create returns null.
        if (newState == R.drawable.cloud_avd_backing_up) {
            val animatedVectorDrawableCompat = AnimatedVectorDrawableCompat
                .create(view.context, newState)!!
            view.setImageDrawable(animatedVectorDrawableCompat)
            animatedVectorDrawableCompat.start()
        } else {
            view.setImageResource(newState)
        }

        // The tag is stored after the drawable is set, so repeated UPLOADING calls return early
        // and do not restart the animation.
        view.setTag(TAG_RESOURCE_ID, newState)
    }

    @DrawableRes
    private fun getIcon(state: State): Int {
        return when (state) {
            DISABLED -> R.drawable.cloud_ic_autobackup_disabled
            ENABLED_FOR_ANOTHER_ACCOUNT -> R.drawable.cloud_ic_autobackup_cloud_outline
            PENDING -> R.drawable.cloud_ic_autobackup_pending
            UPLOADING -> R.drawable.cloud_avd_backing_up
            COMPLETED -> R.drawable.cloud_ic_autobackup_checkmark
            FAILED -> R.drawable.cloud_ic_autobackup_failed
            PAUSED -> R.drawable.cloud_ic_autobackup_paused
        }
    }

    companion object {
        /**
         * A resource id is used as the key because View.setTag(int, Object) requires an
         * application resource id as its key.
         */
        val TAG_RESOURCE_ID = R.string.cloud_tagPreviousIcon
    }
}
