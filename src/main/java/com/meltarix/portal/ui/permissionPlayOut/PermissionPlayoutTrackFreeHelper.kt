/*
 * Decides whether the track-free upsell can be offered for an account, and supplies the purchase
 * URL built from the MAIL_TRACK_FREE entry point.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

class PermissionPlayoutTrackFreeHelper (
        private val iapWrapper: IapWrapper,
        private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
        private val featureManager: FeatureManager
) {

    fun getMobilePurchaseUrl() = "https://intercept.invalid/${EntryPoint.MAIL_TRACK_FREE}"

    fun isTrackFreeUpsellAvailable(account: Account): Boolean? {
        // Yields null, not false, when Google Play services are unavailable. Otherwise it is true
        // only if IAP_UPSELLING is active for the account and the account's track-free entry point
        // is available. Both checks run before they are combined.
        return if(playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
        val isFeatureActivated = featureManager.isFeatureActivatedForAccount(account.id, FeatureEnum.IAP_UPSELLING)
        val isPurchaseAvailable = iapWrapper.isEntryPointAvailableBlocking(
            EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_TRACK_FREE))

        isFeatureActivated && isPurchaseAvailable }
    else {
            return null
    }
    }
}
