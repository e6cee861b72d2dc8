/*
 * Renders the web-login screen. MainScreen uses the state's screen value to choose between the
 * login layout and a centred spinner, and fills the layout's slots: the top bar only when adding
 * another account, and the services block only in portrait, with a one-time expand animation
 * during first-account setup. MainScreenContent positions the top bar, the logo with services, the
 * snackbar host and the authorisation options through a ConstraintLayout whose references are
 * matched to children by string layout ids. The preview runs each provided state through
 * MainScreen with a snackbar that never dismisses.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginState

/**
 * Shows the main login content or a loading indicator, depending on [WebLoginState.screen].
 */
@Composable
@Suppress("kotlin:S3776")
fun MainScreen(
    uiState: WebLoginState,
    snackbarHostState: SnackbarHostState,
    topBar: @Composable () -> Unit,
    authorisationOptions: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current

    // Saved across configuration changes, so once cleared a rotation does not replay the
    // animation; it starts true only for SetupFirstAccount.
    var showInitialAnimation by rememberSaveable {
        mutableStateOf(value = uiState.accountsSetupState == AccountsSetupState.SetupFirstAccount)
    }
    // Created hidden with target visible, so AnimatedVisibility sees a hidden-to-visible change
    // and plays its enter transition on first composition rather than appearing at once.
    val animatedVisibilityTransitionState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }

    // isIdle becomes true once the current state reaches the target, that is, after the enter
    // animation finishes. The flag is written inside SideEffect so that the state change happens
    // after a successful composition and not during it.
    if (animatedVisibilityTransitionState.isIdle) {
        SideEffect { showInitialAnimation = false }
    }

    // Shared by both the login layout and the loading box, so both fill the screen with the theme
    // background.
    val modifier = Modifier
        .fillMaxSize()
        .background(color = LooksTheme.colors.background)

    when (uiState.screen) {
        Screen.MAIN -> {
            MainScreenContent(
                snackbarHostState = snackbarHostState,
                modifier = modifier,
                topBar = {
                    if (uiState.accountsSetupState == AccountsSetupState.SetupMoreAccount) {
                        topBar()
                    }
                },
                ourServices = {
                    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        when {
                            // only show the animated visibility block when we have to setup first account
                            showInitialAnimation -> {
                                // Uses tween's default duration after a 300 ms delay, so the block
                                // starts expanding from zero height, anchored at its bottom edge,
                                // 300 ms after first composition.
                                AnimatedVisibility(
                                    visibleState = animatedVisibilityTransitionState,
                                    enter = expandVertically(
                                        animationSpec = tween(
                                            delayMillis = 300,
                                            easing = LinearEasing,
                                        ),
                                        expandFrom = Alignment.Bottom,
                                    ),
                                ) {
                                    OurServicesBlockScreen()
                                }
                            }

                            else -> OurServicesBlockScreen()
                        }
                    }
                },
                authorisationOptions = authorisationOptions,
            )
        }

        // The same full-size modifier is used here, so the spinner is centred on the theme
        // background.
        Screen.LOADING -> {
            val loadModifier = modifier
            Box(modifier = loadModifier) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        else -> {
            // no-op
        }
    }
}

/**
 * Arranges the four slots with constraints: top bar at the top, authorisation options at the
 * bottom, the snackbar directly above the options and the logo column between them.
 */
@Suppress("kotlin:S3776")
@Composable
private fun MainScreenContent(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    ourServices: @Composable () -> Unit,
    authorisationOptions: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current

    ConstraintLayout(
        constraintSet = ConstraintSet {
            // Each id must equal a layoutId given in the content block; a child whose id has no
            // matching reference gets no constraints.
            val authorisationOptionsRef = createRefFor(id = "authorisationOptions")
            val snackbarRef = createRefFor(id = "error")
            val logoRef = createRefFor(id = "logo_services")
            val topBarRef = createRefFor(id = "top_bar")
            // Pinned to the top and both sides; when topBar renders nothing, its height is zero
            // and the logo starts at the parent's top.
            constrain(
                ref = topBarRef,
                constrainBlock = {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
            // Linked at both top and bottom, so the column is centred vertically in the space left
            // between the top bar and the options.
            constrain(
                ref = logoRef,
                constrainBlock = {
                    top.linkTo(topBarRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // in landscape the services block is hidden, so the logo is not bound to the options
                    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        bottom.linkTo(authorisationOptionsRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                },
            )
            // Bottom-anchored to the options, so snackbars appear just above the sign-in choices
            // and can overlap the logo column.
            constrain(
                ref = snackbarRef,
                constrainBlock = {
                    bottom.linkTo(authorisationOptionsRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
            // Anchored to the bottom, so the options take their natural height and everything else
            // is laid out from their top edge.
            constrain(
                ref = authorisationOptionsRef,
                constrainBlock = {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
        },

        content = {
            Box(
                modifier = Modifier.layoutId(layoutId = "top_bar"),
                content = {
                    topBar()
                },
            )

            Column(
                modifier = Modifier.layoutId(layoutId = "logo_services"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is decorative, hence the null content description.
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = null,
                    modifier = Modifier.layoutId("logo"),
                )

                // Rendered below the logo inside the same column; empty in landscape, so there the
                // column holds only the logo.
                ourServices()
            }

            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.layoutId(layoutId = "error"),
                snackbar = { data: SnackbarData ->
                    Snackbar(
                        snackbarData = data,
                    )
                },
            )

            Box(
                modifier = Modifier.layoutId(layoutId = "authorisationOptions"),
                content = {
                    authorisationOptions()
                },
            )
        },
        modifier = modifier,
    )
}

/**
 * Renders once for each state from WebLoginStatePreviewParameterProvider, in both light and dark.
 */
@LightDarkPreview
@Composable
private fun MainUIPreview(
    @PreviewParameter(WebLoginStatePreviewParameterProvider::class)
    uiState: WebLoginState,
) {
    val snackbarHostState = SnackbarHostState()
    // Runs once on entering composition; with Indefinite duration showSnackbar keeps suspending,
    // so the "test" snackbar stays on screen and its position can be checked.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            "test",
            duration = SnackbarDuration.Indefinite,
        )
    }

    LooksTheme {
        MainScreen(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            topBar = {
                WebLoginTopBar(
                    title = "Accounts setup",
                    navigateBack = { },
                )
            },
            authorisationOptions = {
                Text(text = uiState.screen.name)
            },
        )
    }
}
