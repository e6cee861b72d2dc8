/*
 * Maps an account's brand and country to the brand string used in ad targeting.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.account.Account
import java.util.Locale

object BrandDetector {

    fun getAditionBrand(account: Account?, countryISO: String?): String {
        // keyed by the account's numeric brand id
        return when (account?.brand) {
            // The country is compared in lower case, so "AT" gives gmxat and a null country gives
            // gmx; unknown ids or a null account give an empty string.
            0, 5 -> when (countryISO?.lowercase(Locale.ROOT)) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }
            1 -> "webde"
            6 -> "gmxint"
            2 -> "mailcom"
            else -> ""
        }
    }
}
