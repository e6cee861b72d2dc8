package com.meltarix.portal.android.mail.compose.helper

/**
 * Finds where a quote header and footer go in the HTML of a mail being quoted: right after the
 * opening body tag (or html tag) and right before the closing body tag (or html tag). A text
 * without these tags is wrapped in html and body tags first.
 */
object InsertionHelper {

    private val BODY_START = Regex("<body[^>]*>", RegexOption.IGNORE_CASE)
    private val HTML_START = Regex("<html[^>]*>", RegexOption.IGNORE_CASE)
    private val BODY_END = Regex("</body>", RegexOption.IGNORE_CASE)
    private val HTML_END = Regex("</html>", RegexOption.IGNORE_CASE)

    fun findInsertionPoints(content: String): InsertableHtmlContent {
        val html = if (HTML_START.containsMatchIn(content) || BODY_START.containsMatchIn(content)) {
            content
        } else {
            "<html><body>$content</body></html>"
        }
        val start = BODY_START.find(html) ?: HTML_START.find(html)
        val end = BODY_END.findAll(html).lastOrNull() ?: HTML_END.findAll(html).lastOrNull()

        val headerPoint = start?.range?.last?.plus(1) ?: 0
        val footerPoint = (end?.range?.first ?: html.length).coerceAtLeast(headerPoint)
        return InsertableHtmlContent().apply {
            quotedContent = StringBuilder(html)
            headerInsertionPoint = headerPoint
            footerInsertionPoint = footerPoint
        }
    }
}
