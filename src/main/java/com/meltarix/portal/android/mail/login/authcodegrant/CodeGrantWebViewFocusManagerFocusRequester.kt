package com.meltarix.portal.android.mail.login.authcodegrant

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Gives the login page the focus and opens the keyboard, once the page had a moment to lay out its
 * input field.
 */
internal class CodeGrantWebViewFocusManagerFocusRequester(
    private val view: View?,
    private val focusManager: CodeGrantWebViewFocusManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(FOCUS_DELAY_MILLIS)
        view?.let {
            if (it.requestFocus()) {
                with(focusManager) { it.showKeyboard() }
            }
        }
    }

    companion object {
        private const val FOCUS_DELAY_MILLIS = 300L
    }
}
