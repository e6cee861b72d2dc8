/*
 * Tracker sections that label smart folder sync failures. There is one each for general, internal,
 * load-more and missing-mail download failures.
 */
package com.meltarix.portal.android.mail.mailsync.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

val MAILSYNC_FAILURE = TrackerSection("info.syncmails.smartfolder.failure")

val MAILSYNC_INTERNAL_FAILURE = TrackerSection("info.syncmails.smartfolder.internal.failure")

val MAILSYNC_LOAD_MORE_FAILURE = TrackerSection("info.syncmails.smartfolder.loadmore.failure")

val MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE = TrackerSection("info.syncmails.smartfolder.findmissingmails.failure")
