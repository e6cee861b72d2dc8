/*
 * Rewrites the domain of an email address when it holds characters outside ASCII DNS characters
 * and a set of German, French and Spanish letters. Null or empty input gives null, and text that
 * is not an address or has an allowed domain comes back unchanged. A flagged domain is converted
 * to its ASCII form by IDN.toASCII, and if that throws, each disallowed character is replaced by
 * U+FFFD instead.
 */
package com.meltarix.portal.ui.main

import java.net.IDN

object FishyDomainModifier {
    private const val WARNING_CHAR = '\ufffd'
    private const val DNS_DOMAIN_CHARS = "-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ."
    private const val GERMAN_SPECIAL_CHARS = "äöüÄÖÜß"
    private const val FRENCH_SPECIAL_CHARS = "àâäéèêëîïôöùûüÿçæœÀÂÄÉÈÊËÎÏÔÖÙÛÜŸÇÆŒ"
    private const val SPANISH_SPECIAL_CHARS = "áéíóúñüÁÉÍÓÚÑÜ"
    /**
     * toSet drops letters shared by several languages, such as ä, so each appears once.
     */
    private val SPECIAL_CHARS = (GERMAN_SPECIAL_CHARS + FRENCH_SPECIAL_CHARS + SPANISH_SPECIAL_CHARS).toSet().joinToString("")
    internal val ALLOWED_DOMAIN_CHARS = "$DNS_DOMAIN_CHARS$SPECIAL_CHARS"
    /**
     * The leading '-' in the joined set keeps the hyphen literal inside the character class.
     */
    private val ALLOWED_DOMAIN_REGEX = "^[$ALLOWED_DOMAIN_CHARS]+\$".toRegex()

    @JvmStatic
    fun modifyDomainIfNeeded(text: String?): String? {
        if (text.isNullOrEmpty()) {
            return null
        }

        return if (isEmailAddress(text) && shouldBeModified(text)) {
            toAddressWithModifiedDomain(text)
        } else {
            text
        }
    }

    internal fun isEmailAddress(text: String?): Boolean {
        return if (text != null) {
            var atCount = 0
            for (i in text.indices) {
                if (text[i] == '@') {
                    atCount++
                }
            }

            // Exactly one '@', not leading, and no spaces: "a@b" passes, while "@b", "a@b@c" and
            // "a b@c" fail.
            atCount == 1 && !text.startsWith("@") && !text.contains(" ")
        } else {
            false
        }
    }

    private fun shouldBeModified(emailAddress: String): Boolean {
        val domain = emailAddress.substringAfterLast('@')
        return !ALLOWED_DOMAIN_REGEX.matches(domain)
    }

    private fun toAddressWithModifiedDomain(emailAddress: String): String {
        // isEmailAddress guarantees exactly one '@', so the split yields two parts and index 1
        // exists.
        val split = emailAddress.split("@")
        val localPart = split[0]
        val domain = split[1]

        return try {
            @Suppress("MagicNumber")
            "$localPart@${IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED)}"
        } catch (iae: IllegalArgumentException) {
            "$localPart@${replaceSuspiciousCharsWithSpecialChar(domain)}"
        }
    }

    /**
     * First gathers every disallowed character, then replaces each distinct one throughout the
     * domain with the warning character.
     */
    private fun replaceSuspiciousCharsWithSpecialChar(domain: String): String {
        val sb = StringBuilder()
        for (i in domain.indices) {
            val c = domain[i]
            if (!ALLOWED_DOMAIN_CHARS.contains(c)) {
                sb.append(c)
            }
        }

        var modifiedDomain = domain
        for (c in sb.toString().toSet()) {
            modifiedDomain = modifiedDomain.replace(c, WARNING_CHAR)
        }

        // Throws IllegalArgumentException if no character was replaced, so the result always
        // carries a visible marker.
        require(modifiedDomain.contains(WARNING_CHAR)) {
            "Replacement domain \"$modifiedDomain\" does not contain any '$WARNING_CHAR' marking it as suspicious. " +
            "Input domain was: \"$domain\""
        }

        return modifiedDomain
    }
}
