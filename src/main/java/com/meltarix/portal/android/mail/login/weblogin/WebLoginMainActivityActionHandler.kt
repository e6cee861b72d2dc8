package com.meltarix.portal.android.mail.login.weblogin

import androidx.compose.material.SnackbarHostState
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginAction
import kotlinx.coroutines.CoroutineScope

/**
 * Carries out the view model's actions: a login opens the login screen of the account's grant type.
 * A pending snackbar is dismissed first, as the screen is left.
 */
internal class WebLoginMainActivityActionHandler(
    private val activity: WebLoginMainActivity,
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.action.collect { action ->
            when (action) {
                is WebLoginAction.NavigateToLoginScreen -> {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    activity.launchLoginActivityByType(action.loginType)
                }
            }
        }
    }
}
