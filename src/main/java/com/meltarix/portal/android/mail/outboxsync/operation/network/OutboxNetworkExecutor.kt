package com.meltarix.portal.android.mail.outboxsync.operation.network

import java.net.URI

/**
 * Labels are written with their trailing "=" so the value can follow directly.
 */
private const val CONNECTION_TYPE_LABEL = "connectiontype="
private const val CONTENT_ATTACHMENT_LABEL = "content_attachment=1"
private const val CONTENT_MAIL_PRIORITY_LABEL = "content_mailpriority="
private const val CONTENT_READ_CONFIRMATION_LABEL = "content_readconfirmation=1"
private const val ERROR_TYPE_LABEL = "errtype="

/**
 * Field prefix of a server-sent event line; the value after it is compared with the error or
 * success names.
 */
private const val SERVER_SENT_EVENT = "event:"
private const val SERVER_SENT_EVENT_ERROR = "error"
private const val SERVER_SENT_EVENT_SUCCESS = "success"

/**
 * Throws IllegalArgumentException when the string is not a valid URI.
 */
fun String.toURI(): URI = URI.create(this)
