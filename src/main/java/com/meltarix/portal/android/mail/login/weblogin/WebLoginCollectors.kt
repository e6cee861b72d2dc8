/*
 * Two suspending collectors connect the web login view model's flows to the activity. Network
 * errors become an indefinite snackbar whose action opens connectivity settings. Navigation
 * actions dismiss any snackbar and start the matching login activity. Both use collectLatest, so a
 * new emission cancels work still pending for the previous one.
 */
package com.meltarix.portal.android.mail.login.weblogin

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.models.ErrorState
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginAction
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSnackbarErrors(
    weblogin: WebLoginMainActivity,
    snackBarState: SnackbarHostState,
    context: Context
) {
    weblogin.viewModel.error.collectLatest { error ->
        if (error == ErrorState.GenericNetworkError) {
            // showSnackbar suspends until the user taps the action or the snackbar is dismissed,
            // including by the navigation collector below.
            val actionResult = snackBarState.showSnackbar(
                message = context.getString(R.string.message_unstable_network),
                actionLabel = context.getString(R.string.action_go_to_settings).uppercase(),
                duration = SnackbarDuration.Indefinite,
            )

            // Only an action tap opens settings; a dismissal ends this emission without further
            // effect.
            if (actionResult == SnackbarResult.ActionPerformed) {
                weblogin.startSettingsActivity(context)
            }
        }
    }
}

suspend fun collectWebLoginActions(
    weblogin: WebLoginMainActivity,
    snackBarState: SnackbarHostState,
) {
    weblogin.viewModel.action
        .collectLatest {
            when (it) {
                is WebLoginAction.NavigateToLoginScreen -> {
                    // Dismissing first keeps the indefinite network snackbar from lingering and
                    // resumes its waiting collector with a dismissal rather than an action.
                    snackBarState.currentSnackbarData?.dismiss()
                    weblogin.launchLoginActivityByType(it.loginType)
                }
            }
        }
}
