/*
 * Converts track-and-trace domain objects (orders, shipments, tracking steps, mails and
 * attachments) into representation objects, and turns order-linked ad items into mail list items.
 * The public convert methods delegate to private helpers. An order's shipments are sorted by
 * modification time, newest first. Each shipment's tracking history is sorted by carrier
 * timestamp, newest first, and its estimated delivery date and times are formatted to strings. Ad
 * conversion looks up the account in Preferences, then either builds PIBA properties and passes
 * them to the ad loader wrapper or builds a MailListInboxAdItem directly. No state changes after
 * construction.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Attachment
import com.meltarix.portal.android.mail.trackandtrace.EmptyOrder
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shipment
import com.meltarix.portal.android.mail.trackandtrace.Shipments
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.Tracking
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.mail.maillist.ads.AdType
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator

class OrderConverter(
    converter: ConversionHelper,
    private val preferences: Preferences
) {
    /**
     * Both formats are read from the converter once, at construction. Only these two values are
     * kept; the converter reference itself is not stored.
     */
    private val dateFormat = converter.dateFormat
    private val timeFormat = converter.timeFormat

    /**
     * A null unread count becomes 0, and shipments come out sorted by modificationTime, newest
     * first. The Order branch of convertToShippableRepresentation repeats this same field mapping,
     * so any field change must be made in both places.
     */
    fun convertOrderToRepresentation(order: Order): OrderRepresentation {
        return OrderRepresentation(
            orderId = order.orderId,
            shopName = order.shopName,
            orderDescription = order.orderDescription,
            orderCreationTimestamp = order.orderCreationTimestamp,
            orderModificationTimestamp = order.orderModificationTimestamp,
            unreadMailCount = order.unreadMailCount ?: 0,
            mailIds = order.mailUids,
            shipments = getShipmentRepresentation(order.shipments)
        )
    }

    /**
     * Copies the mail fields one to one. Only contactColor is computed, by the given
     * ContactBadgeHelper from the mail's from value. Attachments keep their input order.
     */
    fun convertMailToRepresentation(orderMail: Mail, contactBadgeHelper: ContactBadgeHelper): MailRepresentation {
        return MailRepresentation(
            mailId = orderMail.mailId,
            mailUid = orderMail.mailUid,
            folderId = orderMail.folderId,
            subject = orderMail.subject,
            sender = orderMail.sender,
            internalDate = orderMail.internalDate,
            priority = orderMail.priority,
            preview = orderMail.preview,
            hasAttachments = orderMail.hasAttachments,
            isUnread = orderMail.isUnread,
            isForwarded = orderMail.isForwarded,
            isAnswered = orderMail.isAnswered,
            isStarred = orderMail.isStarred,
            trustedLogoId = orderMail.trustedLogoId,
            sealUri = orderMail.sealUri,
            trustedLogo = orderMail.trustedLogo,
            pgpType = orderMail.pgpType,
            contactColor = contactBadgeHelper.generateContactColor(orderMail.from),
            trustedConfiguration = orderMail.trustedConfiguration,
            attachments = getAttachmentRepresentation(orderMail.attachments)
        )
    }

    private fun getAttachmentRepresentation(attachments: List<Attachment>): List<AttachmentRepresentation> =
        attachments.map(::getAttachmentRepresentation)

    private fun getAttachmentRepresentation(attachment: Attachment): AttachmentRepresentation =
        AttachmentRepresentation(attachment.id, attachment.fileName, attachment.mailId, attachment.iconAttrRes)

    /**
     * sortedByDescending returns a new list and leaves the input list untouched. It is stable, so
     * ties keep their input order. For example, modification times 1, 3, 2 are mapped in the order
     * 3, 2, 1.
     */
    private fun getShipmentRepresentation(shipments: List<Shipment>): List<ShipmentRepresentation> =
        shipments.sortedByDescending { it.modificationTime }.map(::getShipmentRepresentation)

    private fun getShipmentRepresentation(shipment: Shipment): ShipmentRepresentation {
        return ShipmentRepresentation(
            carrier = shipment.carrier,
            shipmentDescription = shipment.shipmentDescription,
            carrierSupported = shipment.carrierSupported,
            trackingGenericUrl = shipment.trackingGenericUrl,
            trackingCustomUrl = shipment.trackingCustomUrl,
            trackingState = shipment.trackingState,
            trackingStateDetailed = shipment.trackingStateDetailed,
            trackingHistory = getTrackingRepresentationListForShipment(shipment)
        )
    }

    /**
     * A null history stays null rather than becoming an empty list. Steps are ordered by
     * carrierTimestamp, newest first. Each estimated date or time is formatted only when present,
     * so absent values stay null.
     */
    private fun getTrackingRepresentationListForShipment(shipment: Shipment): List<TrackingStepRepresentation>? =
        shipment.trackingHistory?.sortedByDescending(Tracking::carrierTimestamp)?.map {
            TrackingStepRepresentation(
                carrierTimestamp = it.carrierTimestamp,
                carrierMessage = it.carrierMessage,
                trackingState = it.trackingState,
                trackingStateDetailed = it.trackingStateDetailed,
                carrierTrackingLocationName = it.carrierTrackingLocation,
                carrierTrackingLocation = it.carrierTrackingLocation,
                estimatedDeliveryDate = it.estimatedDeliveryDate?.let { dateFormat.format(it) },
                estimatedDeliveryTimeFrom = it.estimatedDeliveryTimeFrom?.let { timeFormat.format(it) },
                estimatedDeliveryTimeTo = it.estimatedDeliveryTimeTo?.let { timeFormat.format(it) }
            )
        }

    fun convertToShippableRepresentation(shippable: Shippable): ShippableRepresentation {
        // EmptyOrder, and any Shippable not matched by the branches below, both map to the
        // EmptyOrderRepresentation object.
        return when (shippable) {
            is EmptyOrder -> EmptyOrderRepresentation
            is Order -> {
                OrderRepresentation(
                    orderId = shippable.orderId,
                    shopName = shippable.shopName,
                    orderDescription = shippable.orderDescription,
                    orderCreationTimestamp = shippable.orderCreationTimestamp,
                    orderModificationTimestamp = shippable.orderModificationTimestamp,
                    unreadMailCount = shippable.unreadMailCount ?: 0,
                    mailIds = shippable.mailUids,
                    shipments = getShipmentRepresentation(shippable.shipments)
                )
            }
            is Shipments -> {
                // Unlike the Order branch, this branch does not sort by modificationTime, so
                // shipments keep their input order.
                ShipmentsOnlyRepresentation(shipments = shippable.shipments.map { getShipmentRepresentation(it) })
            }
            else -> EmptyOrderRepresentation
        }
    }

    internal fun convertOrderAdShippableItemToMailListItem(
            adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
            orderInboxAdItem: OrderAdShippable
    ): MailListItem? {
        // The account lookup runs before the type check, so for both ad kinds an account for
        // accountUid must exist in preferences; otherwise !! throws a NullPointerException. Only
        // the inbox ad branch uses the looked-up id, while the PIBA branch takes accountId from
        // the item itself.
        val accountId = preferences.getAccount(orderInboxAdItem.accountUid)!!.id
        return when (orderInboxAdItem) {
            is OrderPibaAdItem -> {
                // Returns whatever the wrapper creates, which may be null given the return type,
                // with the AdType built from the item's mailType.
                val properties = toPibaProperties(orderInboxAdItem)
                adLoaderWrapper.createAdItem(AdType(properties.mailType), properties)
            }
            is OrderInboxAdItem -> MailListInboxAdItem(
                    id = orderInboxAdItem.adId,
                    accountId = accountId,
                    folderId = AD_TIMESTAMP,
                    mailType = orderInboxAdItem.mailType,
                    uuid = orderInboxAdItem.adUuid,
                    optOutUri = orderInboxAdItem.optOutUri,
                    iconUri = orderInboxAdItem.iconUri,
                    subject = orderInboxAdItem.subject,
                    previewText = orderInboxAdItem.previewText,
                    isRead = orderInboxAdItem.isRead,
                    sender = orderInboxAdItem.sender,
                    avatarIconUri = orderInboxAdItem.avatarIconUri,
                    contactColor = orderInboxAdItem.contactColor.takeIf { it != 0 }
                            ?: ColorGenerator.MATERIAL.getColor(orderInboxAdItem.sender.lowercase()),
                    isFallback = orderInboxAdItem.isFallback,
                    images = orderInboxAdItem.images
            )
        }
    }

    /**
     * Arguments are positional, so their order must follow the PibaAdProperties constructor.
     * AD_TIMESTAMP is the same constant the inbox ad branch passes as folderId.
     */
    private fun toPibaProperties(orderPibaAdItem: OrderPibaAdItem) = PibaAdProperties(
        orderPibaAdItem.accountId,
        AD_TIMESTAMP,
        orderPibaAdItem.mailType,
        AD_TRACK_AND_TRACE_ID,
        orderPibaAdItem.adUuid,
        orderPibaAdItem.adUnitId,
        orderPibaAdItem.showVisuals
    )

    companion object {
        // Shared by both ad branches, so every ad item built here carries the same fixed value.
        // AD_TRACK_AND_TRACE_ID is used only in the PIBA properties.
        private const val AD_TIMESTAMP = Long.MAX_VALUE - 1
        private const val AD_TRACK_AND_TRACE_ID = -1L
    }
}
