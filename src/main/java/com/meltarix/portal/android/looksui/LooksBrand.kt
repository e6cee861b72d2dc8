/*
 * Identifies the app's brand from its package name, or preview_brand under tooling preview,
 * caching the result in a companion property.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

public enum class LooksBrand {
    GMX, WEBDE, MAILCOM, EUE;

    public companion object {
        public lateinit var currentBrand: LooksBrand

        public val brand: LooksBrand @Composable get() {
            // Detection runs once; later reads, or a value assigned to currentBrand earlier, skip
            // it.
            if (!::currentBrand.isInitialized) {
                currentBrand = determineBrand()
            }
            return currentBrand
        }

        // Picks the brand whose key is contained in the app's package name
        @Composable
        public fun determineBrand(): LooksBrand =
            if (LocalInspectionMode.current) {
                preview_brand
            } else {
                val pref = mapOf(
                    "gmx" to GMX,
                    "web" to WEBDE,
                    "eue" to EUE,
                    "mailcom" to MAILCOM,
                    "com.mail" to MAILCOM
                )
                // Keys are tried in insertion order, so the first contained key wins; no match
                // makes first throw NoSuchElementException.
                pref.entries.first { LocalContext.current.packageName.contains(it.key) }.value
            }
    }
}
