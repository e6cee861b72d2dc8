/*
 * Toggle for the swipe-to-upsell ad, enabled through its own config block and limited to accounts
 * whose brand belongs to the same app as the running package.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock

class Swipe2UpsellFeature(
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
    private val context: Context
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        swipe2UpsellConfigBlock.isSwipe2UpsellEnabled()

    override fun isAvailableForAccount(account: Account): Boolean {
        val accountBrand = account.brand
        val appBrand = BrandHelper.detectBrand(context.packageName)
        // Brands are compared by their app brand name rather than directly, so two different
        // brands that map to the same app brand name still match. The app side is detected from
        // the package name on every call.
        return Brand.getAppBrandName(accountBrand) == Brand.getAppBrandName(appBrand)
    }

    override fun isEnabledByOverride(): Boolean =
        false
}
