package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context

/**
 * Preferences holding the flag to save the status of the switch to show or not the delete draft dialog.
 */
class DeleteDraftDialogPreferences(context: Context) {

    private val prefs by lazy {
        context.getSharedPreferences(EUE_MAILER_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true, so the confirmation shows until the user opts out.
     */
    var showDeleteDraftDialog: Boolean
        get() = prefs.getBoolean(SHOW_DELETE_DRAFT_DIALOG, true)
        set(value) {
            prefs.edit().putBoolean(SHOW_DELETE_DRAFT_DIALOG, value).apply()
        }

    companion object {
        private const val SHOW_DELETE_DRAFT_DIALOG = "show_delete_draft_confirmation"
        /**
         * Same preferences file as the attachment preview flag, so the keys must stay distinct.
         */
        private const val EUE_MAILER_SHARED_PREFERENCES = "1und1MailerPreferences"
    }
}
