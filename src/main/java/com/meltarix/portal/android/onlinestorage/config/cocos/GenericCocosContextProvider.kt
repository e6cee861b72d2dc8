/*
 * Assembles a CocosContextBuilder prefilled with app, device, locale and build data, plus one
 * Account for each entry of the accounts array. getPreFilledBuilder first sets fixed and
 * system-derived values. It then refines the brand from the package name when package info exists,
 * and hands each account to the subclass's getCocosAccount. The builder is returned unbuilt, so
 * callers can add to it before calling build.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale
import java.util.MissingResourceException

private const val APP_NAME = "file"

abstract class GenericCocosContextProvider<T> internal constructor(
    private val deviceClass: String,
    private val accounts: Array<T>,
    private val packageInfo: PackageInfo?,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
)  {
    fun getPreFilledBuilder(): CocosContextBuilder {
        val cocosContextBuilder = CocosContextBuilder()

        // Joins language and country with an underscore, so German in Germany gives "de_DE" and a
        // locale with no country gives "de_".
        val locale = with(Locale.getDefault()) { "${language}_$country" }
        cocosContextBuilder.setAppName(APP_NAME)
        cocosContextBuilder.setDebug(HostBuildConfig.isDebug())
        cocosContextBuilder.setDeviceType(deviceClass)
        // UNKNOWN stays only when packageInfo is null; otherwise the brand detected below replaces
        // it.
        cocosContextBuilder.setAppBrand(AppBrand.UNKNOWN)
        cocosContextBuilder.setLanguage(locale)
        // This is a three-letter code such as "DEU", or an empty string when none can be found.
        cocosContextBuilder.setCountry(getISO3166Alpha3CountryCode())
        cocosContextBuilder.setManufacturer(Build.MANUFACTURER)
        cocosContextBuilder.setModel(Build.MODEL)
        cocosContextBuilder.setOsVersion(Build.VERSION.SDK_INT)
        cocosContextBuilder.setVersionName("6.55.0")
        cocosContextBuilder.setVersionCode(packageInformation.versionCode)
        cocosContextBuilder.putGeneralProperty("bucket", appSettingsPreferences.cocosBucket)

        if (packageInfo != null) {
            val brand = BrandHelper.detectBrand(packageInfo.packageName)
            cocosContextBuilder.setAppBrand(getAppBrand(brand))
        }

        // Accounts are added in array order, and an empty array adds none.
        for (account in accounts) {
            cocosContextBuilder.addAccount(getCocosAccount(account))
        }

        return cocosContextBuilder
    }

    protected abstract fun getCocosAccount(account: T): Account

    /**
     * Maps the integer returned by BrandHelper.detectBrand, and any value outside 0 to 3 yields
     * UNKNOWN.
     */
    private fun getAppBrand(brand: Int): AppBrand {
        return when (brand) {
            0 -> AppBrand.GMX
            1 -> AppBrand.WEBDE
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    /**
     * isO3Country throws MissingResourceException when the country has no three-letter code, so
     * that case returns an empty string instead of failing the whole builder.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        return try {
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
    }
}
