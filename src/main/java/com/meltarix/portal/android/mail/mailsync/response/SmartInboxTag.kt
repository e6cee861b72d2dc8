package com.meltarix.portal.android.mail.mailsync.response

/**
 * The smart inbox tags the service sets on a mail; value is the tag as it appears in the mail's
 * attributes and in search conditions.
 */
enum class SmartInboxTag(val value: String) {
    IMPORTANT("important"),
    SOCIAL_MEDIA("socialmedia"),
    DATING("dating")
}
