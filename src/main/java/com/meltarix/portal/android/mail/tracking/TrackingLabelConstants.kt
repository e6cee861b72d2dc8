/*
 * Holds label prefixes; MAIL_ID ends with = so a mail id can be appended directly.
 */
package com.meltarix.portal.android.mail.tracking

object TrackingLabelConstants {

    const val MAIL_ID = "mailid="
}
