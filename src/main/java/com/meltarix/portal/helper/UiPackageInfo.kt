package com.meltarix.portal.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The package name and version of the installed app.
 */
data class UiPackageInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: Long
) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): UiPackageInfo {
            val packageName = context.packageName
            return try {
                val info = context.packageManager.getPackageInfo(packageName, 0)
                UiPackageInfo(packageName, info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
            } catch (e: PackageManager.NameNotFoundException) {
                UiPackageInfo(packageName, "", 0L)
            }
        }
    }
}
