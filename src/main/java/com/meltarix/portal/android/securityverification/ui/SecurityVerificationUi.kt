package com.meltarix.portal.android.securityverification.ui

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import kotlinx.coroutines.flow.SharedFlow

/**
 * The security verification screen: a top bar with back, the content of the current state and a
 * snackbar for each error message id emitted.
 */
@Composable
internal fun VerificationScreen(
    securitySubtype: SecuritySubtype,
    state: SecurityVerificationState,
    errorMessageId: SharedFlow<Int>,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
    onErrorSubmittingPasswordChange: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    LaunchedEffect(errorMessageId) {
        errorMessageId.collect { scaffoldState.snackbarHostState.showSnackbar(context.getString(it)) }
    }
    val title = when (securitySubtype) {
        SecuritySubtype.UNVERIFIED_LOGIN -> R.string.unverified_login_toolbar_title
        SecuritySubtype.SUSPICIOUS_LOGIN -> R.string.toolbar_title
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(it) }
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
        ) {
            SecurityVerificationScreenContent(
                state,
                onGoToInboxClicked,
                onErrorSubmittingPasswordChange,
                securitySubtype,
                onConfirmedClicked,
                onBlockClicked,
                onChangePasswordClicked
            )(this)
        }
    }
}

/**
 * The warning (with confirm and block), the confirmed and the blocked page.
 */
@Composable
internal fun SecureVerificationScreen(
    maxHeight: Dp,
    state: SecurityVerificationActionsState,
    securitySubtype: SecuritySubtype,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
) {
    val unverified = securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN
    Column(
        modifier = Modifier
            .heightIn(min = maxHeight)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state) {
            is SecurityVerificationActionsState.WarningInfo -> {
                Image(painterResource(R.drawable.account_attention), contentDescription = null)
                Text(
                    stringResource(if (unverified) R.string.title_unverified_login_warning else R.string.title_warning),
                    style = MaterialTheme.typography.h6
                )
                Text(
                    stringResource(
                        if (unverified) R.string.body_unverified_login_warning else R.string.body_warning,
                        state.emailAddress,
                        state.emailBrand
                    )
                )
                if (state.loginAttemptDescription.isNotEmpty()) {
                    Text(stringResource(R.string.text_unverified_login_location, state.loginAttemptDescription))
                }
                Button(onClick = onConfirmedClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (unverified) R.string.button_unverified_login_confirm else R.string.confirm_login))
                }
                OutlinedButton(onClick = onBlockClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (unverified) R.string.button_unverified_login_block else R.string.block_login))
                }
            }
            is SecurityVerificationActionsState.LoginConfirmed -> {
                Image(painterResource(R.drawable.account_check), contentDescription = null)
                Text(
                    stringResource(if (unverified) R.string.title_unverified_login_confirmed else R.string.title_confirmed),
                    style = MaterialTheme.typography.h6
                )
                Text(stringResource(if (unverified) R.string.body_unverified_login_confirmed else R.string.body_confirmed))
                Button(onClick = onGoToInboxClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (unverified) R.string.button_unverified_login_confirmation_done else R.string.go_to_mailbox))
                }
            }
            is SecurityVerificationActionsState.LoginBlocked -> {
                Image(painterResource(R.drawable.account_error), contentDescription = null)
                Text(
                    stringResource(if (unverified) R.string.title_unverified_login_blocked else R.string.title_blocked),
                    style = MaterialTheme.typography.h6
                )
                Text(stringResource(if (unverified) R.string.body_unverified_login_blocked else R.string.body_blocked, state.brand))
                Button(onClick = onChangePasswordClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (unverified) R.string.button_unverified_login_change_password else R.string.go_to_password_change))
                }
                OutlinedButton(onClick = onGoToInboxClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (unverified) R.string.button_unverified_login_change_password_later else R.string.go_to_mailbox))
                }
            }
        }
    }
}

/**
 * The password change page of the web: reaching its success path leads to the inbox, a failing
 * page load reports the error.
 */
@Composable
internal fun ChangePasswordScreen(
    changePasswordUrl: String?,
    onGoToInboxClicked: () -> Unit,
    onErrorSubmittingPasswordChange: () -> Unit,
) {
    if (changePasswordUrl == null) {
        // No page to change the password on: the change can't be done.
        LaunchedEffect(Unit) { onErrorSubmittingPasswordChange() }
        return
    }
    val successPath = stringResource(R.string.password_change_success_url_path)
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        if (android.net.Uri.parse(url).path?.endsWith(successPath) == true) {
                            onGoToInboxClicked()
                        }
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        if (request.isForMainFrame) {
                            onErrorSubmittingPasswordChange()
                        }
                    }
                }
                loadUrl(changePasswordUrl)
            }
        }
    )
}
