/*
 * Feature toggle whose config state comes from AppMonConfigBlock on each call, available to every
 * account and never turned on through a local override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AppMonConfigBlock

class AppMonFeature(private val appMonConfigBlock: AppMonConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return appMonConfigBlock.isAppMonEnabled()
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
