/*
 * Passes each removed three-way spam value straight to the view model's onThreeWaySpamRemoved.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentThreeWaySpamRemovedForwarder(
    private val viewModel: MailListFragmentViewModel,
) : Function1<String, Unit> {
    override fun invoke(spam: String) {
        viewModel.onThreeWaySpamRemoved(spam)
    }
}
