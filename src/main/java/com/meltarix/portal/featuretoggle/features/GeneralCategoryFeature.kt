package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

/**
 * The smart inbox general category; every account may have it (the drawer shows it only beside another category).
 */
class GeneralCategoryFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isGeneralCategoryEnabled()

    override fun isAvailableForAccount(account: Account): Boolean =
        true

    override fun isEnabledByOverride(): Boolean =
        false
}
