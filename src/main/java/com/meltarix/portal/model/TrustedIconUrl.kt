package com.meltarix.portal.model

/**
 * The logos of a trusted mail: the seal logo and the brand logo, as URLs; no brand logo where the mail may not show
 * one (TrustedIconUtils.buildBrandUrl).
 */
data class TrustedIconUrl(
    val siegelLogoUrl: String,
    val brandLogoUrl: String?
)
