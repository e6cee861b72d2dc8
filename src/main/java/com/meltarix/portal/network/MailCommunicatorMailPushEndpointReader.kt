/*
 * Returns the given PacExposer's mailPushBaseUri, which may be null, as a function object.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

internal object MailCommunicatorMailPushEndpointReader : (PacExposer) -> String? {
    override operator fun invoke(pacs: PacExposer) = pacs.mailPushBaseUri
}
