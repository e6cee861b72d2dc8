/*
 * Feature toggle for inbox ad pre-bidding, driven only by the advertisement config block's pre-bid
 * flag; every account is eligible and the override check is fixed at false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AdvertisementConfigBlock

class CriteoInboxAdPreBiddingFeature(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // Queried on each call, so the result follows the current advertisement config.
        return advertisementConfigBlock.isCriteoPreBidEnabled()
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
