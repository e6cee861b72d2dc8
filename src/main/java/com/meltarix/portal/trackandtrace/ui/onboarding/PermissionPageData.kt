/*
 * Holds the toolbar title, legal and consent texts, and link label and link value for one
 * permission page.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.annotation.StringRes

internal class PermissionPageData(
    val toolbarTitle: String,
    val legalText: String,
    val consentText: String,
    @param:StringRes val linkTextRes: Int,
    val linkUrl: Int
)
