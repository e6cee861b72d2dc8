package com.meltarix.portal.trackingcrashes.sentry.provider

import android.os.Build
import java.io.File

/**
 * Looks for the usual signs of a rooted device: a test-keys build or an su binary.
 */
internal class RootInformationProvider {

    val isRooted: Boolean
        get() = Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/app/Superuser.apk"
        )
    }
}
