/*
 * Drives the appcompat action mode that opens while mails are selected. The menu is inflated at
 * creation, with a separate layout for spam folders. Each prepare call sets the title to the
 * current selection count. Item clicks go to MailListActionMode. Destroying the mode clears the
 * selection, closes the mode and then notifies OnActionModeClosed.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface

class MailListActionModeCallback(
    private val activity: Activity,
    private val mailSelector: MailSelectorInterface,
    private val mailListActionMode: MailListActionMode,
    private val callback: OnActionModeClosed,
    private val isSpamFolder: Boolean
) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return mailListActionMode.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (isSpamFolder) {
            mode.menuInflater.inflate(R.menu.message_list_actions_spam, menu)
        } else {
            mode.menuInflater.inflate(R.menu.message_list_actions, menu)
        }
        // Returning true lets the action mode be created.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The title is recomputed each time the mode is prepared, so invalidating the mode
        // refreshes the count.
        mode.title = toolbarString
        mode.subtitle = null
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // The selection is cleared before the mode is closed and the listener runs, so the
        // listener sees no selected mails.
        mailSelector.setAllSelected(false)
        mailListActionMode.closeActionModeIfOpen(false)
        callback.onActionModeClosed()
    }

    private val toolbarString: String
        get() {
            // The count is passed twice: first to pick the plural form, then as its format
            // argument. For example, 3 selected mails use the plural form for 3, with 3 filled in.
            val length = mailSelector.selectedCount
            return activity.resources.getQuantityString(
                R.plurals.message_list_action_mode_title,
                length,
                length
            )
        }

    interface OnActionModeClosed {
        fun onActionModeClosed()
    }
}
