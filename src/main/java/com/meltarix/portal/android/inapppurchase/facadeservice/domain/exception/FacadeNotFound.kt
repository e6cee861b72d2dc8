/*
 * Represents a 404 outcome for a campaign that cannot be served; when no message is given, the
 * multi-line description text becomes the exception message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class FacadeNotFound(message: String? = null) : FacadeRequestException(
    code = 404,
    description = """
        Not Found. Requested campaign (entry point) was not found for various reasons:
        - campaign not found in MaMMI
        - campaign document not found in Hippo
        - no offers left after filtering by sellable SKUs
    """,
    message = message
)
