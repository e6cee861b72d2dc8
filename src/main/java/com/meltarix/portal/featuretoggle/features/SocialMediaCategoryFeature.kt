package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

/**
 * The smart inbox social media category; for accounts that have it active.
 */
class SocialMediaCategoryFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isSocialCategoryEnabled()

    override fun isAvailableForAccount(account: Account): Boolean =
        account.isSocialMediaCategoryActive

    override fun isEnabledByOverride(): Boolean =
        false
}
