/*
 * Feature toggle read from the features config block's NetId flag, available to every account and
 * never overridden locally.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class NetIdFeature(private val configBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return configBlock.isNetIdFeatureEnabled
    }
    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
