/*
 * Prompts for smart inbox permission with a snackbar and logs that it was shown, unless the
 * account already has the feature.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.tracking.MailListTrackerSections

import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentViewModelSmartInboxPermissionPrompt(
    private val viewModel: MailListFragmentViewModel,
    private val accountUuid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val smartInboxEnabled = viewModel.isSmartFolderFeatureActivatedForAccount(accountUuid)
        // Enabled accounts get neither the snackbar nor the tracking call.
        if (smartInboxEnabled) {
            return
        }

        viewModel._smartInboxPermissionSnackbar
            .emit(
                MailListFragmentViewModel.AccountIdAndEmail(
                    accountUuid,
                    viewModel.getEmailOrNull(accountUuid)
                )
            )
        // The !! requires the uuid to resolve to an account id; otherwise this throws after the
        // snackbar event was already emitted.
        viewModel.trackerHelper.callTracker(
            viewModel.mailListModuleAdapter.getAccountId(accountUuid)!!,
            MailListTrackerSections.SMARTINBOX_PERMISSION_SNACKBAR_SHOWN_UPP_EVENT
        )
    }
}
