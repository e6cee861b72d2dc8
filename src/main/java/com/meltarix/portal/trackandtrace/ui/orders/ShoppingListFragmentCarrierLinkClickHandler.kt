/*
 * Adapts a three-string callback to the fragment by forwarding carrier name, tracking id and deep
 * link unchanged to onCarrierLinkClicked.
 */
package com.meltarix.portal.trackandtrace.ui.orders

internal class ShoppingListFragmentCarrierLinkClickHandler(private val fragment: ShoppingListFragment) :
    (String?, String?, String?) -> Unit {
    override fun invoke(carrierName: String?, trackingId: String?, carrierDeepLink: String?) =
        fragment.onCarrierLinkClicked(carrierName, trackingId, carrierDeepLink)
}
