package com.meltarix.portal.android.mail.login.weblogin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The content of the web login screen: the main screen with its top bar and login options, the
 * error snackbars and the navigation to the login screens.
 */
@Composable
internal fun WebLoginContent(activity: WebLoginMainActivity) {
    val content = remember(activity) { WebLoginMainActivityContent(activity) }
    content()
}
