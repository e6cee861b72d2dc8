package com.meltarix.portal.developer

import com.meltarix.portal.mail.BuildConfig

/**
 * Switches meant for developers only; they follow the build type, so a release build has them off.
 */
class DeveloperOptions(private val isDebugBuild: Boolean = BuildConfig.DEBUG) {

    /**
     * StrictMode reports disk and network work on the main thread; wanted in debug builds only.
     */
    fun shouldEnableStrictMode(): Boolean = isDebugBuild
}
