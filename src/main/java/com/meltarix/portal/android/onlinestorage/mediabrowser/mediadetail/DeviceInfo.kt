/*
 * Holds a device model name plus camera exposure values, each of which may be null.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

data class DeviceInfo(
    val model: String,
    val exposureTime: String?,
    val fNumber: String?,
    val lensLength: String?,
    val ISOValue: String?
)
