/*
 * Watches a recipient field's edits. While enabled, each text change clears that field's error
 * through the callback. The first change with at least two characters also asks once for contacts
 * permission.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class ComposeRecipientEditTextTextWatcher(
    private val callback: RecipientEditTextCallback,
    private val textViewId: Int
) : TextWatcher {

    var enabled: Boolean = true
    /**
     * Set once and never reset, so this watcher requests permission at most once.
     */
    private var askedForPermission: Boolean = false

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (enabled) {
            callback.resetErrorMessage(textViewId)
            if (!TextUtils.isEmpty(charSequence) && charSequence.length >= 2 && !askedForPermission) {
                askedForPermission = true
                callback.requestContactsPermission(textViewId)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }

}
