/*
 * Reads the news base URI from a PacExposer, as a function object that can be passed as a value.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

internal object MailCommunicatorNewsEndpointReader : (PacExposer) -> String {
    override fun invoke(pacs: PacExposer): String = pacs.newsBaseUri
}
