/*
 * Moves focus to a view and shows the keyboard from a coroutine on the main dispatcher. Each new
 * request cancels the previous job, so only the latest view's request keeps running.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CodeGrantWebViewFocusManager(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {
    private var job: Job? = null

    fun requireFocus(view: View?) {
        job?.cancel()
        job = scope.launch(block = CodeGrantWebViewFocusManagerFocusRequester(view, this))
    }

    internal fun View.showKeyboard() {
        val focusManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 asks for the keyboard with no extra show options.
        focusManager.showSoftInput(this, 0)
    }
}
