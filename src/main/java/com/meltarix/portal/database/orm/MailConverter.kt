/*
 * Builds Mail objects from database cursor rows, either one row at the cursor's current position
 * or every remaining row as a list. parseToList advances the cursor and delegates each row to
 * parseRoomToSingleRow, recording a crash breadcrumb before and after the loop through the
 * application component's crash manager. The single-row reader can also be called on its own, but
 * it only reads and never moves the cursor. The caller must therefore have placed the cursor on a
 * valid row first.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor
import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import kotlin.jvm.JvmStatic

object MailConverter {

    /**
     * Reads the row at the cursor's current position, and text is filled from the body column.
     * Unlike the extended converter, this reads account_id and preview_downloaded and no folder
     * columns. It also keeps syncStatus, isHidden and bodyDownloaded as boxed Int values, so
     * isHidden stays a number here rather than becoming a Boolean.
     */
    @JvmStatic
    fun parseRoomToSingleRow(cursor: Cursor): Mail {
        return Mail(
                mailId = EntityConverterHelper.readLong(cursor, "_id"),
                remoteMailUid = EntityConverterHelper.readString(cursor, "remote_mail_uid")!!,
                folderId = EntityConverterHelper.readLong(cursor, "folderId"),
                accountId = EntityConverterHelper.readLong(cursor, "account_id"),
                subject = EntityConverterHelper.readString(cursor, "subject"),
                sender = EntityConverterHelper.readString(cursor, "sender"),
                from = EntityConverterHelper.readString(cursor, "email_from"),
                replyTo = EntityConverterHelper.readString(cursor, "replyTo"),
                to = EntityConverterHelper.readString(cursor, "email_to"),
                cc = EntityConverterHelper.readString(cursor, "cc"),
                bcc = EntityConverterHelper.readString(cursor, "bcc"),
                date = EntityConverterHelper.readBoxedLong(cursor, "date"),
                internalDate = EntityConverterHelper.readLong(cursor, "internalDate"),
                priority = EntityConverterHelper.readBoxedInt(cursor, "priority"),
                dispositionNotificationExpected = EntityConverterHelper.readBoolean(cursor, "dispositionNotificationExpected"),
                text = EntityConverterHelper.readString(cursor, "body"),
                preview = EntityConverterHelper.readString(cursor, "preview"),
                hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments"),
                hasNonInlineAttachments = EntityConverterHelper.readBoolean(cursor, "hasNonInlineAttachments"),
                isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread"),
                isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded"),
                isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered"),
                isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred"),
                syncStatus = EntityConverterHelper.readBoxedInt(cursor, "syncStatus"),
                isSynced = EntityConverterHelper.readBoolean(cursor, "isSynced"),
                isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible"),
                isHidden = EntityConverterHelper.readBoxedInt(cursor, "isHidden"),
                sealUri = EntityConverterHelper.readString(cursor, "sealUri"),
                trustedLogo = EntityConverterHelper.readString(cursor, "trustedLogo"),
                isTrusted = EntityConverterHelper.readBoolean(cursor, "trusted"),
                trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId"),
                trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId"),
                shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures"),
                bodyDownloaded = EntityConverterHelper.readBoxedInt(cursor, "bodyDownloaded"),
                mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI"),
                pgpType = EntityConverterHelper.readString(cursor, "pgpType"),
                hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages"),
                hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart"),
                hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts"),
                mailType = EntityConverterHelper.readString(cursor, "mailType"),
                newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri"),
                isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription"),
                previewDownloaded = EntityConverterHelper.readInt(cursor, "preview_downloaded")
        )
    }

    @JvmStatic
    fun parseToList(cursor: Cursor): List<Mail> {
        val rowsList: MutableList<Mail> = mutableListOf()
        val crashManager = ComponentProvider.getApplicationComponent().crashManager

        // If any row throws, the end breadcrumb below is never recorded, so a report holding only
        // this start marker puts the failure inside the loop.
        crashManager.addBreadcrumb(GenericBreadcrumb(
                message = "MailConverter - Loop start",
                category = "dbCursorWhileLoop")
        )
        // Starts from the cursor's current position, so a fresh cursor yields all rows. An empty
        // cursor returns an empty list with both breadcrumbs recorded. The cursor is left past the
        // last row and is not closed.
        while (cursor.moveToNext()) {
            rowsList.add(parseRoomToSingleRow(cursor))
        }
        crashManager.addBreadcrumb(GenericBreadcrumb(
                message = "MailConverter - Loop end",
                category = "dbCursorWhileLoop")
        )
        return rowsList
    }
}
