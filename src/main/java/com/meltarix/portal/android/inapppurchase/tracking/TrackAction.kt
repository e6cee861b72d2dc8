package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Enum class, which contains the possible events fired in the In-App-Purchase module.
 * The current list is:
 *
 * - VIEW_LANDING_PAGE - signals that the In-App-Purchase has started
 * - ACTION_EXIT - Action when leaving the In-App-Purchase
 * - ACTION_PURCHASE - Action when a purchase is started
 * - EVENT_PURCHASE_SUCCESS - Successful purchase result from Google Play
 * - EVENT_PURCHASE_CANCELED_BY_USER - Purchase could not be completed on Google Play because
 * the user cancelled it.
 * - EVENT_PURCHASE_FAILED - A purchase flow has failed.
 */
enum class TrackAction {
    /**
     * The order here is only the declaration order and is not used for anything else in these
     * files.
     */
    VIEW_LANDING_PAGE,
    ACTION_EXIT,
    ACTION_PURCHASE,
    EVENT_PURCHASE_SUCCESS,
    EVENT_PURCHASE_CANCELED_BY_USER,
    EVENT_PURCHASE_FAILED,
}
