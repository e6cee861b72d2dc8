package com.meltarix.portal.util.logging

/**
 * Hides e-mail addresses in log text: the local part of each address keeps its first character,
 * the rest becomes "***" (e.g. "jane.doe@example.org" -> "j***@example.org").
 */
object EmailAddressScrambler {

    private val EMAIL_ADDRESS = Regex("([A-Za-z0-9._%+-])[A-Za-z0-9._%+-]*@([A-Za-z0-9.-]+\\.[A-Za-z]{2,})")

    @JvmStatic
    fun scrambleEmailAddresses(text: String?): String =
        text?.replace(EMAIL_ADDRESS, "$1***@$2") ?: ""
}
