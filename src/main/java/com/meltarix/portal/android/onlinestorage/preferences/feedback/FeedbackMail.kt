package com.meltarix.portal.android.onlinestorage.preferences.feedback

/**
 * Value object representing the data of a feedback mail.
 *
 * @param toAddress The address to send the feedback to.
 * @param subject The subject of the email.
 * @param body The body of the email.
 */
data class FeedbackMail(val toAddress: String, val subject: String, val body: String)
