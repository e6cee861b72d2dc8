package com.meltarix.portal.android.mail.compose.helper

/**
 * The HTML of a quoted mail, with the places where a quote header and footer go and where the
 * user's own text is put: before the quote (a reply on top) or after it.
 *
 * InsertionHelper.findInsertionPoints sets the header point just inside the body and the footer
 * point at its end; text inserted at the header point moves the footer point along with it.
 */
class InsertableHtmlContent {

    enum class InsertionLocation {
        BEFORE_QUOTE,
        AFTER_QUOTE
    }

    var quotedContent: StringBuilder = StringBuilder()

    var headerInsertionPoint: Int = 0

    var footerInsertionPoint: Int = 0

    var userContent: String = ""

    var insertionLocation: InsertionLocation = InsertionLocation.BEFORE_QUOTE

    fun insertIntoQuotedHeader(content: String) {
        quotedContent.insert(headerInsertionPoint, content)
        footerInsertionPoint += content.length
    }

    fun insertIntoQuotedFooter(content: String) {
        quotedContent.insert(footerInsertionPoint, content)
        footerInsertionPoint += content.length
    }

    /**
     * Where the user's text starts in the whole mail: at the quote header or after the quote footer.
     */
    val insertionPoint: Int
        get() = when (insertionLocation) {
            InsertionLocation.BEFORE_QUOTE -> headerInsertionPoint
            InsertionLocation.AFTER_QUOTE -> footerInsertionPoint
        }

    /**
     * The whole mail: the quoted HTML with the user's text put in before the quote header or
     * after the quote footer.
     */
    override fun toString(): String {
        return StringBuilder(quotedContent).insert(insertionPoint, userContent).toString()
    }
}
