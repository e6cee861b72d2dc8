package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri

/**
 * Turns the uri strings stored with drafts back into Uris; a missing or empty string gives
 * Uri.EMPTY.
 */
class UriParser {

    fun parseUriString(uriString: String?): Uri =
        if (uriString.isNullOrEmpty()) Uri.EMPTY else Uri.parse(uriString)
}
