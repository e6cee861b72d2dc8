package com.meltarix.android.pgp.controller.key

import android.content.Context
import android.net.Uri

/**
 * Instance wrapper around KeyManager calls, binding them to one context.
 */
class KeyManagerHelper(private val context: Context) {

    /**
     * Null until the account's own key ring has been imported.
     */
    fun getOwnPublicKeyFileUri(accountId: Long): Uri? =
        KeyManager.fromAccountId(accountId).getOwnPublicKeyFileUri(context)
}
