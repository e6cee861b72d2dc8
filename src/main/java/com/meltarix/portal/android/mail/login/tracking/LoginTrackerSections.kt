/*
 * Holds the fixed TrackerSection keys for tracking the account-add login screen, its module and
 * permission prompts, and the notification-permission prompt. Every key is internal, so only code
 * in the same module can pass them on. The key strings start with "pi.", "click." or "event.", and
 * their dot-separated segments group them by screen.
 */
package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

object LoginTrackerSections {

    /**
     * Only the string reaches TrackerSection, so changing a string changes the recorded key, while
     * renaming the property does not.
     */
    internal val PI_LOGIN_SCREEN_IS_SHOWN = TrackerSection("pi.setup.accountadd.start")
    internal val CLICK_FORGOT_PASSWORD = TrackerSection("click.setup.accountadd.start.passwordforgotten")
    internal val PI_MODULE_IS_SHOWN = TrackerSection("pi.setup.accountadd.module.view")
    internal val EVENT_MODULE_ENABLE = TrackerSection("click.setup.accountadd.module.enable")
    internal val CLICK_MODULE_SKIP = TrackerSection("click.setup.accountadd.module.skip")
    internal val PI_MODULE_ACCOUNT_ADDED = TrackerSection("pi.setup.accountadd.success")
    internal val REGISTRATION_CLICKED = TrackerSection("click.setup.accountadd.start.registration")
    internal val REGISTRATION_CANCELED = TrackerSection("click.setup.accountadd.start.cancel")
    internal val REGISTRATION_FINISHED = TrackerSection("click.setup.accountadd.start.finish")
    internal val REGISTRATION_THIRD_PARTY_LANDING_PAGE = TrackerSection("click.setup.accountadd.start.mailcollector.help")

    internal val PERMISSION_GRANTED = TrackerSection("event.setup.accountadd.module.permission.granted")
    internal val PERMISSION_DENIED = TrackerSection("event.setup.accountadd.module.permission.denied")

    /**
     * These two record which login flow ran.
     */
    internal val EVENT_AUTHORIZATION_CODE_FLOW = TrackerSection("event.setup.accountadd.authorizationcodeflow")
    internal val EVENT_PASSWORD_FLOW = TrackerSection("event.setup.accountadd.passwordflow")

    /**
     * These keys sit outside setup.accountadd.
     */
    internal val EVENT_NOTIFICATION_PERMISSION_ASKED = TrackerSection("event.notificationpermission.view")
    internal val EVENT_NOTIFICATION_PERMISSION_ALLOWED = TrackerSection("click.notificationpermission.allow")
    internal val EVENT_NOTIFICATION_PERMISSION_NOT_ALLOWED = TrackerSection("click.notificationpermission.dontallow")
}
