/*
 * Feature toggle for tracking mail sync errors, driven by the analytics config block rather than
 * the features block; every account qualifies and no override exists.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AnalyticsConfigBlock

class MailSyncErrorTrackingFeature(private val analyticsConfigBlock: AnalyticsConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return analyticsConfigBlock.isMailSyncErrorTrackingEnabled
    }
    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
