/*
 * Exposes the traffic control flag from FeaturesConfigBlock through the Feature interface, with no
 * override path.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class TrafficControlFeature(
        private val configBlock: FeaturesConfigBlock
) : Feature {

    override fun isEnabledByConfig(): Boolean = configBlock.isTrafficControlEnabled
    /**
     * The account is ignored, so availability matches the config flag for every account.
     */
    override fun isAvailableForAccount(account: Account): Boolean = configBlock.isTrafficControlEnabled
    override fun isEnabledByOverride(): Boolean = false
}
