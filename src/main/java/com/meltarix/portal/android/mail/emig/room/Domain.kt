/*
 * Mutable pair of a domain name and whether it is marked trusted.
 */
package com.meltarix.portal.android.mail.emig.room

data class Domain(
    var domain: String,
    var isTrusted: Boolean
)
