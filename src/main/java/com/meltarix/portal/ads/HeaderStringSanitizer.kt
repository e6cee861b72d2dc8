/*
 * Removes line breaks and tabs so a string fits on one header line.
 */
package com.meltarix.portal.ads

import kotlin.jvm.JvmStatic

object HeaderStringSanitizer {
    @JvmStatic
    fun removeLineBreaks(string: String) : String {
        // Trims the ends first, then deletes every tab, CR and LF, including interior ones.
        return string.trim().replace("\t", "").replace("\r", "").replace("\n", "")
    }
}
