package com.meltarix.portal.android.onlinestorage.shares.detail

/**
 * When hasPin is false, pin is not inspected by the validator.
 */
data class SharePermissions(
    val isWritable: Boolean,
    val pin: String? = null,
    val hasMultiOptions: Boolean,
    val notificationsEnabled: Boolean,
    val hasPin: Boolean
) {
    /**
     * Compared by equality, so the marker must never be accepted as a real pin value.
     */
    companion object {
        // Marker pin meaning the existing pin is kept unchanged
        const val NO_NEW_PIN = "Yeah, there needs to be some way to flag when we don't intend to change pin."
    }
}
