/*
 * Builds the account-deletion URI by appending a success-redirect query parameter to the PAC
 * deletion service URI.
 */
package com.meltarix.portal.account.deletion

import android.net.Uri
import com.meltarix.portal.android.lib.rest.PacExposer

class AccountDeletionUriBuilder {

    fun getUri(pacs: PacExposer): String {
        // Existing query parameters are kept and the value is percent-encoded, so the base gains
        // ?deletionSuccessUrl=web%3A%2F%2Faccount-deletion-success.
        return Uri.parse(pacs.accountDeletionServiceUri).buildUpon()
            .appendQueryParameter(
                ACCOUNT_DELETION_SUCCESS_QUERY_PARAM,
                ACCOUNT_DELETION_SUCCESS_REDIRECT_URI
            ).build().toString()
    }

    companion object {
        const val ACCOUNT_DELETION_SUCCESS_QUERY_PARAM = "deletionSuccessUrl"
        const val ACCOUNT_DELETION_SUCCESS_REDIRECT_URI = "web://account-deletion-success"
    }
}
