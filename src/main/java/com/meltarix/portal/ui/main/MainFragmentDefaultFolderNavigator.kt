package com.meltarix.portal.ui.main

import com.meltarix.portal.model.Folder

/**
 * Operation closure for navigating to a default folder.
 */
class MainFragmentDefaultFolderNavigator(private val fragment: MainFragment, private val defaultFolder: Folder) : () -> Unit {

    /**
     * Opens the mail list with the default folder captured at construction time.
     */
    override fun invoke() {
        fragment.navigateToMailListFragment(folder = defaultFolder)
    }
}
