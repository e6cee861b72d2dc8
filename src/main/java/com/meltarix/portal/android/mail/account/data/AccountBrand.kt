/*
 * Ties each account brand to a string key, an int code and a display name, and looks brands up by
 * either key, falling back to UNKNOWN when none matches.
 */
package com.meltarix.portal.android.mail.account.data

enum class AccountBrand(val value: String, val intValue: Int, val userVisibleStr: String) {
    GMX("gmx", 0, "GMX"),
    WEBDE("webde", 1, "WEB.DE"),
    MAILCOM("mailcom", 2, "mail.com"),
    EUE("eue", 3, "1&1"),
    UNKNOWN("unknown", 4, ""),
    GMXNET("gmxde", 5, "GMX"),
    GMXCOM("gmxcom", 6, "GMX");

    companion object {
        @JvmStatic fun getFromInt(brand: Int): AccountBrand {
            // For example, getFromInt(9) matches no intValue and returns UNKNOWN.
            return AccountBrand.values().firstOrNull { it.intValue == brand } ?: UNKNOWN
        }

        fun getFromString(brand: String): AccountBrand {
            return AccountBrand.values().firstOrNull { it.value == brand } ?: UNKNOWN
        }
    }
}
