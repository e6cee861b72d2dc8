/*
 * Feature toggle for forcing an app update, read from the features config block, open to every
 * account and with no local override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class ForceAppUpdateFeature(private val configBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // Not cached, so a refreshed config value applies on the next check.
        return configBlock.isForceAppUpdateEnabled
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
