package com.meltarix.portal.ui.maildetails.viewitem

import com.meltarix.portal.android.lib.util.Optional

/**
 * The body of an opened mail: the uri of the downloaded HTML body, or the plain text body already
 * made HTML, and the state it was found in (0 empty, 2 text body, 4 missing).
 */
class MailBodyItem(bodyUri: String?, textBody: String?, val state: Int) {
    val bodyUri: Optional<String> = Optional.ofNullable(bodyUri)
    val textBody: Optional<String> = Optional.ofNullable(textBody)

    val isBodyPresent: Boolean
        get() = bodyUri.isPresent || textBody.isPresent

    override fun toString(): String = "MailBodyItem(bodyUri=$bodyUri, textBody present=${textBody.isPresent}, state=$state)"
}
