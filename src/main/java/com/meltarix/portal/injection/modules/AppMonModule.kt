/*
 * Builds the AppMon client and registers its remote config block. The client gets a configuration
 * made of a base URL from a string resource, fixed stream names and device and app context labels.
 * It sends through the OkHttpClient bound under the name "base".
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.manager.AppMonConfigBlock
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import de.web.mobile.android.mail.R
import java.net.URI
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
class AppMonModule {

    @Provides
    fun provideAppMon(context: Context, @Named("base") okHttpClient: OkHttpClient): AppMon {
        val brand = BrandHelper.detectBrand(context.packageName)
        val appBrand = Brand.getAppBrandName(brand)
        val deviceManufacturer = Build.MANUFACTURER
        val device = Build.DEVICE
        val sdkVersion = Build.VERSION.SDK_INT
        val version = Build.VERSION.RELEASE
        // The app version and the debug flag are string literals here, not read from the build at
        // runtime. The SDK level is turned to text so every value in the map is a String.
        val contextualData = mapOf(
            "appbrand" to appBrand,
            "appversion" to "7.48.1",
            "device" to device,
            "devicemanufacturer" to deviceManufacturer,
            "androidsdk" to sdkVersion.toString(),
            "androidversion" to version,
            "debug" to "false",
            "app" to "mail"
        )
        // The five literals are passed by position, so their order must match
        // AppMonConfiguration's constructor. URI.create throws IllegalArgumentException if the
        // resource URL is malformed.
        val configuration = AppMonConfiguration(
            URI.create(context.getString(R.string.appmon_base_url)),
            "app-events",
            "app-errors",
            "app-performance",
            "appmon-mail",
            contextualData
        )
        return AppMon.Builder().build(context, configuration, okHttpClient)
    }

    /**
     * Adds AppMonConfigBlock to the set of ConfigBlock<ConfigDocument> contributions.
     */
    @Provides
    @IntoSet
    fun provideAppMonConfigBlock(appMonConfigBlock: AppMonConfigBlock): ConfigBlock<ConfigDocument> =
        appMonConfigBlock

}
