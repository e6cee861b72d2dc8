/*
 * App-wide feature toggle for full-text search that takes its state from the features config block
 * and has no override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class FullTextSearchFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return featuresConfigBlock.isFullTextSearchEnabled
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        // Scoped to the whole app rather than to an account, so any caller that asks per account
        // gets an IllegalStateException instead of a boolean.
        throw IllegalStateException("Feature available not per account")
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
