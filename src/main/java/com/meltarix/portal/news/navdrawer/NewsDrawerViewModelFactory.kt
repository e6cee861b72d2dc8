package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import javax.inject.Inject

/**
 * Builds the news drawer's view model from the app's navigation drawer manager.
 */
class NewsDrawerViewModelFactory @Inject constructor(
    private val navigationDrawerManager: NavigationDrawerManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(NewsDrawerViewModel::class.java)) { "Unknown view model $modelClass" }
        return NewsDrawerViewModel(navigationDrawerManager) as T
    }
}
