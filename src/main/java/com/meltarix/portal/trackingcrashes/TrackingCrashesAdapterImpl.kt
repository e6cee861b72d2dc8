/*
 * Bridges the mail TrackingCrashesAdapter to CrashManager: each breadcrumb call becomes a
 * GenericBreadcrumb with default level, default type and a creation-time timestamp, then goes to
 * the injected crash manager.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter

import dagger.Reusable

@Reusable
class TrackingCrashesAdapterImpl(
    private val crashManager: CrashManager
) : TrackingCrashesAdapter {
    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {
        val genericBreadcrumb = GenericBreadcrumb(
            message = message,
            category = category,
            data = data
        )
        crashManager.addBreadcrumb(genericBreadcrumb)
    }
}
