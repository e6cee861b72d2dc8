package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

/**
 * The smart inbox wizard's entry in the navigation drawer; for accounts of the brands the wizard
 * supports.
 */
class SmartInboxWizardDrawerEntryFeature(
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isSmartInboxWizardDrawerEntryEnabled()

    override fun isAvailableForAccount(account: Account): Boolean =
        smartInboxAccountBrandMatcher.isAccountSupported(account)

    override fun isEnabledByOverride(): Boolean =
        false
}
