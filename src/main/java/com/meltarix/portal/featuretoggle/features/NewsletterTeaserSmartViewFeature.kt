/*
 * Feature toggle for the newsletter teaser smart view, enabled through the smart inbox config
 * block.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

class NewsletterTeaserSmartViewFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return smartInboxConfigBlock.isNewsletterTeaserSmartViewEnabled()
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        // Inverse of NewsletterSmartViewFeature's check, e.g. an account whose newsletter is
        // active qualifies there but not here.
        return !account.isSmartInboxNewsletterActive
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
