/*
 * Scrolls the mail list back to position 0 when true is emitted, but only while the fragment is at
 * least RESUMED. A false value, or any value that arrives in an earlier lifecycle state, is
 * ignored.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentScrollToTopCollector(private val fragment: MailListFragment, private val binding: MailListFragmentBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.mailListView.scrollToPosition(0)
        }
    }
}
