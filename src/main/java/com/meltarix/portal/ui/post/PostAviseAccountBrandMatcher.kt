/*
 * Checks whether an account can use the post feature and whether it belongs to the brand of the
 * running app.
 */
package com.meltarix.portal.ui.post

import android.app.Application

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper

import dagger.Reusable

@Reusable
class PostAviseAccountBrandMatcher(private val application: Application) {
    fun isAccountSupported(account: Account): Boolean {
        // Only accounts with isWEBDE or isGMXNet set qualify, and only when their country code is
        // DE, compared ignoring case.
        val isCountryDE = account.countryCodeIso.equals("DE", true)
        return (account.isWEBDE && isCountryDE) || (account.isGMXNet && isCountryDE)
    }

    fun isAccountFromAppBrand(account: Account): Boolean {
        // Compares app brand names rather than Brand values.
        return Brand.getAppBrandName(BrandHelper.detectBrand(application)) == Brand.getAppBrandName(account.brand)
    }
}
