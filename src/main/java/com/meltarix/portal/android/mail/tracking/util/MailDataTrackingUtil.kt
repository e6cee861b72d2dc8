/*
 * Takes the part of a UID after its last slash, so "a/b/42" becomes "42".
 */
package com.meltarix.portal.android.mail.tracking.util

object MailDataTrackingUtil {
    fun createMailId(uid: String): String {
        return uid.substringAfterLast("/")
    }
}
