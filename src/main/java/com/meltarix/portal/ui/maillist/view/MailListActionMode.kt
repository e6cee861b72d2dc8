package com.meltarix.portal.ui.maillist.view

import android.view.MenuItem
import androidx.appcompat.view.ActionMode

/**
 * The mail list's selection action mode as its menu actions and callback drive it.
 */
interface MailListActionMode {
    fun closeActionModeIfOpen(finishActionMode: Boolean)
    fun refreshActionMode()
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
}
