/*
 * Decodes Base64 text using the given flags and returns the bytes as UTF-8 text.
 */
package com.meltarix.portal.ui.attachment.preview

import android.util.Base64

class Base64Wrapper {
    fun decode(encodedString: String, flags: Int): String {
        return String(Base64.decode(encodedString, flags))
    }
}
