/*
 * Supplies the CoCoS client with its endpoint URL, bundle ID and a context describing this app and
 * device. Each getCocosContext call fills the shared contextBuilder with fixed app values, locale,
 * build details, version code and the bucket property, then builds it. Because the builder is
 * reused, repeated calls overwrite the same fields on one instance. The brand starts as unknown
 * and is replaced when packageInfo is present.
 */
package com.meltarix.portal.android.mail.trusteddialog.network

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import java.util.Locale
import java.util.MissingResourceException
import timber.log.Timber

class TrustedDialogCocosConfiguration(
    private val endpointUrl: String,
    private val bundleId: String,
    private val deviceClass: String,
    private val packageInfo: PackageInfo?,
    private val bucket: Float,
    private val contextBuilder: CocosContextBuilder
) : CocosConfiguration {

    /**
     * Refills the builder on every call, so the context reflects the current default locale.
     */
    override fun getCocosContext(): CocosContext = getPreFilledBuilder().build()

    override fun getCocosEndpointUrl(): String = endpointUrl

    override fun getCocosBundleId(): String = bundleId

    /**
     * Prefills the builder with Mail's static information.
     */
    private fun getPreFilledBuilder(): CocosContextBuilder = contextBuilder.apply {
        setAppName("mail")
        setDebug(false)
        setDeviceType(deviceClass)
        // replaced by the detected brand below when the package info is known
        setAppBrand(AppBrand.UNKNOWN)
        setLanguage(Locale.getDefault().language)
        setCountry(getISO3166Alpha3CountryCode())
        setManufacturer(Build.MANUFACTURER)
        setModel(Build.MODEL)
        setOsVersion(Build.VERSION.SDK_INT)
        setVersionName("7.48.1")
        setVersionCode(provideVersionCode())
        putGeneralProperty("bucket", bucket)

        // Without package info the brand stays UNKNOWN; with it, the package name decides the
        // brand through BrandHelper and getAppBrand.
        packageInfo?.let {
            contextBuilder.setAppBrand(getAppBrand(BrandHelper.detectBrand(packageInfo.packageName)))
        }
    }

    /**
     * Returns the ISO 3166 alpha-3 country code of the default locale, or an empty string if it isn't available.
     */
    private fun getISO3166Alpha3CountryCode(): String = try {
        Locale.getDefault().isO3Country
    } catch (ex: MissingResourceException) {
        ""
    }

    /**
     * Maps the brand detected by [BrandHelper] to the CoCoS app brand.
     */
    private fun getAppBrand(brand: Int) = when (brand) {
        // Example: a detected brand of 1 yields WEBDE; any value outside 0 to 3 yields UNKNOWN.
        0 -> AppBrand.GMX
        1 -> AppBrand.WEBDE
        2 -> AppBrand.MAILCOM
        3 -> AppBrand.EUE
        else -> AppBrand.UNKNOWN
    }

    /**
     * Returns the package's versionCode, or 0 when packageInfo is null.
     */
    private fun provideVersionCode(): Int {
        var versionCode = 0

        try {
            packageInfo?.let { versionCode = packageInfo.versionCode }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "didn't find the package")
        }
        return versionCode
    }
}
