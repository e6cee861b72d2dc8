package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context

import androidx.core.content.edit

/**
 * Preferences holding the flag to save the status of the switch to show attachments preview in mail list.
 */
class AttachmentsPreviewMailListPreferences(context: Context) {

    /**
     * Lazy, so the preferences file is opened only on first read or write of the flag.
     */
    private val prefs by lazy {
        context.getSharedPreferences(EUE_MAILER_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true, so attachment previews show until the user turns them off.
     */
    var showAttachmentsInMailList: Boolean
        get() = prefs.getBoolean(SHOW_ATTACHMENT_IN_MAIL_LIST, true)
        set(value) {
            prefs.edit {
                putBoolean(SHOW_ATTACHMENT_IN_MAIL_LIST, value)
            }
        }

    companion object {
        private const val SHOW_ATTACHMENT_IN_MAIL_LIST = "show_attachments_in_mail_list"
        private const val EUE_MAILER_SHARED_PREFERENCES = "1und1MailerPreferences"
    }
}
