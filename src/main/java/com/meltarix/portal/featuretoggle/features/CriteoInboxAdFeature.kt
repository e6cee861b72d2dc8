/*
 * Feature toggle for an inbox ad whose config state is asked of AdvertisementConfigBlock on each
 * call; it applies to all accounts and never reports an override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AdvertisementConfigBlock

class CriteoInboxAdFeature(private val advertisementConfigBlock: AdvertisementConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return advertisementConfigBlock.isCriteoInboxAdEnabled()
    }
    /**
     * Ad display here does not depend on any property of the account passed in.
     */
    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
