/*
 * Supplies the Cocos library with what it needs to fetch the FAQ configuration: a context, the
 * lookup endpoint and the bundle id. The context comes from the prefilled builder of
 * ModuleCocosContextProvider, which receives the device class string, the accounts, package info
 * and app settings. Endpoint and bundle id are read from string resources on each call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class FaqCocosSetup(private val context: Context, accounts: Array<OnlineStorageAccount>, packageInformation: PackageInformation, appSettingsPreferences: AppSettingsPreferences) :
    ModuleCocosContextProvider(
        context.resources.getString(R.string.cloud_device_class),
        accounts,
        packageInformation.packageInfo,
        packageInformation,
        appSettingsPreferences
    ),
    CocosConfiguration {

    /**
     * A new context is built on every call.
     */
    override fun getCocosContext(): CocosContext = getPreFilledBuilder().build()

    override fun getCocosEndpointUrl(): String = context.getString(R.string.cloud_generic_cocos_lookup_url)

    override fun getCocosBundleId(): String = context.getString(R.string.cloud_faq_cocos_bundleid)
}
