/*
 * Feature toggle for the login verification prompt that the config never enables and that exposes
 * no per-account availability.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class LoginVerificationPromptFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // Hard-wired off, so this feature can only be turned on through the override below.
        return false
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        throw IllegalStateException("Feature available not per account")
    }

    override fun isEnabledByOverride(): Boolean {
        // The local preference key defaults to false, so the prompt stays off until that flag has
        // been stored as true.
        return preferences.preferences.getBoolean("debug_login_verification_prompt_enabled", false)
    }
}
