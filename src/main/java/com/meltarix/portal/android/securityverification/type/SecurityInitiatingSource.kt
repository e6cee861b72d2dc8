package com.meltarix.portal.android.securityverification.type

/**
 * Enum class used to distinguish what initiated the input confirmation flow.
 * @see SecuritySubtype.trackingLabel
 **/
enum class SecurityInitiatingSource {
    /**
     * PUSH_NOTIFICATION is the default source for trackingLabel, so only PROMPT must be passed
     * explicitly.
     */
    PUSH_NOTIFICATION,
    PROMPT,
}
