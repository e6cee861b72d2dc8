/*
 * App-wide feature toggle for login verification, read from the features config block, with no
 * override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class LoginVerificationFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return featuresConfigBlock.isLoginVerificationEnabled
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        // Has no per-account state, so asking availability for an account throws
        // IllegalStateException; callers must check only the config and override paths.
        throw IllegalStateException("Feature available not per account")
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
