/*
 * Feature toggle for in-app purchase upselling, taking its config state from the features config
 * block.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class IapUpsellingFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val context: Context,
    private val preferences: Preferences
) : Feature {
    override fun isEnabledByConfig(): Boolean {
        return featuresConfigBlock.isIapUpsellingEnabled
    }



    override fun isAvailableForAccount(account: Account): Boolean {
        // Compares the app brand name of the account's brand with that of the brand detected from
        // this app's package name, and also requires the account's IAP id property to be non-null,
        // e.g. an account from another brand gives false.
        return Brand.getAppBrandName(account.brand) == Brand.getAppBrandName(BrandHelper.detectBrand(context.packageName)) && account.obfuscatedUserIdForIAP !=null
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
