/*
 * Translates integer activity result codes into named purchase outcomes.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.app.Activity

enum class InAppPurchaseActivityResult(val value: Int) {
    PURCHASE_SUCCESS(Activity.RESULT_OK),
    ERROR_EXCEPTION_THROWN(10),
    ERROR_NO_PRODUCTS(20),
    ERROR_OBFUSCATED_USER_ID_EMPTY(30),
    UNKNOWN_RESULT(-100);

    companion object {
        /**
         * Keyed by code, so lookups are constant time; an unmatched code such as 5 yields
         * UNKNOWN_RESULT.
         */
        private val map = values().associateBy(InAppPurchaseActivityResult::value)
        fun fromInt(type: Int) = map[type] ?: UNKNOWN_RESULT
    }
}
