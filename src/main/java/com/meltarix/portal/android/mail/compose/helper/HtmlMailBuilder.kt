/*
 * Builds the HTML body of an outgoing mail from plain text. build escapes the text, optionally
 * turns web addresses into anchors and converts newlines to <br/>. It then either inserts the
 * result as user content before the quote in a quoted mail's HTML content, or wraps it in a bare
 * html/body document. The setters return the builder so calls can be chained, and build reads
 * whatever state was set, so the setters must run before it.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.compose.data.QuotedMail
import java.util.regex.Matcher

class HtmlMailBuilder(private val webUrlPattern: WebUrlPattern) {

    private var text: String = ""
    private var quotedMail: QuotedMail? = null
    private var linkify: Boolean = false

    fun build(): String {
        val encodedText = htmlEncode(text)
        // Linkify runs on text that is already escaped, so the URL pattern sees entities such as
        // &amp; rather than the raw characters.
        val htmlText = (if (linkify) linkify(encodedText) else encodedText)
            .replace("\n", "<br/>")
            .replace("&apos;", HTML_APOS_ENCODED)

        val content = quotedMail?.content
        if (content != null) {
            // This changes the quoted mail's content object in place. Building twice with the same
            // QuotedMail overwrites the user content set by the first build.
            content.apply {
                insertionLocation = InsertableHtmlContent.InsertionLocation.BEFORE_QUOTE
                userContent = "<div class=\"mail_android_message\" style=\"$LINE_HEIGHT; $PADDING\">$htmlText</div>"
            }
            return content.toString()
        }

        return "<html><body>$htmlText</body></html>"
    }

    fun setText(text: String): HtmlMailBuilder {
        this.text = text
        return this
    }

    fun setQuotedMail(quotedMail: QuotedMail?): HtmlMailBuilder {
        this.quotedMail = quotedMail
        return this
    }

    /**
     * Escapes the five HTML-special characters one at a time. For example, a<b & 'c' becomes
     * a&lt;b &amp; &#39;c&#39;.
     */
    private fun htmlEncode(s: String): String {
        val out = StringBuilder()
        for (i in s.indices) {
            val c = s[i]
            when (c) {
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '&' -> out.append("&amp;")
                '\'' -> out.append("&#39;")
                '"' -> out.append("&quot;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    fun shouldLinkify(linkify: Boolean): HtmlMailBuilder {
        this.linkify = linkify
        return this
    }

    /**
     * Rebuilds the text with appendReplacement and appendTail, replacing each URL match with an
     * anchor. A match directly after '@' is copied unchanged, so email domains stay plain text.
     */
    private fun linkify(html: String): String {
        val stringBuffer = StringBuffer()
        val urlMatcher = webUrlPattern.webUrlMatcher.matcher(html)
        val garbage: MutableSet<String> = LinkedHashSet()
        while (urlMatcher.find()) {
            val start = urlMatcher.start()
            if (start != 0 && html[start - 1] == '@') {
                // If the previous character is '@', then we might be matching the domain of an email address.
                // We should not do that, so make sure that the match is not replaced.
                urlMatcher.appendReplacement(stringBuffer, "$0")
                continue
            }
            val link = urlMatcher.group(0) ?: continue
            fillStringBuffer(urlMatcher, html, garbage, stringBuffer, link)
        }
        urlMatcher.appendTail(stringBuffer)
        // Remove the delimiter left behind each link that already includes it; every deletion shifts later ones
        for (s in garbage) {
            // The 2 * index shift relies on HTML_LINK_DELIMITER being two characters long. For
            // example, for the text x== the anchor already ends in x==</a>, and the == copied
            // after it by the matcher is what gets deleted here.
            indexesOf(stringBuffer, s).forEachIndexed { index, value ->
                val offset = (value + s.length + HTML_LINK_DELIMITER.length - (2 * index))
                stringBuffer.delete(
                    value + s.length - (2 * index),
                    offset
                )
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Builds the anchor for one match. If the two characters after the match are the delimiter,
     * they are copied into both the href and the link text, and the anchor is recorded in garbage
     * so that linkify can later delete the leftover copy.
     */
    private fun fillStringBuffer(
        matcher: Matcher,
        html: String,
        garbage: MutableSet<String>,
        stringBuffer: StringBuffer,
        link: String
    ) {
        var cut = ""
        if (html.length - matcher.end() >= HTML_LINK_DELIMITER.length) {
            val lookahead = html.subSequence(
                matcher.end(),
                matcher.end() + HTML_LINK_DELIMITER.length
            )
            if (lookahead == HTML_LINK_DELIMITER) {
                cut = HTML_LINK_DELIMITER
            }
        }
        val stringBuilder = if (link.indexOf(':') > 0) {
            "$HTML_LINK_PREFIX$link$cut\">$link$cut$HTML_LINK_POSTFIX"
        } else {
            "$HTML_LINK_PREFIX$HTTP$link$cut\">$link$cut$HTML_LINK_POSTFIX"
        }
        matcher.appendReplacement(stringBuffer, stringBuilder)
        if (cut.isNotEmpty()) {
            garbage.add(stringBuilder)
        }
    }

    companion object {
        /**
         * Used in the inline style of the user content div that build places before the quote.
         */
        internal const val LINE_HEIGHT = "line-height: 1"
        internal const val PADDING = "padding: 0.5em"
        internal const val HTML_APOS_ENCODED = "&#39;"
        private const val HTTP = "http://"
        private const val HTML_LINK_PREFIX = "<a href=\""
        private const val HTML_LINK_POSTFIX = "</a>"
        private const val HTML_LINK_DELIMITER = "=="
    }
}
