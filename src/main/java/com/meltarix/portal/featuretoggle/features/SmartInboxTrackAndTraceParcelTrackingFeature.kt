/*
 * Toggle for parcel tracking in the smart inbox: config and override both return true, so the
 * account's track-and-trace flag is what varies.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature

class SmartInboxTrackAndTraceParcelTrackingFeature : Feature {

    override fun isAvailableForAccount(account: Account): Boolean {
        return account.isTrackAndTraceActive
    }

    override fun isEnabledByConfig(): Boolean =
        true

    override fun isEnabledByOverride(): Boolean =
        true
}
