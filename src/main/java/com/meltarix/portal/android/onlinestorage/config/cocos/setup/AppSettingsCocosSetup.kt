/*
 * Exposes the module context provider through the CocosConfiguration interface, using app
 * resources. The device class string comes from resources and the package info from
 * PackageInformation. The context, endpoint URL and bundle id are produced when they are asked
 * for.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.setup

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class AppSettingsCocosSetup(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences
) : ModuleCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInformation.packageInfo,
    packageInformation,
    appSettingsPreferences
), CocosConfiguration {

    /**
     * Builds a fresh context on each call, so the locale and bucket preference are read at call
     * time.
     */
    override fun getCocosContext(): CocosContext {
        return getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }

    /**
     * The bundle id comes from a string resource specific to app settings, while the endpoint
     * above uses the generic lookup URL resource.
     */
    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_app_settings_cocos_bundle_id)
    }
}
