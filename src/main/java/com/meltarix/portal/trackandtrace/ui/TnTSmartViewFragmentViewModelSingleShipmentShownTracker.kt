/*
 * A suspend block that reports a shown shopping view for a shippable. It picks a display type from
 * the first shipment and passes it, with folder, account and mail from the view model, to the
 * tracking helper.
 */
package com.meltarix.portal.trackandtrace.ui

import com.meltarix.portal.trackandtrace.ShippableRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.util.URLUtilWrapper
import kotlinx.coroutines.CoroutineScope

internal class TnTSmartViewFragmentViewModelSingleShipmentShownTracker(
    private val shippableWithSingleShipment: ShippableRepresentation,
    private val viewModel: TnTSmartViewFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shipments = shippableWithSingleShipment.provideShipments()
        // first() throws if the shippable has no shipments, so at least one is required.
        val shipmentVisibilityHelper = ShipmentVisibilityHelper(shipments.first(), URLUtilWrapper())
        // Order matters: a visible header link wins, so if both flags are true the type is
        // CATEGORY_LINK; with neither set it falls back to CATEGORY.
        val displayType = when {
            shipmentVisibilityHelper.isLinkInHeaderVisible -> TrackAndTraceTrackingHelper.TnTSmartDisplayType.CATEGORY_LINK
            shipmentVisibilityHelper.isNewShipmentVisible -> TrackAndTraceTrackingHelper.TnTSmartDisplayType.CATEGORY_LINK_TRACKING
            else -> TrackAndTraceTrackingHelper.TnTSmartDisplayType.CATEGORY
        }
        viewModel.trackingHelper.trackShoppingViewWasShown(
            viewModel.callingFolder,
            viewModel.accountId,
            viewModel.mailId,
            shippableWithSingleShipment,
            displayType
        )
    }
}
