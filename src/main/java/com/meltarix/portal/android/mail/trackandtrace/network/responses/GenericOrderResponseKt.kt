/*
 * Turns a parsed generic order into two local rows, one for content and one for metadata, and tags
 * both with the given account.
 */
@file:JvmName("GenericOrderResponseKt")

package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity

/**
 * The description comes from the first mail's subject; when mails is empty it falls back to the
 * server description.
 */
fun GenericOrderResponse.mapToDatabaseEntity(accountUid: String): GenericOrderEntity {
    return GenericOrderEntity(
        genericOrderId = genericOrderId,
        accountUid = accountUid,
        source = source,
        creationTime = creationTime,
        modificationTime = modificationTime,
        description = mails.firstOrNull()?.subject ?: description,
        unreadMailCounts = unreadMailsCount,
        mailUids = mails.map { it.mailId },
        shipmentIds = shipments.map { it.shipmentId }
    )
}

/**
 * For type mail the reference is the first mail's id, so such an order needs at least one mail or
 * first() throws; other types use the order id.
 */
fun GenericOrderResponse.mapToGenericOrderMetaEntity(
    accountUid: String,
    markToDelete: Boolean = false
) = GenericOrderMetaEntity(
    genericOrderId,
    accountUid,
    type,
    if (type == GenericOrderType.MAIL) mails.first().mailId else genericOrderId,
    modificationTime,
    markToDelete = markToDelete
)
