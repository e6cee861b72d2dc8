/*
 * Supplies the Cocos settings for in-app purchases. The context comes from the pre-filled builder
 * of ModuleCocosContextProvider, which is fed the device class string, accounts, package info and
 * app settings. The endpoint URL and bundle id are read from string resources.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class IapCocosConfiguration(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences,
) : ModuleCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInformation.getPackageInfo(),
    packageInformation,
    appSettingsPreferences,
),
    CocosConfiguration {

    /**
     * Each call builds a new CocosContext from the superclass's pre-filled builder.
     */
    override fun getCocosContext(): CocosContext {
        return getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }

    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_iap_cocos_bundle_id)
    }
}
