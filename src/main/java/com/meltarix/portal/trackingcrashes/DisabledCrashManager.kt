/*
 * No-op CrashManager: it reports nothing, has no device identifier and never reports a past crash.
 * Its register replaces the default uncaught-exception handler with one that only logs, so
 * uncaught exceptions no longer reach any earlier handler.
 */
package com.meltarix.portal.trackingcrashes

import timber.log.Timber

class DisabledCrashManager : CrashManager {
    override fun getDeviceIdentifier(): String? = null

    override fun submitHandledCrash(throwable: Throwable, description: String?) = Unit

    override fun hasCrashedSince(timeInMillis: Long) = false

    override fun register() {
        Timber.i("Registering DisabledCrashManager")
        Thread.setDefaultUncaughtExceptionHandler { _, ex -> Timber.e(ex, "App crash - only avoided by DisabledCrashManager") }
    }

    override fun deregister() {
        Timber.i("Deregister DisabledCrashManager")
    }

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Unit
}
