package com.meltarix.portal.android.mail.tracking

/**
 * Lets the modules leave breadcrumbs in the host app's crash reports.
 */
interface TrackingCrashesAdapter {
    fun addBreadCrumb(message: String, category: String, data: Map<String, String> = emptyMap())
}
