/*
 * Turns the error codes reported for a failed send into a fixed set of error kinds, and each kind
 * supplies the localized text for the failure notification. parseErrorMessage maps a raw code
 * string to a constant. It folds several codes into one kind and sends any code it does not
 * recognize to GENERIC_PERMANENT_ERROR. getErrorDescription then reads the string resource that
 * belongs to that constant.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.content.Context
import com.meltarix.portal.android.mail.outboxsync.R

enum class MailSentErrorType {

    TOO_MANY_MAILS_SENT {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_too_many_mails)
    },
    /**
     * Chosen for the ENTITY_LOCKED code. The constant's name differs from the code string, so look
     * up codes in parseErrorMessage rather than by name.
     */
    MAIL_SENDING_LOCKED {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_user_blocked)
    },
    INVALID_RECIPIENT_ADDRESS {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_invalid_address)
    },
    TOO_MANY_RECIPIENTS {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_too_many_recipients)
    },
    /**
     * Returned for both MSG_NOT_FOUND and PART_NOT_FOUND, so the two codes show the same text.
     */
    MAIL_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_message_not_found)
    },
    ATTACHMENT_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_attachment_not_found)
    },
    /**
     * Returned for UNKNOWN_MSG_TYPE and also for any code that parseErrorMessage does not list.
     */
    GENERIC_PERMANENT_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_permanently)
    },
    QUOTA_EXCEEDED {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_quota)
    },
    MAIL_SIZE_LIMIT_EXCEEDED {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_max_size_limit_exceeded)
    },
    INVALID_SENDER {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_invalid_sender)
    },
    MISSING_SENDER {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_missing_sender)
    },
    ACCOUNT_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_account_not_found)
    },
    MISSING_ENCRYPTION_CERTIFICATE {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_missing_encryption_certificate)
    },
    ADDRESS_TOO_LONG {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_address_too_long)
    },
    /**
     * Returned for the MAILCL_ERR and MSG_SEND_PROC codes.
     */
    GENERIC_TEMPORARY_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_generic_temporary)
    },
    /**
     * Reuses the notification title resource as its description, so the title and body of this
     * notification show the same text.
     */
    NO_AUTH_EXCEPTION {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_notification_title)
    },
    NO_NETWORK_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int) =
            context.getString(R.string.message_sent_failed_no_network)
    };

    /**
     * The context resolves the string resource in the current locale. Every constant accepts
     * mailCount, but none of them reads it, so the text does not change with the number of failed
     * mails.
     */
    abstract fun getErrorDescription(context: Context, mailCount: Int): String

    companion object {
        /**
         * Lets Java callers write MailSentErrorType.parseErrorMessage directly instead of going
         * through the Companion field.
         */
        @JvmStatic
        fun parseErrorMessage(errorMessage: String): MailSentErrorType {
            // Matching is exact and case sensitive, and several codes share a result. For example,
            // both MISSING_RECIPIENTS and INVALID_ADDRS yield INVALID_RECIPIENT_ADDRESS. No input
            // throws, because the else branch catches everything not listed.
            return when (errorMessage) {
                "TOO_MANY_MAILS_SENT" -> TOO_MANY_MAILS_SENT
                "MAIL_SIZE_LIMIT_EXCEEDED" -> MAIL_SIZE_LIMIT_EXCEEDED
                "ENTITY_LOCKED" -> MAIL_SENDING_LOCKED
                "INVALID_MAILADDRESS", "INVALID_ADDRS" -> INVALID_RECIPIENT_ADDRESS
                "TOO_MANY_RECIPIENTS" -> TOO_MANY_RECIPIENTS
                "MISSING_RECIPIENTS" -> INVALID_RECIPIENT_ADDRESS
                "MSG_NOT_FOUND", "PART_NOT_FOUND" -> MAIL_NOT_FOUND
                "ATTACHMENT_NOT_FOUND" -> ATTACHMENT_NOT_FOUND
                "INVALID_SENDER" -> INVALID_SENDER
                "MISSING_SENDER" -> MISSING_SENDER
                "ACCOUNT_NOT_FOUND" -> ACCOUNT_NOT_FOUND
                "MISSING_ENCRYPTION_CERTIFICATE" -> MISSING_ENCRYPTION_CERTIFICATE
                "ADDRESS_TOO_LONG" -> ADDRESS_TOO_LONG
                "QUOTA_EXCEEDED" -> QUOTA_EXCEEDED

                "MAILCL_ERR", "MSG_SEND_PROC" -> GENERIC_TEMPORARY_ERROR
                "NO_AUTH" -> NO_AUTH_EXCEPTION
                "NO_NETWORK" -> NO_NETWORK_ERROR

                "UNKNOWN_MSG_TYPE" -> GENERIC_PERMANENT_ERROR
                else -> GENERIC_PERMANENT_ERROR
            }
        }
    }
}
