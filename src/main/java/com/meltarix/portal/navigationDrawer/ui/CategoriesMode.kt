/*
 * Models the navigation drawer's two category layouts as a sealed hierarchy. Each layout fixes how
 * many folders show while collapsed and carries a mutable folder to select after a refresh, while
 * Classical also holds the smart inbox expansion state as an observable flow.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

sealed class CategoriesMode(
    val maxCollapsedVisibleFolderCount: Int,
    open var selectedFolderAfterRefresh: Folder? = null,
) {

    data class Classical(
        val isSmartInboxSectionVisible: Boolean = true,
        private val initialIsSmartInboxExpanded: Boolean = true,
        override var selectedFolderAfterRefresh: Folder? = null,
    ) : CategoriesMode(maxCollapsedVisibleFolderCount = 4, selectedFolderAfterRefresh) {

        /**
         * Seeded once from the constructor flag, so copy() or equals() sees that initial flag,
         * never the current expansion state.
         */
        private val _isSmartInboxExpanded = MutableStateFlow(initialIsSmartInboxExpanded)
        val isSmartInboxExpanded: StateFlow<Boolean> = _isSmartInboxExpanded

        fun changeIsSmartInboxExpandedStatus(isExpanded: Boolean) {
            // On a MutableStateFlow, tryEmit always succeeds and replaces the value; emitting the
            // current value again wakes no collectors.
            _isSmartInboxExpanded.tryEmit(isExpanded)
        }
    }

    data class OneInbox(
        override var selectedFolderAfterRefresh: Folder? = null,
    ) : CategoriesMode(maxCollapsedVisibleFolderCount = 8, selectedFolderAfterRefresh)
}
