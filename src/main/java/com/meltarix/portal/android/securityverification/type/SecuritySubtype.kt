/*
 * Gives each security subtype a server value, a notification tag, a request code and a tracking
 * label that varies with what started the confirmation flow.
 */
package com.meltarix.portal.android.securityverification.type

enum class SecuritySubtype(val value: String) {
    UNVERIFIED_LOGIN("CONFIRM_CLIENT"),
    SUSPICIOUS_LOGIN("SUSPICIOUS_LOGIN"),
    ;

    val notificationTag = "security-$value"

    /**
     * String.hashCode is deterministic, so each subtype keeps the same request code across runs.
     */
    val requestCode: Int = value.hashCode()

    internal fun trackingLabel(
        source: SecurityInitiatingSource = SecurityInitiatingSource.PUSH_NOTIFICATION,
    ): String {
        return when (this) {
            SUSPICIOUS_LOGIN -> "uivariant=generic_push"
            // Only unverified logins split their label by source; suspicious logins ignore it.
            UNVERIFIED_LOGIN -> when (source) {
                SecurityInitiatingSource.PUSH_NOTIFICATION -> "uivariant=unknownDevice_push"
                SecurityInitiatingSource.PROMPT -> "uivariant=unknownDevice_prompt"
            }
        }
    }
}
