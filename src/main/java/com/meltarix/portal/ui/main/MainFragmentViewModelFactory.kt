/*
 * Builds MainFragmentViewModel for ViewModelProvider, passing the three injected dependencies plus
 * Dispatchers.IO as its background dispatcher.
 */
package com.meltarix.portal.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager

import kotlinx.coroutines.Dispatchers

class MainFragmentViewModelFactory(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val navigationDrawerManager: NavigationDrawerManager
) : ViewModelProvider.Factory {
    /**
     * modelClass is never inspected. The unchecked cast only holds when MainFragmentViewModel is
     * what was asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainFragmentViewModel(
            preferences,
            folderHelperWrapper,
            Dispatchers.IO,
            navigationDrawerManager
        ) as T
    }
}
