/*
 * Holds an optional referrer string, which is null when none is given.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class UserHttpRequest(
    val referrer: String? = null
)
