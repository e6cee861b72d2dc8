/*
 * Re-collects the view model's current mail list whenever an ad finishes loading, using its stored
 * account, list and filters.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.ads.AdLoadFinished

internal class MailListFragmentViewModelAdLoadedRecollector(
    private val viewModel: MailListFragmentViewModel
) : suspend (AdLoadFinished) -> Unit {

    /**
     * The event itself is unused; only its arrival triggers the reload.
     */
    override suspend operator fun invoke(finished: AdLoadFinished) {
        with(viewModel) {
            collectMailList(
                accountId,
                getAccountUuid(),
                mailList,
                filters.getFor(mailList)
            )
        }
    }
}
