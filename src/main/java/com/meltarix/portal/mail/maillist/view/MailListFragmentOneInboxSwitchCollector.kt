/*
 * Forwards each emitted one-inbox state to the fragment's internal change handler. It passes
 * whether one inbox was chosen and whether the user made the change, and uses the view model's
 * account UUID when the state has none.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentOneInboxSwitchCollector(
    private val fragment: MailListFragment,
) : FlowCollector<MailListFragmentViewModel.OneInboxState> {
    override suspend fun emit(oneInboxState: MailListFragmentViewModel.OneInboxState) {
        fragment.onOneInboxChangedInternal(
            isOneInboxActivated = oneInboxState.oneInboxChosen,
            triggeredByUser = oneInboxState.changedByUser,
            accountUuid = oneInboxState.accountUUid ?: fragment.viewModel.getAccountUuid(),
        )
    }
}
