package com.meltarix.portal.cocosconfig

import androidx.annotation.Keep

/**
 * Value object to represent the key parts of the user-configurable mail account settings.
 */
@Keep
class MailAccountSettings(
        val mailNotificationsEnabled: Boolean,
        val usingRestPush: Boolean,
        val defaultAccount: Boolean,
        val pgpEnabled: Any,
        val calDevActive: Boolean
)
