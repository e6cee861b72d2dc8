package com.meltarix.portal.android.inapppurchase

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.di.InAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import okhttp3.OkHttpClient

class InAppPurchaseLibInitializer {
    companion object {
        private lateinit var component: InAppPurchaseComponent

        /**
         * Throws UninitializedPropertyAccessException if called before init, because component is
         * lateinit.
         */
        @JvmStatic
        internal fun getInAppPurchaseComponent() = component

        /**
         * @param appContext application context
         * @param cocosConfigurations Map of configurations from Cocos library
         * @param okhttpClient OkHttp Client used by the library.
         * @param defaultProducts Products to be shown to free users.
         * @param trackIapActionListener custom listener to handle IAP tracking actions
         * @param isUseDraftCocos use draft Cocos or production Cocos.
         */
        @JvmStatic
        @JvmOverloads
        fun init(
            appContext: Context,
            cocosConfigurations: Map<String, CocosConfiguration>,
            okhttpClient: OkHttpClient,
            defaultProducts: Map<String, PlayStoreDetail> = emptyMap(),
            trackIapActionListener: TrackIapActionListener,
            isUseDraftCocos: Boolean
        ) {
            // Each call builds a new component and replaces the previous one; a component fetched
            // earlier stays as it was.
            component = DaggerInAppPurchaseComponent.builder()
                .bindCocosConfiguration(CocosConfigurations(cocosConfigurations))
                .bindOkHttpInstance(okhttpClient)
                .bindContext(appContext)
                .bindFreeProducts(defaultProducts)
                .bindTrackIapActionListener(trackIapActionListener)
                .bindUseDraftCocos(isUseDraftCocos)
                .build()
        }
    }
}
