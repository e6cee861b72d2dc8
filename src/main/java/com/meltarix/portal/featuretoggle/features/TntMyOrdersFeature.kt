package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

/**
 * The "My orders" view of track and trace; for accounts whose orders category is active.
 */
class TntMyOrdersFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isTntMyOrdersViewEnabled()

    override fun isAvailableForAccount(account: Account): Boolean =
        account.isOrdersCategoryActive

    override fun isEnabledByOverride(): Boolean =
        false
}
