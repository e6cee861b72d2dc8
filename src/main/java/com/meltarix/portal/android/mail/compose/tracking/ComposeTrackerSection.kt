/*
 * Declares top-level tracking constants for mail compose and a few entry points into it. Each
 * section is a TrackerSection built from a dotted name whose first segment is pi, click or event,
 * and only the compose page view passes more than that name. The label constants are plain
 * key=value strings kept for callers to attach.
 */
package com.meltarix.portal.android.mail.compose.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

import de.infonline.lib.IOLViewEvent

const val EVENT_POSITION_CLOSEAPP = "eventposition=closeapp"
const val EVENT_POSITION_MENU = "eventposition=menu"
/**
 * Unlike the other labels, this is a suffix starting with an underscore rather than a key=value
 * pair.
 */
const val NO_UPSELL_POSTFIX = "_noupsell"
const val PCL_EMIG_LABEL = "campaign=emig"
const val PERMISSION_CONTACTS_LABEL = "permission_contacts=1"
const val PERMISSION_FILE_SYSTEM_LABEL = "permission_filesystem=1"
const val PCL_QUOTA_EXCEEDED_ATTACHMENT_UPSELL_LABEL =
    "campaign=premium_attachments_newmailcompose"
const val PCL_QUOTA_EXCEEDED_MAIL_STORAGE_UPSELL_LABEL =
    "campaign=premium_mailstorageexceeded_newmailcompose"

/**
 * This is the only section here given extra arguments: besides its name it carries a trop value,
 * the library's Appeared view event type and an iol category, all passed by name.
 */
val COMPOSE_VIEW_PI = TrackerSection(
    "pi.mail.compose.view",
    tropValue = "android/mail/pi/composemail",
    eventType = IOLViewEvent.IOLViewEventType.Appeared,
    iolCategory = "97"
)
val COMPOSE_CLICK_CLOSE = TrackerSection("click.mail.compose.close")
val COMPOSE_EVENT_ATTACHMENT_ADD_VIEW = TrackerSection("event.mail.compose.attachment.add.view")
val COMPOSE_CLICK_ATTACHMENT_ADD_PHOTO = TrackerSection("click.mail.compose.attachment.add.photo")
val COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD = TrackerSection("click.mail.compose.attachment.add.cloud")
val COMPOSE_CLICK_ATTACHMENT_ADD_FILE = TrackerSection("click.mail.compose.attachment.add.file")
/**
 * TrackerSection receives the string, not the constant name, so this section's name begins with
 * event. rather than click.
 */
val COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE =
    TrackerSection("event.mail.compose.attachment.add.finalize")
val COMPOSE_CLICK_ATTACHMENT_DELETE = TrackerSection("click.mail.compose.attachment.delete")

val COMPOSE_EVENT_PCL_VIEW = TrackerSection("event.mail.compose.pcl.view")
val COMPOSE_CLICK_PCL_ACTION_START = TrackerSection("click.mail.compose.pcl.action.start")
val COMPOSE_CLICK_PCL_DISMISS = TrackerSection("click.mail.compose.pcl.dismiss")

val COMPOSE_CLICK_CHANGEFROM_SELECT = TrackerSection("click.mail.compose.changefrom.select")
val COMPOSE_CLICK_BCC_FOCUS = TrackerSection("click.mail.compose.bcc.focus")
val COMPOSE_CLICK_CC_FOCUS = TrackerSection("click.mail.compose.cc.focus")

val COMPOSE_MENU_VIEW_PI = TrackerSection("pi.mail.compose.menu.view")
val COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE =
    TrackerSection("click.mail.compose.menu.readconfirmation.activate")
val COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE =
    TrackerSection("click.mail.compose.menu.readconfirmation.deactivate")
val COMPOSE_CLICK_MENU_PRIORITY_LOW =
    TrackerSection("click.mail.compose.menu.priority.low")
val COMPOSE_CLICK_MENU_PRIORITY_NORMAL =
    TrackerSection("click.mail.compose.menu.priority.normal")
val COMPOSE_CLICK_MENU_PRIORITY_HIGH =
    TrackerSection("click.mail.compose.menu.priority.high")
val COMPOSE_CLICK_DRAFTSAVE_VIEW = TrackerSection("click.mail.compose.draftsave.view")
/**
 * Shares the compose.save tail with COMPOSE_CLICK_SAVE below, and only the event versus click
 * prefix tells them apart.
 */
val COMPOSE_EVENT_AUTO_SAVE = TrackerSection("event.mail.compose.save")

val COMPOSE_CLICK_SEND = TrackerSection("click.mail.compose.send")
/**
 * These permission sections leave the compose segment out of their names.
 */
val COMPOSE_EVENT_PERMISSION_VIEW = TrackerSection("event.mail.permission.view")
val COMPOSE_CLICK_PERMISSION_DENIED = TrackerSection("click.mail.permission.denied")
val COMPOSE_CLICK_PERMISSION_GRANTED = TrackerSection("click.mail.permission.granted")

val COMPOSE_CLICK_DELETE = TrackerSection("click.mail.compose.delete")
val COMPOSE_CLICK_SAVE = TrackerSection("click.mail.compose.save")
val PGP_COMPOSE_PGP_MAIL_SENT = TrackerSection("event.pgp.mail_compose.mail_sent")

/**
 * Sections for entering compose from outside it, by a notification reply or an app shortcut.
 */
val NOTIFICATION_CLICKED_ANSWER = TrackerSection("click.mail.notification.reply")

val APPSHORTCUT_CLICK_COMPOSE = TrackerSection("click.mail.appshortcut.compose")
