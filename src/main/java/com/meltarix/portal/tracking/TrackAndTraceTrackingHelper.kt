/*
 * Builds analytics pixel labels for parcel-tracking smart-service events in mails and sends them
 * through the mail module tracker. The main path walks each shipment of a shippable, building
 * pipe-separated fields for carrier, display type, delivery state and logo visibility, then joins
 * them into one query-style label. The two shown events also increment the smart inbox view
 * counter. Folder types come from the folder helper, except for detail and category events, which
 * use the orders folder type.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShippableRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.util.URLUtilWrapper
import dagger.Reusable
import java.util.Locale

@Reusable
@Suppress("LongParameterList")
class TrackAndTraceTrackingHelper(
    private val tracker: MailModuleTracker,
    private val urlUtilWrapper: URLUtilWrapper,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val folderHelperWrapper: FolderHelperWrapper
) {

    companion object {
        // 11 is the track and trace folder type
        val LABEL_CATEGORY_TNT: String = MailListTrackerHelper.folderTypeToPixelLabel(FolderTypes.FOLDER_TYPE_ORDERS, false)
    }

    /**
     * When displayType is given, it is written once and no per-shipment types are added. Otherwise
     * each shipment contributes a type derived from its visibility. For example, two shipments
     * with carriers A and B give smartshipper=A|B.
     */
    suspend fun trackShoppingViewWasShown(callingFolder: Folder, accountId: Long, mailId: Long, shippable: ShippableRepresentation, displayType: TnTSmartDisplayType?) {
        val shopName = if (shippable is OrderRepresentation) shippable.shopName else ""
        val carrierBuilder = StringBuilder()
        val logoBuilder = StringBuilder()
        val trackingStatusBuilder = StringBuilder()
        val trackingTypeBuilder = StringBuilder()

        if (displayType != null) {
            trackingTypeBuilder.append(displayType.value)
        }

        val shipmentSize = shippable.provideShipments().size
        for (i in 0 until shipmentSize) {
            val shipment = shippable.provideShipments()[i]
            val visibilityHelper = ShipmentVisibilityHelper(shipment, urlUtilWrapper)
            // The separator goes before every shipment except the first, so three shipments yield
            // "x|y|z" and a single shipment gets no pipe.
            val separator = if (shipmentSize > 1 && i != 0) "|" else ""

            carrierBuilder.append(separator).append(shipment.carrier)
            if (displayType == null) {
                trackingTypeBuilder.append(separator).append(getSmartDisplayType(visibilityHelper))
            }
            trackingStatusBuilder.append(separator).append(getLabelForTracking(shipment.trackingState, shipment.trackingStateDetailed))
            logoBuilder.append(separator).append(if (visibilityHelper.isLogoVisible) "1" else "0")
        }

        var logoTracked = logoBuilder.toString()
        // With no shipments the logo field would be empty, so it falls back to "0" to keep the
        // label populated.
        if (StringUtils.isEmpty(logoTracked)) {
            logoTracked = "0"
        }

        var parameters = ""
        // The parcel-tracking feature parameters are added only for exactly one shipment that has
        // a non-empty generic tracking URL.
        if (shipmentSize == 1) {
            val shipment = shippable.provideShipments()[0]

            if (!shipment.trackingGenericUrl.isNullOrEmpty()) {
                parameters = "&feature=parceltracking&trackingtype=view&contentposition=smartservicenba"
            }
        }

        // shopName is empty for shippables that are not an OrderRepresentation.
        val pixelLabel = "smartshipper=$carrierBuilder&smartdisplaytype=$trackingTypeBuilder&smartshop=$shopName&smartdeliverystate=$trackingStatusBuilder&smartlogo=$logoTracked$parameters&smartcategory=${LABEL_CATEGORY_TNT}"
        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_SHOWN, folderHelperWrapper.getFolderType(callingFolder), mailId, accountId, pixelLabel)
        smartInboxViewCounter.incrementTrackAndTraceSmartServiceShown()
    }

    /**
     * Returns an empty string for a null or "UNKNOWN" state, even when a detailed state exists.
     * Otherwise it returns the lowercased state plus an optional "_detailed" part, so "DELIVERED"
     * and "HOME" give "delivered_home". Locale.US keeps the lowercasing independent of the device
     * locale.
     */
    private fun getLabelForTracking(trackingState: String?, trackingStateDetailed: String?): String {
        val builder = StringBuilder()
        if (trackingState != null && trackingState != "UNKNOWN") {
            builder.append(trackingState.lowercase(Locale.US))
            if (trackingStateDetailed != null && trackingStateDetailed.isNotEmpty()) {
                builder.append("_").append(trackingStateDetailed.lowercase(Locale.US))
            }
        }

        return builder.toString()
    }

    /**
     * Overload for a display without shipment data: shipper, shop and delivery state stay empty
     * and the logo is fixed at "0".
     */
    suspend fun trackShoppingViewWasShown(callingFolder: Folder, accountId: Long, mailId: Long, displayType: TnTSmartDisplayType) {
        val trackingTypeBuilder: StringBuilder = StringBuilder().append(displayType.value)
        val pixelLabel = "smartshipper=&smartdisplaytype=$trackingTypeBuilder&smartshop=&smartdeliverystate=&smartlogo=0&smartcategory=${LABEL_CATEGORY_TNT}"
        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_SHOWN, folderHelperWrapper.getFolderType(callingFolder), mailId, accountId, pixelLabel)
        smartInboxViewCounter.incrementTrackAndTraceSmartServiceShown()
    }

    /**
     * Order of checks matters: general visibility wins over the header link, so a shipment with
     * both gets "category_link_tracking". The returned strings match the TnTSmartDisplayType
     * values.
     */
    private fun getSmartDisplayType(shipmentVisibilityHelper: ShipmentVisibilityHelper): String {
        return when {
            shipmentVisibilityHelper.isGenerallyVisible -> {
                "category_link_tracking"
            }

            shipmentVisibilityHelper.isLinkInHeaderVisible -> {
                "category_link"
            }

            else -> {
                "category"
            }
        }
    }

    /**
     * Always reports the orders folder type and does not touch the smart inbox view counter.
     */
    suspend fun trackShoppingViewDetailWasShown(accountId: Long, mailId: Long, shipment: ShipmentRepresentation, shopName: String?) {
        val pixelLabel = "smartshipper=${shipment.carrier}&smartshop=$shopName"
        tracker.trackSingleMailAction(MailTrackerSections.TNT_SMART_SERVICE_SHIPPER_DETAILS_SHOWN, FolderTypes.FOLDER_TYPE_ORDERS, mailId, accountId, pixelLabel)
    }

    /**
     * Sends no pixel label, only the section, orders folder type and mail identifiers.
     */
    suspend fun trackCategoryClick(accountId: Long, mailId: Long) {
        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK, FolderTypes.FOLDER_TYPE_ORDERS, mailId, accountId)
    }

    suspend fun trackCarrierLinkClicked(callingFolder: Folder, smartShipper: String?, shopname: String?, accountId: Long, mailId: Long) {
        // A null shipper becomes an empty string, while shopname is inserted by the string
        // template as it is.
        val pixelLabel = "smartsource=mail&smartshipper=${if(smartShipper != null) smartShipper else ""}&smartshop=$shopname&feature=parceltracking&trackingtype=click&contentposition=smartservicenba&smartcategory=${LABEL_CATEGORY_TNT}"
        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_LINK_CLICK, folderHelperWrapper.getFolderType(callingFolder), mailId, accountId, pixelLabel)
    }

    /**
     * Each value string is what ends up in the smartdisplaytype field of the label.
     */
    enum class TnTSmartDisplayType(val value: String) {
        CATEGORY_LINK_TRACKING("category_link_tracking"),
        CATEGORY_LINK("category_link"),
        CATEGORY("category")
    }
}
