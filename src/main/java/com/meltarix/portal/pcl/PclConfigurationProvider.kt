/*
 * Builds the CocosPCLConfiguration for the PCL library from app resources, this app's package info
 * and the user's billing state. getPclConfiguration gathers these into a MailCocosConfigProvider
 * and wraps it, together with the view counter and the feature manager, in a MailPclConfiguration.
 */
package com.meltarix.portal.pcl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.Context
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import dagger.Reusable
import de.web.mobile.android.mail.R
import timber.log.Timber

@Reusable
class PclConfigurationProvider(
    private var context: Context,
    private var preferences: Preferences,
    private var versionCodeProvider: VersionCodeProvider,
    private var smartInboxViewCounter: SmartInboxViewCounter,
    private var cocosBucketProvider: CocosBucketProvider,
    private var billingUserInventory: BillingUserInventory,
    private var featureManager: FeatureManager
) {
    internal fun getPclConfiguration(payMailManager: PayMailManager, accounts: Array<Account>): CocosPCLConfiguration {
        val cocosLookUpUrl = context.getString(R.string.cocosLookUpURL)
        val deviceType = context.getResources().getString(R.string.deviceclass)
        // Package info stays null when the package manager cannot find this app's own package; the
        // error is logged and the configuration is still built.
        var packageInfo: PackageInfo?
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Could not retrieve package info of our app")
            packageInfo = null
        }

        // The second and third arguments pass whether the user is a pay-mail customer and whether
        // they own the ad-free product.
        val config = MailCocosConfigProvider(
            deviceType,
            payMailManager.isPayMailCustomer,
            billingUserInventory.hasProduct(BillingProduct.ADFREE),
            accounts,
            packageInfo,
            versionCodeProvider,
            preferences,
            cocosBucketProvider
        )

        // The look-up URL read from resources goes to the wrapper, not to the config provider.
        return MailPclConfiguration(cocosLookUpUrl, smartInboxViewCounter, featureManager, config)
    }
}
