package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri
import java.util.Locale

/**
 * A parsed mailto: link (RFC 6068): the addresses before the "?" and the header fields after it
 * (to, cc, bcc, subject, body ...), each decoded. Addresses given both ways are joined with ", ".
 */
class MailToHelper private constructor(val headers: Map<String, String>) {

    val to: String? get() = headers[TO]
    val cc: String? get() = headers[CC]
    val bcc: String? get() = headers[BCC]
    val subject: String? get() = headers[SUBJECT]
    val body: String? get() = headers[BODY]

    companion object {
        private const val MAILTO_SCHEME = "mailto:"
        private const val TO = "to"
        private const val CC = "cc"
        private const val BCC = "bcc"
        private const val SUBJECT = "subject"
        private const val BODY = "body"

        @JvmStatic
        fun isMailTo(uriString: String?): Boolean =
            uriString != null && uriString.lowercase(Locale.US).startsWith(MAILTO_SCHEME)

        @JvmStatic
        fun parse(uriString: String?): MailToHelper {
            require(isMailTo(uriString)) { "Not a mailto uri: $uriString" }
            val rest = uriString!!.substring(MAILTO_SCHEME.length)
            val queryStart = rest.indexOf('?')
            val addresses = Uri.decode(if (queryStart < 0) rest else rest.substring(0, queryStart))
            val headers = linkedMapOf<String, String>()
            if (queryStart >= 0) {
                rest.substring(queryStart + 1).split('&').filter { it.isNotEmpty() }.forEach { field ->
                    val separator = field.indexOf('=')
                    val name = Uri.decode(if (separator < 0) field else field.substring(0, separator))
                        .lowercase(Locale.US)
                    val value = if (separator < 0) "" else Uri.decode(field.substring(separator + 1))
                    headers[name] = headers[name]?.let { "$it, $value" } ?: value
                }
            }
            if (addresses.isNotEmpty()) {
                headers[TO] = headers[TO]?.let { "$addresses, $it" } ?: addresses
            }
            return MailToHelper(headers)
        }
    }
}
