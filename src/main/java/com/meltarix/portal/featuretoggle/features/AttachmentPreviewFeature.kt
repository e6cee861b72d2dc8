/*
 * Feature toggle for attachment previews that has no account-specific or local override logic.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class AttachmentPreviewFeature(private val configBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean {
        // Read on every call rather than cached, so a refreshed config block takes effect without
        // rebuilding this object.
        return configBlock.isAttachmentPreviewEnabled
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
