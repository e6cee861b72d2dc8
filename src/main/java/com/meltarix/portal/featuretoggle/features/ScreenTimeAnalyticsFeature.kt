/*
 * Toggle for screen-time tracking: the analytics config block supplies the flag, any account
 * qualifies, and the override is fixed to false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AnalyticsConfigBlock

class ScreenTimeAnalyticsFeature(private val analyticsConfigBlock: AnalyticsConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean =
        analyticsConfigBlock.isScreenTimeTrackingEnabled()

    override fun isAvailableForAccount(account: Account) = true

    override fun isEnabledByOverride(): Boolean =
        false
}
