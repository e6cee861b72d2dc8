package com.meltarix.portal.android.mail.tracking2.model

/**
 * The screen content an event belongs to; the value string is what gets sent.
 */
enum class ContentName(val value: String) {
    MAIL_DETAIL("mail_detail"),
    DEBUG_MENU("debug_menu"),
}
