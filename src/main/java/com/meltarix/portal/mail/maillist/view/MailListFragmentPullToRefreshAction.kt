/*
 * Passes a pull-to-refresh gesture on to the fragment's view model and does not use the given
 * coroutine scope.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentPullToRefreshAction(
    private val fragment: MailListFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.onPullToRefresh()
    }
}
