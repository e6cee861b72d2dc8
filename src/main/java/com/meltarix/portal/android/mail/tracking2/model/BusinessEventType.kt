/*
 * Lists business event types with their string values. These mix camelCase, lowercase and dotted
 * forms, so use value rather than the enum name.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class BusinessEventType(
    val value: String,
) {
    BACKGROUND("background"),
    EXPOSE("expose"),
    FOREGROUND("foreground"),
    INITIALIZE("initialize"),
    PAGE_VIEW("pageView"),
    SCREEN_VIEW("screenview"),
    SEND("send"),
    TECHNICAL_DEBUG("technical.debug"),
    TECHNICAL_EVENT("technical.event"),
    TIMING("timing"),
    UPDATE("update"),
    USER_ACTION("userAction"),
}
