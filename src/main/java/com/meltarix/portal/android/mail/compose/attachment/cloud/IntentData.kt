/*
 * Bundles the action, account identifiers and endpoint used to launch a cloud file picker.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.accounts.Account

data class IntentData(
    val action: String,
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String
)
