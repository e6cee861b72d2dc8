/*
 * Builds Mail, MailFolder and GenericOrderMetaEntity instances filled with fixed placeholder
 * values. Named defaults cover the fields a caller usually varies. Mail and MailFolder are created
 * positionally, so each argument's place must match its constructor's order. getOrderAdMeta is the
 * only builder that draws a random value or reads the clock.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.model.MessageType
import java.util.Date

object MailGenerator {
    /**
     * Both constants equal the literal default 1 that mail() uses for its own accountId and
     * folderId parameters.
     */
    const val accountId = 1L
    const val folderId = 1L

    /**
     * The accountId and folderId parameters shadow the object constants inside this function, and
     * their defaults are literals rather than those constants.
     */
    fun mail(
        id: Long = 0,
        accountId: Long = 1,
        uid: String = "uid",
        folderId: Long = 1,
        to: String = "to",
        cc: String = "cc",
        bcc: String = "bcc",
        replyTo: String = "replyTo",
        from: String = "from",
        sender: String = "sender",
        bodyDownloaded: Int = 0,
        mailBodyUri: String = "mailBodyUri",
        mailType: String = MessageType.EMAIL.text,
        isStarred: Boolean = true,
        isUnread: Boolean = true,
        isHidden: Int = 0
    ) = Mail(
        id,
        uid, folderId, accountId,
        "subject",
        sender, from, replyTo, to, cc, bcc,
        12345678, 12345678,
        0,
        false,
        "body",
        "preview",
        true,
        false,
        isUnread,
        true,
        true,
        isStarred,
        0,
        true,
        false,
        isHidden,
        "sealUri",
        "trustedlogo",
        true,
        "trustedLogoId",
        "trustedCheckId",
        false,
        bodyDownloaded,
        mailBodyUri,
        "pgpType",
        false,
        false,
        false,
        mailType,
        "",
        false
    )

    /**
     * A null uid becomes "uuid" followed by the id. For example, id 7 gives "uuid7".
     */
    fun mailFolder(
        id: Long,
        unreadCount: Long = 0,
        messageCount: Long = 5,
        type: Int = 7,
        uid: String? = null
    ) =
        MailFolder(
            id,
            if (uid == null) "uuid$id" else uid,
            1L, "accountUuid",
            "mailFolderName",
            "mailFolderName,",
            unreadCount,
            0,
            messageCount,
            type,
            false,
            -1,
            0,
            0,
            false,
            "",
            null,
            30,
            false,
            0
        )

    /**
     * With isAd true, the type is "emailAd". With isAd false, the type is one of three values
     * picked at random, so repeated calls can differ. modificationTime is always the current time.
     */
    fun getOrderAdMeta(
        id: String,
        accountUuid: String,
        isAd: Boolean = true
    ) = GenericOrderMetaEntity(
        genericOrderId = id,
        accountUid = accountUuid,
        type = if (isAd) "emailAd" else listOf(
            "mail",
            "order",
            "shipment"
        ).random(),
        referenceId = "referenceId",
        modificationTime = Date()
    )
}
