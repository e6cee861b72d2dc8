/*
 * Signals that an attachment file could not be opened during submission.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

class MailSubmissionAttachmentNotFoundException internal constructor(exception: Exception) : Exception(exception)
