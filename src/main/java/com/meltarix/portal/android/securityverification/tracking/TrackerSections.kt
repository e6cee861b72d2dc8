/*
 * Holds the tracking identifiers for security verification. Plain label strings say which UI
 * variant an event belongs to, and TrackerSection values name the event itself.
 */
package com.meltarix.portal.android.securityverification.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

object TrackerSections {

    /**
     * Labels are public compile-time constants passed as the label argument of
     * Tracker.callTracker, next to a section.
     */
    const val LABEL_UI_VARIANT_SUSPICIOUS_LOGIN = "uivariant=generic_push"

    const val LABEL_UI_VARIANT_LOGIN_VERIFICATION_WITH_PUSH = "uivariant=unknownDevice_push"
    const val LABEL_UI_VARIANT_LOGIN_VERIFICATION_WITH_PROMPT = "uivariant=unknownDevice_prompt"

    /**
     * Error sections. The subscriber sends the subscription one with the failing subtype's label
     * and the unsubscription one with both push labels.
     */
    internal val ERROR_SUBSCRIPTION = TrackerSection("event.pushobligation.error.subscription")
    internal val ERROR_UNSUBSCRIPTION = TrackerSection("event.pushobligation.error.unsubscription")
    internal val ERROR_GENERAL = TrackerSection("event.pushobligation.error.general")

    /**
     * Sections are internal, so only this module can use them. Their names start with event, click
     * or pi according to the kind of interaction.
     */
    internal val NOTIFICATION_SHOW = TrackerSection("event.notification.pushobligation.view")
    internal val NOTIFICATION_OPEN = TrackerSection("click.notification.pushobligation.open")

    internal val CLICK_BLOCK = TrackerSection("click.pushobligation.block")
    internal val CLICK_CONFIRM = TrackerSection("click.pushobligation.confirm")
    internal val CLICK_CHANGE_PASSWORD_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.passwordchange.webflow")
    internal val CLICK_BACK_IN_INFO = TrackerSection("click.pushobligation.back")
    internal val CLICK_BACK_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.back")
    internal val CLICK_BACK_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.back")
    internal val CLICK_CLOSE_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.close")
    internal val CLICK_CLOSE_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.close")

    /**
     * Page-impression sections, one per screen state: info, confirmed and blocked.
     */
    internal val PI_INFO = TrackerSection("pi.pushobligation")
    internal val PI_CONFIRMED = TrackerSection("pi.pushobligation.confirmed")
    internal val PI_BLOCKED = TrackerSection("pi.pushobligation.blocked")
}
