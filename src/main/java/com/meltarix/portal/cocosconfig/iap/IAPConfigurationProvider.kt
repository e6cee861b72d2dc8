/*
 * Assembles the IAP Cocos configuration from current app state. getCocosConfiguration takes a
 * snapshot of the device class, pay-mail status, ad-free ownership, accounts and package info. It
 * hands them to a new MailCocosConfigProvider and wraps that, with the lookup endpoint, in an
 * IAPCocosConfiguration. Each call builds new objects, so later changes in that state are seen
 * only on another call.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import dagger.Reusable
import de.web.mobile.android.mail.R
import timber.log.Timber

@Reusable
class IAPConfigurationProvider(
    private val context: Context,
    private var preferences: Preferences,
    private var versionCodeProvider: VersionCodeProvider,
    private var payMailManager: PayMailManager,
    private var cocosBucketProvider: CocosBucketProvider,
    private var billingUserInventory: BillingUserInventory
) {
    /**
     * Returns null rather than a configuration whose bundle id resource is empty, so callers must
     * handle having no configuration.
     */
    fun getCocosConfiguration(): CocosConfiguration? {
        val endpointUrl = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)
        val isPayMail = payMailManager.isPayMailCustomer()
        val isAdFree = billingUserInventory.hasProduct(BillingProduct.ADFREE)
        val accounts = preferences.accounts
        // Null when the package lookup fails, and passed on to the provider as is.
        val packageInfo = getPackageInfo()

        val mailCocosConfigProvider = MailCocosConfigProvider(
            deviceClass, isPayMail, isAdFree,
            accounts, packageInfo, versionCodeProvider, preferences, cocosBucketProvider
        )

        val result = IAPCocosConfiguration(context, endpointUrl, mailCocosConfigProvider)

        // Only the bundle id from the resources is checked
        return if (result.cocosBundleId.isNotEmpty()) {
            result
        } else null
    }

    /**
     * Looks up this app's own package with flags 0. A NameNotFoundException is logged and turned
     * into null rather than thrown.
     */
    private fun getPackageInfo(): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Could not retrieve package info of our app")
            null
        }
    }
}
