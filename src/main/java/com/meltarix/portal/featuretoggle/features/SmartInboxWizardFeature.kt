/*
 * Toggle for the smart-inbox wizard, switched on by the wizard flag in the smart-inbox config
 * block and limited to accounts the smart-inbox brand matcher accepts.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

class SmartInboxWizardFeature(
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isSmartInboxWizardEnabled()

    override fun isAvailableForAccount(account: Account) = smartInboxAccountBrandMatcher.isAccountSupported(account)

    override fun isEnabledByOverride(): Boolean =
        false
}
