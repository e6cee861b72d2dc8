/*
 * Exposes the view model's folder-type lookup as a suspend function taking a coroutine scope, so
 * callers can invoke it like a lambda.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class NavigationDrawerFragmentFolderTypeLoader(
    private val viewModel: NavigationDrawerFragmentViewModel
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return viewModel.getFolderType()
    }
}
