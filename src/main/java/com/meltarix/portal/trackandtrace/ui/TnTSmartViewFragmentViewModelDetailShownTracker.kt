/*
 * A suspend block, run in a coroutine, that reports a shown shipment detail through the view
 * model's tracking helper, reading account, mail and shop name from the view model when it runs.
 */
package com.meltarix.portal.trackandtrace.ui

import com.meltarix.portal.trackandtrace.views.ShipmentViewData
import kotlinx.coroutines.CoroutineScope

internal class TnTSmartViewFragmentViewModelDetailShownTracker(
    private val shipmentViewData: ShipmentViewData?,
    private val viewModel: TnTSmartViewFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No shipment data, or data without a shipment, means nothing is tracked.
        shipmentViewData?.shipment?.let { shipment ->
            viewModel.trackingHelper.trackShoppingViewDetailWasShown(
                viewModel.accountId,
                viewModel.mailId,
                shipment,
                viewModel.orderShopName
            )
        }
    }
}
