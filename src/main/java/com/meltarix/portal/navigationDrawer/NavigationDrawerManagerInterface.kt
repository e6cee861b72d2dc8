/*
 * Declares the drawer state contract: commands that change the selected account, categories mode
 * or folder, plus read-only flows that observers collect to follow those changes.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow

interface NavigationDrawerManagerInterface {
    fun clearNavDrawer()
    fun setSelectedAccount(accountId: Long)
    fun setSelectedAccountByUuid(accountUuid: String)
    /**
     * ignoreInvalidFolder defaults to false, so an invalid folder still produces a mode.
     */
    fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean = false)
    fun setSelectedFolder(folder: Folder)
    fun refreshSelectedAccount()
    val selectedAccount: Account?
    val selectedAccountFlow: Flow<Account?>
    val categoriesModeFlow: Flow<CategoriesMode?>
    val selectedFolderFlow: Flow<Folder>
}
