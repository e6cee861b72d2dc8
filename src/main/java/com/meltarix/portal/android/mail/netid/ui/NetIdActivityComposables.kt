package com.meltarix.portal.android.mail.netid.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** The top bar title of the loading screen: the account that logs in. */
internal fun netIdTopAppBarTitle(state: NetIdState.LoadingScreenState): @Composable () -> Unit = {
    Text(text = state.accountName)
}

/** The close action of the top bar: the user cancels the netID flow. */
internal fun netIdTopAppBarActions(execute: (NetIdSideEffect) -> Unit): @Composable RowScope.() -> Unit = {
    LooksIconButton(onClick = { execute(HandleError(NetIdError.NETID_ERROR_USER_CANCELLED)) }) {
        Icon(Icons.Default.Close, stringResource(R.string.button_back))
    }
}

internal fun netIdAccountPickerSelected(execute: (NetIdSideEffect) -> Unit): (NetIdAccount) -> Unit = { account ->
    execute(HandleAccountSelected(account))
}

internal fun netIdAccountPickerDismissed(execute: (NetIdSideEffect) -> Unit): () -> Unit = {
    execute(HandleError(NetIdError.NETID_ERROR_USER_CANCELLED))
}

/**
 * Shows each error in the snackbar and then sends the failed outcome back to the partner app:
 * when the user takes the snackbar action, or after the error's redirect delay at the latest.
 */
internal fun netIdErrorCollector(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
    execute: (NetIdSideEffect) -> Unit,
): FlowCollector<NetIdError> = FlowCollector { error ->
    scope.launch {
        withTimeoutOrNull(error.redirectDelay) {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = context.getString(error.messageResId, error.partnerName ?: ""),
                actionLabel = error.actionText?.let { context.getString(it) },
                duration = SnackbarDuration.Indefinite,
            )
            result == SnackbarResult.ActionPerformed
        }
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        execute(Redirect(netIdFlowSucceeded = false, error = error, redirectUri = ""))
    }
}
