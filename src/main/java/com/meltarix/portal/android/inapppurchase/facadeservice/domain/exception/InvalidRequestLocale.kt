package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class InvalidRequestLocale(message: String? = null) : FacadeRequestException(
    code = 406,
    description = "Not Acceptable. No content for the requested locale (Accept-Language)",
    message = message
)
