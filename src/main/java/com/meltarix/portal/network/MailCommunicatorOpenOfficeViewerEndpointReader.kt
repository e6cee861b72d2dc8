/*
 * Reads the OpenOffice viewer base URI from a PacExposer, as a function object that can be passed
 * where a (PacExposer) -> String is expected.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

internal object MailCommunicatorOpenOfficeViewerEndpointReader : (PacExposer) -> String {
    override fun invoke(pacs: PacExposer): String = pacs.openOfficeViewerBaseUri
}
