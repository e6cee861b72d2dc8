/*
 * Exception for attachment viewing failures, built from a message and a cause.
 */
package com.meltarix.portal.commands.mail.rest

class MailViewAttachmentException(message: String, cause: Throwable) : Exception(message, cause)
