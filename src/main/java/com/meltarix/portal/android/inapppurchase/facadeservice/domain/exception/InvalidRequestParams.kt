package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class InvalidRequestParams(message: String? = null) : FacadeRequestException(
    code = 400,
    description = "Bad Request. The request parameters (entry point or sellable SKUs) are invalid",
    message = message
)
