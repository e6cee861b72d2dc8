package com.meltarix.portal.mail.maillist.helper.contacts

import android.text.TextUtils

class ContactBadgeCharacterExtractor {

    /**
     * Returns a single character which should be used for the ContactBadge of a sender.
     * @param senderName (nullable) String which was used for identifying (Name or Address probably)
     * @return String containing a single character which represents this contact. If the original
     * string cant be parsed properly we simply return [DEFAULT_FALLBACK_STRING]. Same for null input.
     */
    fun extract(senderName: String?): String {
        if (senderName == null || TextUtils.isEmpty(senderName)) return DEFAULT_FALLBACK_STRING

        // Every character outside ASCII letters, digits and U+00C0 to U+024F is dropped, so "(Ä.
        // Bob)" becomes "ÄBob".
        val badgeTitle = regex.replace(senderName, "")

        var fromPos = 0
        // trailing is inclusive
        var toPos = badgeTitle.length - 1
        var foundChar = false

        // Advances fromPos to the first non-blank, then moves toPos back to the last non-blank.
        while (fromPos <= toPos) {
            val checkingChar = if (!foundChar) fromPos else toPos

            // Characters up to U+0020 count as blank, matching String.trim.
            val spaceFound = badgeTitle[checkingChar] <= ' '

            if (!foundChar) {
                if (!spaceFound) {
                    foundChar = true
                } else fromPos++
            } else if (!spaceFound) {
                break
            } else toPos--
        }

        val result = badgeTitle.subSequence(fromPos, toPos + 1).toString()

        // A name made only of removed characters, such as "!!!", ends up empty and returns "?".
        return if (TextUtils.isEmpty(result)) DEFAULT_FALLBACK_STRING else result.substring(0, 1)
    }

    companion object {
        private const val DEFAULT_FALLBACK_STRING = "?"
        private val regex = "[^a-zA-Z\\d\\u00C0-\\u024F]".toRegex()
    }
}
