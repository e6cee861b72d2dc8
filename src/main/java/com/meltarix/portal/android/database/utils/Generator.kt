/*
 * Builds Room entities with filled-in defaults, for use as test or sample data. The entities cover
 * mails, ads, attachments, inbox ads, ad images, folders and virtual folders. adEntity is a thin
 * layer over mailEntity that swaps in ad-specific defaults. The other builders stand alone.
 * Several defaults come from randomString, Date(), System.currentTimeMillis() or
 * UUID.randomUUID(), so two calls with the same arguments give different objects. Callers that
 * compare results must pass those values explicitly.
 */
package com.meltarix.portal.android.database.utils

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.model.MessageType
import java.util.Date
import java.util.UUID

object Generator {

    /**
     * The pool holds the upper- and lower-case ASCII letters, the digits and eight punctuation
     * characters. One of those characters, '§', is outside ASCII.
     */
    private val allowedChars =
        ('A'..'Z') + ('a'..'z') + ('0'..'9') + "!§$%&/()".toCharArray().asList()
    /**
     * length counts only the random part, and the prefix is added in front of it. For example,
     * randomString("mail db subject") gives the 15-character prefix plus 100 random characters,
     * 115 in total. Each character is drawn on its own with Kotlin's default Random, so the output
     * cannot be reproduced.
     */
    private fun randomString(
        prefix: String = "",
        length: Int = 100
    ): String = (1..length)
        .map { allowedChars.random() }
        .joinToString("")
        .let { prefix + it }

    /**
     * This builder forwards to mailEntity, but changes several defaults. folderId defaults to
     * Long.MAX_VALUE, from and sender default to empty strings, and bodyDownloaded defaults to 1.
     * A null accountUid falls back to accountId as text, "1" by default. isNew and hasAttachments
     * are always passed as true, and textBody and preview are always random, so callers cannot
     * override them here.
     */
    fun adEntity(
        id: Long = 56,
        remoteMailUid: String = "7b1e4bc5-f980-40ba-9cb1-f2615e4065b8",
        accountId: Long = 1,
        accountUid: String? = "5a16b43-60f2-48cf-9518-494dce690a3f",
        from: String = "",
        sender: String = "",
        folderId: Long = Long.MAX_VALUE,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = MessageType.EMAIL_AD.text,
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 1,
        isSynced: Boolean = true,
        isUnread: Boolean = false
    ): MailEntity = mailEntity(
        id = id,
        remoteMailUid = remoteMailUid,
        accountId = accountId,
        accountUid = accountUid ?: accountId.toString(),
        from = from,
        sender = sender,
        folderId = folderId,
        isStarred = isStarred,
        isHidden = isHidden,
        mailType = mailType,
        date = date,
        internalDate = internalDate,
        bodyDownloaded = bodyDownloaded,
        isSynced = isSynced,
        isUnread = isUnread,
        isNew = true,
        textBody = randomString("preeeeeview"),
        hasAttachments = true,
        preview = randomString("preeeeeview ")
    )

    /**
     * folderId is stored as remoteFolderId, and from is stored as senderAddresses. A null
     * accountUid becomes accountId as text, "123" by default. The subject is always random, and
     * the address, priority and flag fields not listed as parameters are fixed. The three unnamed
     * arguments, false, false and null, bind by their position in MailEntity's constructor.
     * Reordering that constructor's parameters silently changes which fields they set.
     */
    fun mailEntity(
        id: Long = 42L,
        remoteMailUid: String = "42",
        accountId: Long = 123L,
        accountUid: String? = null,
        from: String = randomString("mail db from"),
        sender: String = randomString("mail db sender"),
        folderId: Long = 1L,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = "email",
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 5,
        isSynced: Boolean = true,
        isUnread: Boolean = false,
        isNew: Boolean = true,
        textBody: String = randomString("preeeeeview"),
        hasAttachments: Boolean = true,
        preview: String = randomString("preeeeeview "),
    ) = MailEntity(
        id = id,
        remoteMailUid = remoteMailUid,
        remoteFolderId = folderId,
        accountUid = accountUid ?: accountId.toString(),
        accountId = accountId,
        subject = randomString("mail db subject"),
        sender = sender,
        senderAddresses = from,
        replyToAddresses = null,
        toAddresses = "some@recipient.de",
        ccAddresses = "cc@recipient.de",
        bccAddresses = "bcc@recipient.de",
        date = date,
        internalDate = internalDate,
        priority = 3,
        dispositionNotificationRequested = false,
        body = "some/body/uri",
        preview = preview,
        textBody = textBody,
        hasAttachments = hasAttachments,
        hasNonInlineAttachments = true,
        unread = isUnread,
        forwarded = false,
        answered = false,
        starred = isStarred,
        syncStatus = 0,
        isSynced = isSynced,
        isVisible = true,
        hidden = isHidden,
        sealUri = null,
        trustedLogoUri = null,
        trustedCheckId = false,
        trustedLogoId = null,
        mailBodyURI = null,
        trusted = false,
        bodyDownloaded = bodyDownloaded,
        textBodyDownloaded = 2,
        pgpType = "",
        pgpData = null,
        hasHtmlDisplayPart = false,
        hasDisplayParts = false,
        false,
        mailType = mailType,
        false,
        null,
        isNew = isNew
    )

