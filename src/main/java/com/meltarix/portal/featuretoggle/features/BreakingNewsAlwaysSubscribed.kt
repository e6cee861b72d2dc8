/*
 * Feature toggle for always-subscribed breaking news, gated by two flags of the shared features
 * config block; every account qualifies and there is no override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class BreakingNewsAlwaysSubscribed(private val configBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // Both flags must be true, so disabling the highlight module also disables this, e.g.
        // highlight false with subscribed true yields false.
        return configBlock.isHighlightModuleEnabled && configBlock.isBreakingNewsAlwaysSubscribed
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
