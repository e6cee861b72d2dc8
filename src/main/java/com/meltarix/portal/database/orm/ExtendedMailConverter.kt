/*
 * Turns the rows of a database cursor into ExtendedMail objects for a caller that has already run
 * the query. parseToList walks the cursor forward and hands each row to parseToSingleRoomRow. That
 * method reads one column per constructor argument through EntityConverterHelper and returns the
 * built object. A crash breadcrumb is recorded before and after the loop through the application
 * component's crash manager, so the loop is bracketed in crash reports. The cursor is only read
 * and moved, never closed here, so the caller keeps ownership of it.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor
import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import kotlin.jvm.JvmStatic

object ExtendedMailConverter {

    @JvmStatic
    fun parseToList(cursor: Cursor): List<ExtendedMail> {
        val crashManager = ComponentProvider.getApplicationComponent().crashManager
        val rowsList: MutableList<ExtendedMail> = mutableListOf()
        // Recorded before the first row is read. If a row fails to parse and the call throws, the
        // matching end breadcrumb is never added, so a crash report showing only this one places
        // the failure inside the loop.
        crashManager.addBreadcrumb(GenericBreadcrumb(
                message = "ExtendedMailConverter - Loop start",
                category = "dbCursorWhileLoop")
        )
        // moveToNext advances from wherever the cursor already is, so a freshly queried cursor,
        // positioned before the first row, yields every row, while one already moved forward
        // yields only the rows after it. An empty cursor returns false at once, and the method
        // returns an empty list with both breadcrumbs still recorded.
        while (cursor.moveToNext()) {
            // The row is read at the cursor's current position, so it must be parsed before the
            // next moveToNext; the list keeps the cursor's row order.
            rowsList.add(parseToSingleRoomRow(cursor))
        }
        crashManager.addBreadcrumb(GenericBreadcrumb(
                message = "ExtendedMailConverter - Loop end",
                category = "dbCursorWhileLoop")
        )
        return rowsList
    }

    /**
     * Reads every field of the current row by column name, and the column strings, not the
     * property names, decide what is read: for example, from comes from email_from and isTrusted
     * from trusted. bodyUri is read from the body column, while textBody comes from a separate
     * textbody column.
     */
    private fun parseToSingleRoomRow(cursor: Cursor): ExtendedMail {
        // isHidden is true only when the stored int is exactly 1. Any other value, such as 0 or 2,
        // gives false. isSyncEnabled, folderPath and folderType
        // come from the folder columns.
        return ExtendedMail(
                id = EntityConverterHelper.readLong(cursor, "_id"),
                uid = EntityConverterHelper.readStringNonNull(cursor, "remote_mail_uid"),
                folderId = EntityConverterHelper.readLong(cursor, "folderId"),
                subject = EntityConverterHelper.readString(cursor, "subject"),
                sender = EntityConverterHelper.readStringNonNull(cursor, "sender"),
                from = EntityConverterHelper.readString(cursor, "email_from"),
                replyTo = EntityConverterHelper.readString(cursor, "replyTo"),
                to = EntityConverterHelper.readString(cursor, "email_to"),
                cc = EntityConverterHelper.readString(cursor, "cc"),
                bcc = EntityConverterHelper.readString(cursor, "bcc"),
                date = EntityConverterHelper.readBoxedLong(cursor, "date"),
                internalDate = EntityConverterHelper.readLong(cursor, "internalDate"),
                priority = EntityConverterHelper.readBoxedInt(cursor, "priority"),
                dispositionNotificationExpected = EntityConverterHelper.readBoolean(cursor, "dispositionNotificationExpected"),
                bodyUri = EntityConverterHelper.readString(cursor, "body"),
                preview = EntityConverterHelper.readString(cursor, "preview"),
                textBody = EntityConverterHelper.readString(cursor, "textbody"),
                hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments"),
                hasNonInlineAttachments = EntityConverterHelper.readBoolean(cursor, "hasNonInlineAttachments"),
                isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread"),
                isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded"),
                isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered"),
                isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred"),
                syncStatus = EntityConverterHelper.readInt(cursor, "syncStatus"),
                isSynced = EntityConverterHelper.readBoolean(cursor, "isSynced"),
                isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible"),
                isHidden = (EntityConverterHelper.readInt(cursor, "isHidden")) == 1,
                sealUri = EntityConverterHelper.readString(cursor, "sealUri"),
                trustedLogo = EntityConverterHelper.readString(cursor, "trustedLogo"),
                isTrusted = EntityConverterHelper.readBoolean(cursor, "trusted"),
                trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId"),
                trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId"),
                shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures"),
                bodyDownloaded = EntityConverterHelper.readInt(cursor, "bodyDownloaded"),
                mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI"),
                pgpType = EntityConverterHelper.readString(cursor, "pgpType"),
                hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages"),
                hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart"),
                hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts"),
                mailType = EntityConverterHelper.readStringNonNull(cursor, "mailType"),
                newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri"),
                isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription"),
                isSyncEnabled = EntityConverterHelper.readBoolean(cursor, "isSyncEnabled"),
                folderPath = EntityConverterHelper.readStringNonNull(cursor, "folderPath"),
                folderType = EntityConverterHelper.readInt(cursor, "folderType")
        )
    }
}
