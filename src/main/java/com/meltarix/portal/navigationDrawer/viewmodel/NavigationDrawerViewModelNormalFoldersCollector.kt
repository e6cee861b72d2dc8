/*
 * Turns each emitted list of drawer folders into the visible normal folder representations. The
 * list is cut to the collapsed count unless all folders are shown. Virtual entries get the
 * OneInbox representation, and the others get the non-virtual one. After the list is stored, the
 * refresh spinner flag is cleared and the one-shot listener runs once.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class NavigationDrawerViewModelNormalFoldersCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val mNormalFoldersRefreshedOneShotListenerProperty: AtomicReference<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>
) : FlowCollector<List<DrawerFolder>> {

    override suspend fun emit(value: List<DrawerFolder>) {
        val numberOfFoldersToShowForSelectedAccount =
            if (viewModel.showAllFolders.value) Int.MAX_VALUE else viewModel.categoriesMode.value.maxCollapsedVisibleFolderCount
        viewModel.normalFolders.value = value.take(numberOfFoldersToShowForSelectedAccount).map {
            if (it.folder.isVirtual) NavigationDrawerFolderTypeConverter.getOneInboxFolderRepresentation(
                it
            ) else NavigationDrawerFolderTypeConverter.getNonVirtualFolderRepresentation(
                it
            )
        }
        viewModel.remoteRefreshingFolders.value = false
        // The listener gets the stored list and is cleared afterwards, so a later emission does
        // not call it again.
        mNormalFoldersRefreshedOneShotListenerProperty.get()?.invoke(viewModel.normalFolders.value)
        mNormalFoldersRefreshedOneShotListenerProperty.set(null)
    }
}
