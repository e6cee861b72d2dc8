package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

/**
 * The smart inbox newsletter category; for accounts that have it active.
 */
class NewsletterCategoryFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isNewsletterCategoryEnabled()

    override fun isAvailableForAccount(account: Account): Boolean =
        account.isSmartInboxNewsletterActive

    override fun isEnabledByOverride(): Boolean =
        false
}
