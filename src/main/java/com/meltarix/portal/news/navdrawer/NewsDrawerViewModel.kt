/*
 * Builds the news drawer's state once, at construction: it reads the manager's selected account,
 * converts it to a drawer representation and exposes it as a read-only StateFlow, next to the
 * fixed list of news categories. Nothing here writes to the flow afterwards, so it keeps its first
 * value.
 */
package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.data.AccountWithUnreadCount
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.toDrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.categories.NewsCategoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NewsDrawerViewModel(val navigationDrawerManager: NavigationDrawerManager) : ViewModel() {
    private val _selectedAccount: MutableStateFlow<DrawerAccountRepresentation?>
    val selectedAccount: StateFlow<DrawerAccountRepresentation?>
    val newsCategories: List<NewsCategory>

    init {
        val account = navigationDrawerManager.selectedAccount
        val accountRepresentation = if (account != null) {
            // The unread count is fixed at 0, and the name is trimmed of characters up to space,
            // so an empty last name gives "Ana " → "Ana".
            AccountWithUnreadCount(
                account.id,
                account.uuid,
                "${account.firstName} ${account.lastName}".trim { it <= ' ' },
                account.email ?: "",
                0
            ).toDrawerAccountRepresentation(account.id)
        } else {
            // With no selected account the flow starts at null.
            null
        }
        _selectedAccount = MutableStateFlow(accountRepresentation)
        selectedAccount = _selectedAccount
        newsCategories = NewsCategoryProvider.getNewsCategories()
    }
}
