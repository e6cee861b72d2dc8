/*
 * Feature toggle for the newsletter smart view, enabled through the smart inbox config block.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock

class NewsletterSmartViewFeature(private val smartInboxConfigBlock: SmartInboxConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return smartInboxConfigBlock.isNewsletterSmartViewEnabled()
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        // True only for accounts whose smart inbox newsletter is active;
        // NewsletterTeaserSmartViewFeature checks the opposite, so an account qualifies for
        // exactly one of the two.
        return account.isSmartInboxNewsletterActive
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
