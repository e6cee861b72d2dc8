/*
 * Suspending callback that publishes the mail body item for a text body: non-blank text is turned
 * into HTML by HtmlSanitizer.htmlify, and blank text yields an item with no content whose code
 * depends on bodyDownloaded.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.html.HtmlSanitizer
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem

import kotlinx.coroutines.CoroutineScope

internal class MailViewFragmentViewModelTextBodyItemSetter(
    private val textBody: String,
    private val model: MailViewFragmentViewModel,
    private val currentMail: Mail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every character at or below a space counts as blank, so a body of only tabs, spaces or
        // newlines takes the else branch.
        if (textBody.trim { it <= ' ' }.isNotEmpty()) {
            model._mailBodyItem.value = MailBodyItem(null, HtmlSanitizer.htmlify(textBody), 2)
        } else {
            // Blank text body: empty item if the text body was fully downloaded (3), otherwise mark it missing
            if (currentMail.bodyDownloaded == 3) {
                model._mailBodyItem.value = MailBodyItem(null, null, 0)
            } else {
                model._mailBodyItem.value = MailBodyItem(null, null, 4)
            }
        }
    }
}
