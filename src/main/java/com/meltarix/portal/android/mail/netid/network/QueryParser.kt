/*
 * Extracts the known NetID parameters from an intent URI into a map keyed by enum constant.
 */
package com.meltarix.portal.android.mail.netid.network

import android.net.Uri

class QueryParser {

    fun parseQueryParameters(intentUri: Uri?): Map<NetIdQueryParameters, String> {
        return mutableMapOf<NetIdQueryParameters, String>().apply {
            // A null URI or absent key adds no entry, while an empty value is kept and later
            // dropped by FollowUriBuilder; entries follow enum order.
            NetIdQueryParameters.values().forEach { netIdQueryParameters ->
                intentUri?.getQueryParameter(netIdQueryParameters.value)?.let { nullSafeValue ->
                    put(netIdQueryParameters, nullSafeValue)
                }
            }
        }.toMap()
    }

}
