package com.meltarix.portal.helper

import android.content.Context

import androidx.core.content.pm.PackageInfoCompat

/**
 * The version code of the installed app.
 */
class VersionCodeProvider(private val context: Context) {

    fun provideVersionCode(): Int =
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()
}
