/*
 * Returns the given PacExposer's mobsiBaseUri, which may be null, as a function object.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

internal object MailCommunicatorMobsiEndpointReader : (PacExposer) -> String? {
    override operator fun invoke(pacs: PacExposer) = pacs.mobsiBaseUri
}
