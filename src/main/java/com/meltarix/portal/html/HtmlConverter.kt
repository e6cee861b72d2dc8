package com.meltarix.portal.html

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Entities
import org.jsoup.parser.Parser
import org.jsoup.safety.Safelist

/**
 * Converts between the plain text and the HTML form of a mail body.
 */
object HtmlConverter {

    private const val LINE_BREAK_MARK = "\\n"

    /**
     * The text of an HTML body: line breaks and block elements become new lines, all markup is
     * dropped and entities are decoded.
     */
    @JvmStatic
    fun htmlToText(html: String): String {
        val document = Jsoup.parse(html)
        document.outputSettings(Document.OutputSettings().prettyPrint(false))
        document.select("br").after(LINE_BREAK_MARK)
        document.select("p, div, li, tr, h1, h2, h3, h4, h5, h6, blockquote").before(LINE_BREAK_MARK)
        val withMarks = Jsoup.clean(
            document.body().html(),
            "",
            Safelist.none(),
            Document.OutputSettings().prettyPrint(false)
        )
        return Parser.unescapeEntities(withMarks, false)
            .replace(LINE_BREAK_MARK, "\n")
            .trim()
    }

    /**
     * An HTML fragment showing the text: special characters escaped, line breaks as <br>.
     */
    @JvmStatic
    fun textToHtmlFragment(text: String): String =
        Entities.escape(text)
            .replace("\r\n", "\n")
            .replace("\n", "<br>")
}
