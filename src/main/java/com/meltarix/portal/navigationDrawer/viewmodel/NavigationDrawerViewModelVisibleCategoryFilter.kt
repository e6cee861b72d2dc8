/*
 * Predicate that decides whether a drawer folder is shown as a category. It passes the folder,
 * together with the smart inbox visibility given at construction (which may be null), to the view
 * model's check.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.manager.SmartInboxNavDrawerEntriesVisibility
import com.meltarix.portal.navigationDrawer.data.DrawerFolder

internal class NavigationDrawerViewModelVisibleCategoryFilter(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val smartInboxNavDrawerEntriesVisibility: SmartInboxNavDrawerEntriesVisibility?
) : (DrawerFolder) -> Boolean {

    override fun invoke(drawerFolder: DrawerFolder): Boolean =
        viewModel.isCategoryVisible(
            drawerFolder,
            smartInboxNavDrawerEntriesVisibility
        )
}
