/*
 * Maps a package name to a brand by comparing the integer from BrandHelper.detectBrand with each
 * constant's code, falling back to UNKNOWN.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.brand.BrandHelper

enum class AppBrand(val code: Int) {
    WEB_DE(1),
    GMX(0),
    MAIL_COM(2),
    ONE_AND_ONE(3),
    UNKNOWN(4);

    companion object {
        /**
         * Checks run in declared order and call detectBrand again for each; a result matching none
         * of the four codes gives UNKNOWN.
         */
        fun of(packageName: String): AppBrand {
            return when {
                BrandHelper.detectBrand(packageName) == WEB_DE.code -> WEB_DE
                BrandHelper.detectBrand(packageName) == GMX.code -> GMX
                BrandHelper.detectBrand(packageName) == MAIL_COM.code -> MAIL_COM
                BrandHelper.detectBrand(packageName) == ONE_AND_ONE.code -> ONE_AND_ONE
                else -> UNKNOWN
            }
        }
    }

}
