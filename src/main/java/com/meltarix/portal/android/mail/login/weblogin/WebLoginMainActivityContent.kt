/*
 * Builds the Compose UI for the web login screen as a composable function object bound to its
 * activity. On first composition it starts two effects, one for errors and one for actions, which
 * share one snackbar state. It then draws MainScreen from the view model's collected UI state. The
 * back button and the login, sign-up and forgot-password options all call back into the activity:
 * login goes to the view model, sign-up launches the registration intent, and forgot password
 * opens the localised URL through the custom tabs launcher.
 */
package com.meltarix.portal.android.mail.login.weblogin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.weblogin.ui.AuthorizationOptionsBlockScreen
import com.meltarix.portal.android.mail.login.weblogin.ui.MainScreen

/**
 * Implementing the composable function type lets an instance be passed wherever composable content
 * is expected.
 */
internal class WebLoginMainActivityContent(
    private val activity: WebLoginMainActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Taken from composition so the error handler can use it; the action handler does not
        // receive it.
        val context = LocalContext.current
        // Remembered so one host state survives recompositions, since both handlers and MainScreen
        // must share it for snackbars to show.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the effect starts once on entering composition and is not restarted by
        // recomposition, which also ignores the handler instances built on later passes.
        LaunchedEffect(Unit, WebLoginMainActivityErrorHandler(activity, snackbarHostState, context))

        LaunchedEffect(Unit, WebLoginMainActivityActionHandler(activity, snackbarHostState))

        // Reading value here subscribes this content, so each new state recomposes it and the
        // option lambdas below capture the latest config.
        val uiState = activity.viewModel.uiState.collectAsState().value

        MainScreen(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            topBar = {
                LooksTopAppBar(
                    title = { Text(text = stringResource(id = de.web.mobile.android.mail.R.string.activity_title_unf)) },
                    navigationIcon = {
                        LooksIconButton(
                            onClick = WebLoginMainActivityBackClickHandler(activity)
                        ) {
                            // Describes the back button for accessibility, because the button has
                            // no text of its own.
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.ic_arrow_24dp
                                ),
                                contentDescription = stringResource(R.string.button_back)
                            )
                        }
                    },
                    backgroundColor = LooksTheme.colors.background,
                    elevation = 0.dp
                )
            },
            authorisationOptions = {
                AuthorizationOptionsBlockScreen(
                    config = uiState.authenticationConfig,
                    onLogin = activity.viewModel::onLoginClicked,
                    onSignUp = {
                        val intent = RegistrationActivity.getIntent(activity)
                        activity.signUpActivityLauncher.launch(intent)
                    },
                    onForgotPassword = {
                        activity.customTabsLauncher.launch(
                            uiState.authenticationConfig.localisedForgotPasswordUrl,
                            activity
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        )
    }
}
