/*
 * Maps an AC string to the flag value Adition expects.
 */
package com.meltarix.portal.ads

import kotlin.jvm.JvmStatic

object TcfLogic {
    @JvmStatic
    fun convertAcStringForAdition(acString: String?):String {
        // Gives 1 only for strings longer than two characters; null, an empty string or "ab" give
        // 0.
        return if (acString != null && acString.length > 2) "1" else "0"
    }
}
