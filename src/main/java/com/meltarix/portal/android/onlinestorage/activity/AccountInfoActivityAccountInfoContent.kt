/*
 * Builds the Compose content for the account header of AccountInfoActivity, reading the activity's
 * state and calling back into it. A tap anywhere in the header opens accountInfoUrl in a browser,
 * or shows a snackbar when no app can open the link. AccountInfo gets two callbacks: the first
 * opens a removal confirmation dialog, the second shows a loading dialog and asks the activity's
 * view model for a deletion URL. The activity's account must be set before this content composes,
 * since several reads use !!.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

/**
 * Holds the activity itself rather than copied values, so each composition and each callback reads
 * the account and flags as they are at that moment.
 */
internal class AccountInfoActivityAccountInfoContent(
    private val accountInfoUrl: String,
    private val activity: AccountInfoActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LooksTheme {
            // The clickable modifier goes on the Box around AccountInfo, so a tap on the whole
            // block fires the browser intent.
            val modifier = Modifier.clickable(onClick = {
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse(accountInfoUrl))
                if (browse.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(browse)
                } else {
                    CloudSnackbar(activity).show(activity.accountInfoView, activity.getString(R.string.cloud_error_no_browser))
                }
            })
            Box(modifier = modifier) {
                AccountInfo(
                    activity.account!!.fullName, activity.account!!.loginName, activity.isAccountManagementAllowed,
                    {
                        // The first callback passes the account id and login name to the
                        // confirmation dialog, which the user must accept before anything is
                        // removed.
                        RemoveAccountConfirmationFragment
                            .newInstance(activity.account!!.accountId, activity.account!!.loginName)
                            .show(activity.supportFragmentManager, "RemoveAccountConfirmationFragment")
                    },
                    {
                        val mainContent = activity.findViewById<View>(android.R.id.content)
                        // Only show the progress dialog once the activity's content view is in place
                        if (mainContent is ViewGroup && mainContent.getChildAt(0) != null) {
                            // Unlike the !! reads above, a null account here makes the callback do
                            // nothing instead of throwing.
                            activity.account?.let {
                                val loadingText = activity.getString(R.string.cloud_txt_loading)
                                // Stored on the activity rather than in a local, so the dialog
                                // stays reachable after this callback returns.
                                activity.progressDialogFragment = IndeterminateProgressDialogFragment.newInstance(loadingText)
                                activity.progressDialogFragment?.show(activity.supportFragmentManager, "IndeterminateProgressDialogFragment")
                                // The fetch starts only after the dialog is shown, so the loading
                                // indicator is visible while the URL is requested.
                                activity.viewModel.fetchAccountDeletionUrl(it.accountId)
                            }
                        }
                    }
                )
            }
        }
    }
}
