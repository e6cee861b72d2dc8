/*
 * Prefills a MonitoringContextBuilder from the running device, package information and
 * installation, and takes the device class and payload from the caller. The brand starts as
 * UNKNOWN. It is replaced only when package info exists, by detecting a brand number from the
 * package name and mapping it through getAppBrand.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import android.os.Build
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale

class MonitoringContextProvider (
    private val packageInformation: PackageInformation,
    private val installation: Installation
) {

    private val appName: String by lazy { APP_NAME_FILE }

    /**
     * Returns the builder before build, so callers can still override fields; the creation time is
     * stamped when this method runs, not when build is called.
     */
    fun getContextBuilder(deviceClass: String, data: Any) = MonitoringContextBuilder().apply {
        setDeviceType(deviceClass)
        setOsVersion(Build.VERSION.SDK_INT)
        setManufacturer(Build.MANUFACTURER)
        setModel(Build.MODEL)
        setAppName(appName)
        setVersionName("6.55.0")
        setVersionCode(packageInformation.versionCode)
        setLanguage(Locale.getDefault().language)
        setAppBrand(AppBrand.UNKNOWN)
        setDebug(HostBuildConfig.isDebug())
        setInstallationId(installation.id)
        setCreationTime(DateFormatUtils.formatToIsoString(System.currentTimeMillis()))
        setData(data)
        packageInformation.packageInfo?.let { packageInfo ->
            setAppBrand(getAppBrand(BrandHelper.detectBrand(packageInfo.packageName)))
        }
    }

    /**
     * Numbers 0 to 3 map to distinct brands; any other value, for example -1, falls back to
     * UNKNOWN.
     */
    private fun getAppBrand(brand: Int): AppBrand  = when (brand) {
        0 -> AppBrand.GMX
        1 -> AppBrand.WEBDE
        2 -> AppBrand.MAILCOM
        3 -> AppBrand.EUE
        else -> AppBrand.UNKNOWN
    }

    private companion object {
        @Deprecated("")
        const val APP_NAME_AIO = "allinone"
        @Deprecated("")
        const val APP_NAME_FILE = "file"
    }
}
