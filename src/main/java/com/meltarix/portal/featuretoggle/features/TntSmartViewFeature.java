/*
 * Feature toggle for the TNT smart view: never forced on by override, switched by the smart inbox
 * configuration, and offered only to accounts whose orders category is active.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.manager.SmartInboxConfigBlock;

class TntSmartViewFeature implements Feature {

    private final SmartInboxConfigBlock smartInboxConfigBlock;

    public TntSmartViewFeature(SmartInboxConfigBlock smartInboxConfigBlock) {
        this.smartInboxConfigBlock = smartInboxConfigBlock;
    }

    @Override
    public boolean isEnabledByOverride() {
        return false;
    }

    @Override
    public boolean isEnabledByConfig() {
        return smartInboxConfigBlock.isTntSmartViewEnabled();
    }

    @Override
    public boolean isAvailableForAccount(Account account) {
        // Dereferences the account, so a null account throws a NullPointerException.
        return account.isOrdersCategoryActive();
    }
}
