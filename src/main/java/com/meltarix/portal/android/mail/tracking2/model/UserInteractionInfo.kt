/*
 * Describes one user interaction: componentPath is required, and every other detail is optional
 * and defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class UserInteractionInfo(
    val componentPath: String,
    val componentLabel: String? = null,
    val targetUrl: String? = null,
    val componentResultState: String? = null,
    val userAction: String? = null,
    val userActionObject: String? = null
)
