/*
 * Builds the AppMon monitoring client for dependency injection. It detects the brand from the
 * package name and collects a fixed set of string dimensions about the app, device and host. It
 * passes them, with a base URL read from resources and fixed bucket and database names, into an
 * AppMonConfiguration. AppMon.Builder then turns that configuration into the client, using the
 * injected OkHttpClient.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.module.R
import dagger.Module
import dagger.Provides
import java.net.URI
import okhttp3.OkHttpClient

@Module
class AppMonModule {

    @Provides
    fun configureAppMon(context: Context, hostApi: HostApi, okHttpClient: OkHttpClient): AppMon {
        val brand = BrandHelper.detectBrand(context.packageName)

        // Every value is text, including the SDK level and the debug flag; the "app" dimension
        // tells hosting inside the all-in-one app apart from the standalone build.
        val commonDimensions = mapOf(
            "appbrand" to Brand.getAppBrandName(brand),
            "appversion" to "6.55.0",
            "device" to Build.DEVICE,
            "devicemanufacturer" to Build.MANUFACTURER,
            "androidsdk" to Build.VERSION.SDK_INT.toString(),
            "androidversion" to Build.VERSION.RELEASE,
            "debug" to "false",
            "app" to if (hostApi.isAllInOne) "cloud-module" else "cloud-sa"
        )

        val baseUrl = context.getString(R.string.cloud_appmon_base_url)

        val appMonConfig = AppMonConfiguration(
            appMonUrl = URI.create(baseUrl),
            eventBucketName = "cloud-events",
            errorBucketName = "cloud-errors",
            measurementBucketName = "cloud-performance",
            appMonDatabaseName = "appmon-cloud",
            generalProperties = commonDimensions
        )
        // A new AppMon is built on every call, since this provider carries no scope annotation.
        return AppMon.Builder()
            .build(context, appMonConfig, okHttpClient)
    }
}
