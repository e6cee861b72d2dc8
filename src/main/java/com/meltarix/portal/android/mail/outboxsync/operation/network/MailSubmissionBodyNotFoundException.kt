/*
 * Signals that the body file could not be opened during submission.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

class MailSubmissionBodyNotFoundException internal constructor(exception: Exception) : Exception(exception)
