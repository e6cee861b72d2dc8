/*
 * Accepts a text edit only if the text it would produce passes the validator; otherwise it drops
 * the typed input.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.text.InputFilter
import android.text.Spanned

class ValidatorInputFilter(val validator: (CharSequence) -> Boolean) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest == null || source == null) {
            return null
        }

        // Builds the would-be text, for example "ab" with "x" inserted at 1 to 1 gives "axb".
        val newValue = dest.replaceRange(startIndex = dstart, endIndex = dend, replacement = source)

        return if (validator(newValue)) {
            null
        } else {
            ""
        }
    }
}
