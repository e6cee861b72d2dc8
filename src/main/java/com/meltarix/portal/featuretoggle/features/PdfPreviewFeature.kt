/*
 * Toggle for previewing PDF attachments: the features config block supplies the flag, every
 * account is eligible, and the override is fixed to false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class PdfPreviewFeature(private val featuresConfigBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean =
        featuresConfigBlock.isPdfAttachmentPreviewEnabled

    override fun isAvailableForAccount(account: Account) = true

    override fun isEnabledByOverride(): Boolean =
        false
}
