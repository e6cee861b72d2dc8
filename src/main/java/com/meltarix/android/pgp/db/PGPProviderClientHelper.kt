/*
 * Wraps the static PGPProviderClient lookups in an instance that carries a Context, so callers
 * pass only the account id and addresses.
 */
package com.meltarix.android.pgp.db

import android.content.Context

class PGPProviderClientHelper(val context: Context) {

    fun getEmailAddressesValidForEncryption(accountId: Long): Set<String> {
        return PGPProviderClient.getEmailAddressesValidForEncryption(context, accountId)
    }

    fun getEmailAddressesInvalidForEncryption(accountId: Long, recipientEmailAddresses: HashSet<String>): Set<String> {
        return PGPProviderClient.getEmailAddressesInvalidForEncryption(context, accountId, recipientEmailAddresses)
    }
}
