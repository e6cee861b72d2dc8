/*
 * Tells observers of this provider's roots URI that it changed, so pickers re-run queryRoots and
 * refresh the account list.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.provider.DocumentsContract

class CloudDocumentsProviderNotifier {

    fun notifyRootsChange(context: Context) {
        DocumentsContract.buildRootsUri(CloudDocumentsProvider.getAuthority(context))
                .also { uri -> context.contentResolver.notifyChange(uri, null) }
    }
}
