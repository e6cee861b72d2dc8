/*
 * Builds the quoted part of a reply or forward from a stored mail. The MailEntity is read from the
 * Room database, and MailBodyLoader fetches the body when no body file is recorded. quoteMail then
 * reads the body text and wraps it. InsertionHelper finds where the header and footer go, and
 * quoteHtmlMail supplies a header with the original date, time and sender that opens a blockquote,
 * plus a footer that closes it. The result is a QuotedMail holding the local id, the remote id and
 * the insertable HTML.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.helper.InsertionHelper
import com.meltarix.portal.android.mail.compose.helper.StringProvider
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import io.reactivex.Single
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileInputStream
import java.net.URI

const val NO_QUOTED_MAIL = -100L

class QuoteMailLoader(
    private val mailDatabase: MailDatabase,
    private val webUrlPattern: WebUrlPattern,
    private val stringProvider: StringProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val mailBodyLoader: MailBodyLoader
    ) {

    fun loadQuotedMail(mailId: Long, quotedMailAction: QuotedMailAction): Single<QuotedMail> {
        return loadMailEntity(mailId).map { quoteMail(it, mailId, quotedMailAction) }
    }

    fun loadMailEntity(mailId: Long): Single<MailEntity> {
        // The DAO call is blocking, so it runs inside fromCallable on whichever scheduler
        // subscribes. When bodyUri is already set the entity passes straight through; otherwise
        // MailBodyLoader supplies it.
        return Single.fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .flatMap {
                if (it.bodyUri != null) Single.fromCallable { it } else mailBodyLoader.loadMailBody(
                    mailId
                )
            }
    }

    fun quoteMail(
        mailEntity: MailEntity,
        mailId: Long,
        quotedMailAction: QuotedMailAction,
        messageBody: String? = null
    ): QuotedMail {
        val bodyString = messageBody
            ?: File(URI.create(checkNotNull(mailEntity.bodyUri).replace("file:///", "file:/")))
                .let { FileInputStream(it).use { stream -> IOUtils.toString(stream, "UTF-8") } }

        // The remote id is remoteMailUid with every ../../Mail/ segment removed.
        val remoteMailId = mailEntity.remoteMailUid
            .replace("../../Mail/", "")
        val htmlMail = quoteHtmlMail(mailEntity, bodyString)

        return QuotedMail(mailId, remoteMailId, htmlMail, quotedMailAction)
    }

    private fun quoteHtmlMail(mailEntity: MailEntity, messageBody: String): InsertableHtmlContent {
        val insertionPoints = InsertionHelper.findInsertionPoints(messageBody)

        val quotedHeader = StringBuilder(512)
        quotedHeader.append("<div class=\"mail_android_quote\" style=\"line-height: 1; padding: 0.3em\">")
        val htmlQuoteDivider =
            dateTimeFormatter.formatToDate(mailEntity.internalDate) + ", " + dateTimeFormatter.formatToTime(
                mailEntity.internalDate
            )
        val htmlReplyHeader = mailEntity.from
        // Strips a trailing newline from the header format string so the header does not end with
        // a line break. The format is filled with the date-time text and mailEntity.from, and
        // linkify is off.
        val dividerPattern = Regex("\n$")
        quotedHeader.append(
            HtmlMailBuilder(webUrlPattern)
                .setText(String.format(dividerPattern.replace(stringProvider.getString(R.string.compose_reply_header_fmt), ""), htmlQuoteDivider, htmlReplyHeader))
                .shouldLinkify(false).build()
        )
        quotedHeader.append("<blockquote class=\"gmail_quote\" style=\"margin: 0.8ex 0pt 0pt 0.8ex; border-left: 1px solid rgb(204, 204, 204); padding-left: 1ex;\">\n")

        insertionPoints.insertIntoQuotedHeader(quotedHeader.toString())

        // The footer closes the blockquote and div opened in the header, so the two must stay
        // paired.
        insertionPoints.insertIntoQuotedFooter("</blockquote></div>")

        return insertionPoints
    }
}
