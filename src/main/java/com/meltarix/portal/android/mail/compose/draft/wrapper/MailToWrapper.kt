/*
 * Forwards mailto detection and parsing to the static MailToHelper calls, through an instance that
 * holds no state of its own.
 */
package com.meltarix.portal.android.mail.compose.draft.wrapper

import com.meltarix.portal.android.mail.compose.helper.MailToHelper

class MailToWrapper {

    fun isMailTo(uriString: String): Boolean = MailToHelper.isMailTo(uriString)

    fun parse(uriString: String): MailToHelper = MailToHelper.parse(uriString)
}
