/*
 * Feature toggle for the highlight module, read from the features config block, available to all
 * accounts and never overridden locally.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class HighlightModuleFeature(private val featuresConfigBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // The same flag also gates BreakingNewsAlwaysSubscribed.
        return featuresConfigBlock.isHighlightModuleEnabled
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
