/*
 * Reports the web login toggle as a Feature. It is never enabled by override, and otherwise it
 * follows the web login config block's enabled flag.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.WebLoginConfigBlock

/**
 * Class for accessing Feature
 */
class WebLoginFeature(
        private val webLoginConfigBlock: WebLoginConfigBlock,
        private val preferences: Preferences
) : Feature {

    override fun isEnabledByOverride(): Boolean =
        false

    override fun isEnabledByConfig(): Boolean =
        webLoginConfigBlock.getWebLoginEnabled()

    override fun isAvailableForAccount(account: Account): Boolean {
        // The toggle is global only, so a call with any account throws IllegalStateException
        // instead of returning a value.
        throw IllegalStateException("Feature available not per account")
    }
}
