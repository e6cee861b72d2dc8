/*
 * Lists the application areas, each paired with its lowercase string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class ApplicationArea(
    val value: String,
) {
    MAIL("mail"),
    CLOUD("cloud"),
}
