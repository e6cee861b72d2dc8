/*
 * For each emitted account, shows a colored snackbar in the mail list's snackbar container, with a
 * message built from the account email. Its settings action starts smart-permission onboarding for
 * that account's UUID.
 */
package com.meltarix.portal.mail.maillist.view

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.R
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentSmartPermissionSnackbarCollector(
    private val fragment: MailListFragment,
) : FlowCollector<MailListFragmentViewModel.AccountIdAndEmail> {
    override suspend fun emit(accountIdAndEmail: MailListFragmentViewModel.AccountIdAndEmail) {
        val binding = fragment.binding!!

        // The indefinite length keeps the bar on screen until it is dismissed or replaced. The
        // action click needs a non-null fragment context.
        ColoredSnackbar.make(
            binding.mailListSnackbarContainer,
            fragment.getSnackBarMessage(accountIdAndEmail.accountEmail),
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(R.string.missing_permission_for_one_inbox_to_settings) { _ ->
            fragment.mailListModuleAdapter.startOnBoardingForSmartPermission(
                fragment.context!!,
                accountIdAndEmail.accountUUid,
            )
        }.show()
    }
}
