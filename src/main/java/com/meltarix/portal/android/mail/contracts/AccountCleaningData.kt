/*
 * Holds an account's numeric id and its UUID string together as one immutable value.
 */
package com.meltarix.portal.android.mail.contracts

data class AccountCleaningData(val accountId: Long, val accountUuid: String)
