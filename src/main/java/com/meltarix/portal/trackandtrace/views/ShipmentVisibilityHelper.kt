/*
 * Decides which parts of a shipment view to show. It uses two facts worked out once at
 * construction: whether the carrier is known and supported, and whether either tracking URL is
 * valid.
 */
package com.meltarix.portal.trackandtrace.views

import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.SupportedCarrierDetector
import com.meltarix.portal.util.URLUtilWrapper

class ShipmentVisibilityHelper(
    shipment: ShipmentRepresentation,
    urlUtilWrapper: URLUtilWrapper
) {

    private val isKnownSupportedCarrier =
        SupportedCarrierDetector.isKnownSupportedCarrier(shipment.carrier, shipment.carrierSupported)

    val carrierUrlExists =
        urlUtilWrapper.isValidUrl(shipment.trackingGenericUrl) || urlUtilWrapper.isValidUrl(shipment.trackingCustomUrl)

    /**
     * The link and the logo need both facts to hold.
     */
    val isLinkVisible = carrierUrlExists && isKnownSupportedCarrier

    val isLogoVisible = isLinkVisible

    val isGenerallyVisible = isKnownSupportedCarrier

    val isStatusIndicatorVisible = isKnownSupportedCarrier

    val isInfoImageVisible = isKnownSupportedCarrier

    val isEstimatedDeliveryDateVisible = isKnownSupportedCarrier

    /**
     * An unsupported carrier that has a URL gets the link in the header instead, so the link never
     * shows in both places.
     */
    val isLinkInHeaderVisible = !isKnownSupportedCarrier && carrierUrlExists

    val isNewShipmentVisible = isKnownSupportedCarrier
}
