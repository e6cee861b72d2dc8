/*
 * Decides whether the one-inbox feature is on, using a flag from the features config block and two
 * flags on the account, while the override is fixed to false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences

class OneInboxFeature(private val configBlock: FeaturesConfigBlock, private val oneInboxPreferences: OneInboxPreferences) :
    Feature {
    override fun isEnabledByConfig(): Boolean =
        configBlock.isOneInboxEnabled

    override fun isEnabledByOverride(): Boolean =
        false

    /**
     * An account qualifies only when it is both active for one inbox and has chosen it; either
     * flag alone is not enough.
     */
    override fun isAvailableForAccount(account: Account) = account.isOneInboxActive && account.isOneInboxChosen
}
