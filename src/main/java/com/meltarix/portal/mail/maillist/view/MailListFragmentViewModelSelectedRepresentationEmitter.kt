/*
 * Publishes one fixed mail list representation as the view model's selected representation when
 * run in a coroutine scope.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation

import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentViewModelSelectedRepresentationEmitter(
    private val viewModel: MailListFragmentViewModel,
    private val newValue: MailListRepresentation
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._selectedMailListRepresentationFlow.emit(newValue)
    }
}