    /**
     * mailId has no default, so every attachment must be tied to a mail explicitly. mailId is
     * stored as mailInternalId. All other fields are fixed, so several attachments for one mail
     * differ only by the id given.
     */
    fun attachmentEntity(
        id: Long = 0,
        mailId: Long
    ) = AttachmentEntity(
        id = id,
        mailInternalId = mailId,
        mimeType = "image/jpeg",
        name = "IMG123.jpg",
        size = 123L,
        loadingState = 2,
        remoteId = "../../Mail/1683709253051303804/Attachment/MF8x/TemporaryUrl",
        parentRemoteId = "../../Mail/1683709253051303804/Attachment/MF8x",
        previewState = 0,
        downloadUri = "",
        trusted = false
    )

    /**
     * uuid and timestamp are taken fresh on each call. timestamp is stored in shownInMessageList,
     * and contentUrl is stored in clickUrl. type is always MessageType.EMAIL_AD, and remoteMailUid
     * is always the same fixed string.
     */
    fun inboxAdData(
        uuid: String = UUID.randomUUID().toString(),
        accountUid: String = "accountUuid",
        position: Int = 0,
        timestamp: Long = System.currentTimeMillis(),
        folderType: String = "inbox",
        campaignId: String = "campaignId",
        contentUrl: String = "contentUrl",
        clickTrackingUrls: List<String> = emptyList(),
        closeButtonDelay: Long = 0L
    ) = InboxAdData(
        uuid = uuid,
        position = position,
        sender = "sender",
        subject = "subject",
        text = "preview",
        promoText = "promotext",
        type = MessageType.EMAIL_AD,
        clickUrl = contentUrl,
        optoutUrl = "optoutUrl",
        tld = emptyMap(),
        senderReputation = 0,
        iconUrl = "iconUrl",
        avatarClickUri = "avatarIconUri",
        headerImages = emptyList(),
        categories = emptyList(),
        clickTrackingUrls = clickTrackingUrls,
        impressionTrackingSent = false,
        clickTrackingSent = false,
        accountUid = accountUid,
        renderViewsDelay = 0L,
        renderViewsTrackingSent = false,
        error = false,
        shownInMessageList = timestamp,
        campaignId = campaignId,
        bannerId = "bannerId",
        folderType = folderType,
        closeButtonDelay = closeButtonDelay,
        isDeleted = false,
        touchableArea = 0.0F,
        remoteMailUid = "parentAdUuid"
    )

    /**
     * The three string values are built from id. With id 3, for example, they are "url3",
     * "clickUrl3" and a one-item list holding "tracking3". width and height are the only named
     * arguments.
     */
    fun inboxAdImageEntity(id: Long, adId: Long, width: Int = 300, height: Int = 145) = InboxAdImage(
        id, adId, "url$id", "clickUrl$id", listOf("tracking$id"), width = width, height = height
    )

    /**
     * remoteFolderId is built from id, so id 0 gives "remoteFolderUid0". The type parameter is
     * stored as typeId. isInboxFolder is always false, whatever type is passed. nextPollTime and
     * hierarchyLevel are both fixed at -1.
     */
    fun folderEntity(
        id: Long = 0,
        accountId: Long = 1,
        accountUid: String = "accountUid",
        unreadCount: Int = 0,
        totalMailCount: Int = 0,
        name: String = "name",
        path: String = "path",
        type: Int = 7,
        sortingPath: String = "sortingPath",
    ) = FolderEntity(
        id = id,
        remoteFolderId = "remoteFolderUid$id",
        accountUid = accountUid,
        accountId = accountId,
        name = name,
        path = path,
        typeId = type,
        unreadCount = unreadCount,
        totalMailCount = totalMailCount,
        supportsManualSync = false,
        nextPollTime = -1,
        lastChecked = 0,
        deltaSyncCount = 0,
        isInboxFolder = false,
        sortingPath = sortingPath,
        accountHash = "etag",
        hierarchyLevel = -1,
        nextDeltaSyncTime = 0
    )

    /**
     * The remoteUid default is built from the id parameter above it, for example
     * "remoteFolderUid0" when id is 0. accountUid goes into the accountUid field.
     */
    fun virtualFolderEntity(
        id: Long = 0,
        accountId: Long = 1,
        accountUid: String = "accountUid",
        remoteUid: String = "remoteFolderUid$id",
        unreadCount: Int = 0,
        totalMailCount: Int = 0,
        type: String = "type",
        lastVisit: Long = 0L,
        etag: String? = null,
        name: String = "name",
        sortKey: Long? = null,
    ) = VirtualFolderEntity(
        id = id,
        remoteUid = remoteUid,
        accountUid = accountUid,
        accountId = accountId,
        name = name,
        remoteQuery = "remoteQuery",
        type = type,
        unreadCount = unreadCount,
        totalMailCount = totalMailCount,
        lastVisit = lastVisit,
        etag = etag,
        sortKey = sortKey
    )

}
