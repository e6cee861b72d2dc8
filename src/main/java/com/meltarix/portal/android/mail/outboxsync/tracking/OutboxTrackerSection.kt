/*
 * Defines tracker sections for outcomes of sending mail, each wrapping a dotted key.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Only this key uses the event prefix; the four sections below use info.
 */
val MAIL_SEND_SUCCESS = TrackerSection("event.sendmail.success")
val MAIL_SEND_FAILURE = TrackerSection("info.sendmail.failure")
val MAIL_SEND_ENQUEUE = TrackerSection("info.sendmail.enqueue")
val MAIL_SEND_EXCEPTION = TrackerSection("info.sendmail.worker.error")
val MAIL_SEND_DISPATCHER_EXCEPTION = TrackerSection("info.sendmail.dispatcher.error")
