package com.meltarix.portal.ui.foldermanagement.view

import kotlin.text.Regex

/**
 * Defines the default folder name policy based on the current brand.
 */
enum class FolderNamePolicy(val maxLength: Int, val validChars: Regex) {
    /**
     * EUE and COMMON allow the same characters, including German umlauts, but differ in max length
     * (128 vs 60).
     */
    EUE(128, Regex("[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+")),
    GMX(60, Regex("[a-zA-Z0-9\\u00a1-\\u00ff .\\-_@]+")),
    /**
     * Matches any characters, so for this brand only the length limit restricts names.
     */
    WEBDE(128, Regex(".*")),
    COMMON(60, Regex("[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+"));

    companion object {

        /**
         * Get a [FolderNamePolicy] for the given [brand] string.
         */
        @JvmStatic
        fun ofBrand(brand: String) = when (brand) {
            "eue" -> EUE
            "gmxcom", "gmxde", "mailcom" -> GMX
            "webde" -> WEBDE
            else -> COMMON
        }
    }
}
