package com.meltarix.portal.ui.preferences.accountdeletion

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.web.mobile.android.mail.R

/**
 * Content of AccountDeletionActivity: the account deletion screen inside the app theme. Back
 * navigation, the success marker URL and mail links each end the screen with their own result.
 */
internal fun accountDeletionContent(
    activity: AccountDeletionActivity,
    accountDeletionUrl: String,
): @Composable () -> Unit = {
    activity.AccountDeletionScreen(
        accountDeletionUrl = accountDeletionUrl,
        onBackButtonClick = AccountDeletionBackClickHandler(activity),
        onAccountDeleted = AccountDeletionCompletionHandler(activity),
        onMailToClicked = AccountDeletionMailLinkOpener(activity),
    )
}

/** Title of the account deletion top bar. */
@Composable
internal fun AccountDeletionTitle() {
    Text(text = stringResource(id = R.string.account_settings_menu_delete_account))
}

/** Back arrow of the account deletion top bar; decorative, the button carries the action. */
@Composable
internal fun AccountDeletionBackIcon() {
    Icon(Icons.Filled.ArrowBack, contentDescription = null)
}
