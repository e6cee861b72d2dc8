/*
 * Supplies the objects the in-app purchase component cannot build on its own: a Room database, the
 * Cocos request executors, an IO dispatcher, and the facade service and repository. The Cocos
 * executors are built from the configuration, HTTP client and draft flag bound in the component
 * builder. The facade repository wraps the Retrofit service provided here. The same bound
 * OkHttpClient backs both network paths. Every provider except the dispatcher is @IAPScope, so
 * each yields one shared instance per component.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.IapCocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadesRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.retrofit.UrlPlaceholder

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

/**This dagger module is to be used create all required dependencies for [InAppPurchaseComponent]*/
@Module
object InAppPurchaseModule {

    @Provides
    @JvmStatic
    @IAPScope
    fun provideIAPDatabase(context: Context): ProductsDatabase {
        // When the schema version changes and no matching migration exists, Room drops and
        // recreates the tables instead of failing. Any stored product rows are lost in that case.
        return Room
            .databaseBuilder(context, ProductsDatabase::class.java, "iap_products")
            .fallbackToDestructiveMigration()
            .build()
    }

    @IAPScope
    @Provides
    @JvmStatic
    fun provideCocosRequestExecutors(
        cocosConfiguration: CocosConfigurations,
        okHttpClient: OkHttpClient,
        isUseDraftCocos: Boolean
    ): CocosRequestExecutors {
        // Creates one executor per configuration map entry, using the entry's key as the module
        // type. A map with two entries yields two executors, and an empty map yields a
        // CocosRequestExecutors holding an empty list.
        val cocosRequestExecutors = cocosConfiguration.cocosConfigMap.map {
            IapCocosRequestExecutor<IapCocosConfigDocument>(
                moduleType = it.key,
                cocosConfiguration = it.value,
                cocosType = TypeConstructor.constructType(IapCocosConfigDocument::class.java),
                useDraftCocos = isUseDraftCocos,
                configType = AppConfigurationType(),
                okHttpClient = okHttpClient
            )
        }
        return CocosRequestExecutors(cocosRequestExecutors)
    }

    /**
     * Left unscoped because Dispatchers.IO is already a shared object.
     */
    @Provides
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @JvmStatic
    @IAPScope
    fun provideIAPFacadeService(okHttpClient: OkHttpClient, applicationContext : Context): IAPFacadeService {
        // The base URL comes from the IAP_FACADE placeholder, and the built service sends its
        // calls through the component's bound OkHttpClient.
        return RetrofitServiceBuilder(applicationContext, UrlPlaceholder.IAP_FACADE.url.toString())
            .setOkHttpClient(okHttpClient)
            .build(IAPFacadeService::class.java)
    }

    @IAPScope
    @Provides
    @JvmStatic
    fun provideIAPFacadesRepository(iapFacadeService: IAPFacadeService) = IAPFacadesRepository(iapFacadeService)

}
