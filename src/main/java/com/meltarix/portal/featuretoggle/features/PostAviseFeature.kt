/*
 * Toggle for the post-avise feature: the features config block supplies the switch, and the brand
 * matcher decides which accounts qualify.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher

class PostAviseFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher
) : Feature {
    override fun isEnabledByConfig(): Boolean =
                featuresConfigBlock.isPostAviseEnabled

            /**
             * Eligibility rests entirely on the brand matcher, so changing which brands qualify
             * means changing the matcher, not this class.
             */
            override fun isAvailableForAccount(account: Account) = postAviseAccountBrandMatcher.isAccountSupported(
                account
            )

            override fun isEnabledByOverride(): Boolean =
                false
}
