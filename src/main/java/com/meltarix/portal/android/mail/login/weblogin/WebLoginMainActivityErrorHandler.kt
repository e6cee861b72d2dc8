package com.meltarix.portal.android.mail.login.weblogin

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.models.ErrorState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the view model's errors: without network, the snackbar leads to the network settings.
 */
internal class WebLoginMainActivityErrorHandler(
    private val activity: WebLoginMainActivity,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.error.collect { error ->
            when (error) {
                ErrorState.GenericNetworkError -> {
                    val result = snackbarHostState.showSnackbar(
                        message = context.getString(R.string.message_unstable_network),
                        actionLabel = context.getString(R.string.action_go_to_settings),
                        duration = SnackbarDuration.Indefinite
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        activity.startSettingsActivity(context)
                    }
                }
            }
        }
    }
}
