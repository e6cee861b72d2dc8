/*
 * Contract for crash reporting: device identifier, handled-crash submission, crash-since checks,
 * handler registration and breadcrumb recording.
 */
package com.meltarix.portal.trackingcrashes

interface CrashManager {
    fun getDeviceIdentifier(): String?

    fun submitHandledCrash(throwable: Throwable, description: String?)

    fun hasCrashedSince(timeInMillis: Long): Boolean

    fun register()

    fun deregister()

    fun addBreadcrumb(breadcrumb: GenericBreadcrumb)
}
