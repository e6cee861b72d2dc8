/*
 * Implements the drawer interface with no behaviour. Every command is a no-op, and each flow
 * defaults to flow {}, which completes without emitting, so collectors receive nothing. Only
 * selectedAccount carries a value, which the caller must supply.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavigationDrawerManagerForPreview(
    override val selectedAccountFlow: Flow<Account?> = flow {},
    override val categoriesModeFlow: Flow<CategoriesMode?> = flow {},
    override val selectedFolderFlow: Flow<Folder> = flow { },
    override val selectedAccount: Account?,
) : NavigationDrawerManagerInterface {

    override fun clearNavDrawer() {

    }

    override fun setSelectedAccount(accountId: Long) {

    }
    override fun setSelectedAccountByUuid(accountUuid: String) {

    }

    override fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean) {

    }

    override fun setSelectedFolder(folder: Folder) {

    }

    override fun refreshSelectedAccount() {
    }
}
