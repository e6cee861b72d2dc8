package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * Provides the capabilities of the account brand and the host app brand.
 */
class ModuleAccountCapabilities(private val accountBrand:Int, private val appBrand:Int) {

    private val upsellableBrands = setOf(5, 1, 2)

    /**
     * @return true when upsell is enabled.
     * Only accounts of an upsellable brand with a matching app brand can be upsold.
     */
    fun upsellEnabled():Boolean {
        // Both checks must pass: the account brand has to be in the upsellable set and the app
        // brand has to match it.
        return upsellableBrands.contains(accountBrand) && BrandHelper.isAppBrandMatchingBrand(accountBrand, appBrand)
    }
}
