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

/**
 * Composable content for the code grant screen; it holds the activity and tracking source so each
 * nested callback can reach them.
 */
@Suppress("FunctionNaming")
internal class CodeGrantActivityOnCreateClosure1x1(private val activity: CodeGrantActivity, private val source: Source) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Recomposes the screen whenever the view model emits a new state.
        val state by activity.viewModel.state.collectAsState()
        // Kept across recompositions so the snackbar host and the effect below share one snackbar
        // state.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { CodeGrantActivityOnCreateClosure1x1x1(scaffoldState)(it) }
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // Callbacks are passed in a fixed order that must match the parameter order of
                // CodeGrantWebViewScreen.
                CodeGrantWebViewScreen(
                    state,
                    activity.initChimeraUiCallback(),
                    CodeGrantActivityOnCreateClosure1x1x2x1x1(activity),
                    CodeGrantActivityOnCreateClosure1x1x2x1x2(activity),
                    CodeGrantActivityOnCreateClosure1x1x2x1x3(activity),
                    CodeGrantActivityOnCreateClosure1x1x2x1x4(activity),
                    CodeGrantActivityOnCreateClosure1x1x2x1x5(activity)
                )
                // Read during composition because the effect below runs outside it and cannot read
                // composition locals.
                val context = LocalContext.current
                // Restarts whenever the snackbar host changes
                LaunchedEffect(
                    scaffoldState.snackbarHostState,
                    CodeGrantActivityOnCreateClosure1x1x2x1x6(activity, source, scaffoldState, context)
                )
            }
        }
    }
}
