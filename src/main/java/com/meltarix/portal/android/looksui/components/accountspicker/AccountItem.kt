/*
 * Value-compared account entry; quantity defaults to zero when omitted.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

data class AccountItem (
    val fullName: String,
    val email: String,
    val accountUuid: String,
    val quantity: Int = 0
)
