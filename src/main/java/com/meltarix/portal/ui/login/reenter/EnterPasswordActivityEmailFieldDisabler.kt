/*
 * A function object that disables a TextInputEditText, usable wherever a (TextInputEditText) ->
 * Unit is expected.
 */
package com.meltarix.portal.ui.login.reenter

import com.google.android.material.textfield.TextInputEditText

/**
 * Disables the email field.
 */
internal object EnterPasswordActivityEmailFieldDisabler : (TextInputEditText) -> Unit {

    override fun invoke(editText: TextInputEditText) {
        editText.isEnabled = false
    }
}
