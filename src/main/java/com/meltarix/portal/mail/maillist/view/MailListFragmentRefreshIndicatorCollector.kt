/*
 * Applies each emitted refresh flag to the swipe spinner and to the adapter's loading state. On
 * every emission it first reapplies star support and the swipe-to-delete setup.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentRefreshIndicatorCollector(private val fragment: MailListFragment, private val binding: MailListFragmentBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.mailListAdapter.setStarSupported(fragment.viewModel.isStarSupported())
        fragment.setupSwipeToDelete()
        binding.swipeContainer.isRefreshing = value
        fragment.mailListAdapter.setLoading(value)
    }
}
