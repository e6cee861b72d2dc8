/*
 * Feature toggle for an inbox ad whose config state comes from the advertisement config block on
 * every call; availability does not depend on the account, and the override check always returns
 * false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AdvertisementConfigBlock

class GoogleInboxAdFeature(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return advertisementConfigBlock.isGoogleInboxAdEnabled()
    }
    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
