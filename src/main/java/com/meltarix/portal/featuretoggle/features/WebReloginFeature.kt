/*
 * Reports the web relogin toggle as a Feature. It is never enabled by override, and otherwise it
 * follows getWebLReloginEnabled from the web login config block.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.WebLoginConfigBlock

/**
 * Class for accessing Feature
 */
class WebReloginFeature(
        private val webLoginConfigBlock: WebLoginConfigBlock,
        private val preferences: Preferences
) : Feature {

    override fun isEnabledByOverride(): Boolean =
        false

    override fun isEnabledByConfig(): Boolean =
        webLoginConfigBlock.getWebLReloginEnabled()

    override fun isAvailableForAccount(account: Account): Boolean {
        // Availability is not decided per account, so every call throws IllegalStateException for
        // any account.
        throw IllegalStateException("Feature available not per account")
    }
}
