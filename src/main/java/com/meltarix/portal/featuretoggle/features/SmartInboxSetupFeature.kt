/*
 * Toggle for the smart-inbox settings screen: the smart-inbox config block's settings flag turns
 * it on, and accounts are filtered by the smart-inbox brand matcher.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

class SmartInboxSetupFeature(
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isSmartInboxSettingsEnabled()

    /**
     * Any account the brand matcher rejects gets no smart-inbox setup, whatever the config says.
     */
    override fun isAvailableForAccount(account: Account) = smartInboxAccountBrandMatcher.isAccountSupported(account)

    override fun isEnabledByOverride(): Boolean =
        false
}
