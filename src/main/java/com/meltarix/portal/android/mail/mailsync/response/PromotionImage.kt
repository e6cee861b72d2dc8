/*
 * Wraps a promotion's image as a single required string field.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class PromotionImage(
    val image: String
)
