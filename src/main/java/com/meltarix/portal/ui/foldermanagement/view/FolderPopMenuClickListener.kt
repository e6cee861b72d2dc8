/*
 * Shows a popup menu of folder actions when the folder's overflow icon is tapped, and turns the
 * chosen entry into a call on the adapter callbacks. On each click, onClick builds a fresh menu,
 * keeps only the entries allowed by the folder's availableActions, and shows it anchored to the
 * icon. Because this class is also the menu's callback, the selected item comes back to
 * onMenuItemSelected, which forwards the same folder to the matching callback method. The
 * callbacks may be null, in which case a selection is still consumed but nothing happens.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import de.web.mobile.android.mail.R

@SuppressLint("RestrictedApi")
class FolderPopMenuClickListener(
    private val context: Context,
    private val anchor: ImageView,
    private val folder: FolderManagementFolderItem,
    private val callbacks: FolderManagementAdapterCallback?
) : View.OnClickListener,
    MenuBuilder.Callback {
    override fun onClick(v: View) {
        val menuBuilder = MenuBuilder(context)
        menuBuilder.setCallback(this)
        val menuInflater = SupportMenuInflater(context)

        // Entries are inflated only when the folder allows an overflow menu; the later checks then
        // strip entries one by one from that full menu.
        if (folder.availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
            menuInflater.inflate(R.menu.foldermanagement_popup_menu, menuBuilder)
        }

        if (!folder.availableActions.contains(FolderManagementAction.DELETE)) {
            menuBuilder.removeItem(R.id.folder_management_delete)
        }

        if (!folder.availableActions.contains(FolderManagementAction.RENAME)) {
            menuBuilder.removeItem(R.id.folder_management_rename)
        }

        if (!folder.availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS)) {
            menuBuilder.removeItem(R.id.folder_management_change_expire_days)
        }

        // The sync entry's title follows the current state, so a synced folder shows the disable
        // text and an unsynced one shows the enable text.
        if (folder.availableActions.contains(FolderManagementAction.CHANGE_SYNC)) {
            menuBuilder.findItem(R.id.folder_management_sync).title = getTextForSyncToggle(folder.isSynced)
        } else {
            menuBuilder.removeItem(R.id.folder_management_sync)
        }

        val menuPopupHelper = MenuPopupHelper(context, menuBuilder, anchor)
        // Popup menus hide item icons by default, so this forces the inflated icons to be shown.
        menuPopupHelper.setForceShowIcon(true)
        menuPopupHelper.show()
    }

    private fun getTextForSyncToggle(isSynced: Boolean): CharSequence {
        val text = if (isSynced) {
            context.getText(R.string.folder_management_menu_disable_sync)
        } else {
            context.getText(R.string.folder_management_menu_enable_sync)
        }

        return text
    }

    /**
     * Returns true for the four handled ids so the menu treats the selection as consumed, and
     * false for any other id.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.folder_management_sync -> {
                // Passes the inverse of the current state: for a synced folder it requests sync
                // off, which matches the title set in onClick.
                callbacks?.syncClicked(folder, !folder.isSynced)
                true
            }
            R.id.folder_management_rename -> {
                callbacks?.renameClicked(folder)
                true
            }
            R.id.folder_management_delete -> {
                callbacks?.deleteClicked(folder)
                true
            }
            R.id.folder_management_change_expire_days -> {
                callbacks?.expireDaysChangeClicked(folder)
                true
            }
            else -> false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {

    }
}
