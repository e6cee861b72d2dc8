/*
 * Result of one throttling check: the stored count and whether to send.
 */
package com.meltarix.portal.android.lib.sentrythrottling

data class CaptureResult(
    val eventCount: Long,
    val shouldSendEvent: Boolean
)
