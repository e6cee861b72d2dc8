/*
 * Renders the auth code grant screen as a composable function object. It collects the activity
 * view model's state, wraps the content in a Scaffold whose snackbar host shares one scaffold
 * state, and passes that state to the web view screen along with handlers that each wrap the
 * activity. A LaunchedEffect then runs the effect handler, which also receives the scaffold state,
 * the tracking source and the context.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.meltarix.portal.android.mail.login.tracking.Source

@Suppress("FunctionNaming")
internal class CodeGrantActivityContent(private val activity: CodeGrantActivity, private val source: Source) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The delegate recomposes this content on every state emission, so the web view screen
        // always gets the latest state.
        val state by activity.viewModel.state.collectAsState()
        // Remembered across recompositions so the snackbar host and the effect handler work on the
        // same scaffold state.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { CodeGrantActivitySnackbarHostContent(scaffoldState)(it) }
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                CodeGrantWebViewScreen(
                    state,
                    activity.initChimeraUiCallback(),
                    CodeGrantActivityUserAgentProvider(activity),
                    CodeGrantActivityRedirectHandler(activity),
                    CodeGrantActivityCustomTabOpener(activity),
                    CodeGrantActivityPageLoadErrorHandler(activity),
                    CodeGrantActivityPageRenderedHandler(activity)
                )
                // Read here in composition because composition locals cannot be read inside the
                // effect's suspend block. A new handler is built on each recomposition, but the
                // effect keeps running the first one until its key changes.
                val context = LocalContext.current
                // Restarts whenever the snackbar host changes
                LaunchedEffect(
                    scaffoldState.snackbarHostState,
                    CodeGrantActivityEffectHandler(activity, source, scaffoldState, context)
                )
            }
        }
    }
}
