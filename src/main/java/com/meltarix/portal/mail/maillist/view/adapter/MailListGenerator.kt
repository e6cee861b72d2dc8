/*
 * Builds sample mail list entries: a mail item with random ids, flags and numbers plus fixed
 * placeholder text, a copy of it carrying one discount offer, and an inbox ad item with
 * overridable ids and empty content.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

import java.time.LocalDateTime
import java.util.Random
import java.util.UUID

object MailListGenerator {

    /**
     * Created once, when the object is first accessed, so its random values stay the same for
     * every later read.
     */
    val randomMailListItem: MailListMailItem = MailListMailItem(
        Random().nextLong(),
        UUID.randomUUID().toString(),
        Random().nextLong(),
        1L,
        "subject",
        "sender",
        "from",
        "replyTo",
        "to",
        "cc",
        "bcc",
        Random().nextLong(),
        Random().nextInt(),
        "preview",
        Random().nextBoolean(),
        Random().nextBoolean(),
        Random().nextBoolean(),
        Random().nextBoolean(),
        Random().nextBoolean(),
        UUID.randomUUID().toString(),
        Random().nextInt(),
        UUID.randomUUID().toString(),
        UUID.randomUUID().toString(),
        UUID.randomUUID().toString(),
        "email",
        trustedCheckId = UUID.randomUUID().toString()
    )

    /**
     * apply sets discountOffers on the copy only, so randomMailListItem itself is unchanged; the
     * offer's start time is taken when the object is initialized.
     */
    val randomMailListItemWithDiscountOffer: MailListMailItem = randomMailListItem.copy().apply {
        discountOffers = listOf(
            TrustedDialogDiscountOfferEntity(
                id = 1L,
                mailId = 1L,
                description = "Black Friday Offer",
                discountCode = "Nur 15%",
                availabilityStarts = LocalDateTime.now()
            )
        )
    }

    /**
     * Only the id, account, folder, type and uuid can be overridden; every other field is fixed to
     * an empty string, false or an empty list.
     */
    fun mailListInboxAdItem(
        id: Long = 2L,
        accountId: Long = 1L,
        folderId: Long = 21L,
        mailType: String = "emailNews",
        uuid: String = "emailNews1"
    ): MailListInboxAdItem = MailListInboxAdItem(
        id = id,
        accountId = accountId,
        folderId = folderId,
        mailType = mailType,
        uuid = uuid,
        optOutUri = "",
        iconUri = "",
        subject = "",
        previewText = "",
        isRead = false,
        sender = "",
        avatarIconUri = "",
        isFallback = false,
        images = emptyList()
    )
}
