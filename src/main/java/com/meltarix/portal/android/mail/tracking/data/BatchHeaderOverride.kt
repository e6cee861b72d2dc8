package com.meltarix.portal.android.mail.tracking.data

/**
 * Values that replace the running app's test group and version in the header of one brain batch,
 * so events queued before a change are sent with the values they were recorded under. Null keeps
 * the current value.
 */
data class BatchHeaderOverride(
    val previousTestGroup: String? = null,
    val previousAppVersion: String? = null
)
