/*
 * Toggle for smart actions: the switch comes from the smart-inbox config block, and account
 * eligibility comes from the smart-inbox brand matcher.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

class SmartActionsFeature(
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        smartInboxConfigBlock.isSmartActionsEnabled()

    /**
     * Uses the same brand matcher as the other smart-inbox toggles, so a brand change there
     * affects all of them together.
     */
    override fun isAvailableForAccount(account: Account) = smartInboxAccountBrandMatcher.isAccountSupported(account)

    override fun isEnabledByOverride(): Boolean =
        false

}
