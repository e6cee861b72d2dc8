/*
 * Declares the Dagger graph for the in-app purchase code. A caller builds it once through the
 * Builder, supplying the context, HTTP client, free products, draft flag, tracking listener and
 * Cocos configuration. The component then fills the @Inject fields of the four classes passed to
 * inject from those instances and from InAppPurchaseModule. Bindings marked @IAPScope are created
 * once per built component and shared by every class it injects.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory

import dagger.BindsInstance
import dagger.Component

import okhttp3.OkHttpClient

/**This component should be used for dependency injection for all IAP library's dependencies.
 * This component exposes which injection to do for which class*/
@IAPScope
@Component(
    modules = [InAppPurchaseModule::class]
)
interface InAppPurchaseComponent {

    fun inject(inAppPurchaseApi: InAppPurchaseApi)

    fun inject(downloadIAPConfigWorker: DownloadIAPConfigWorker)

    fun inject(worker: IAPFacadeRequestWorker)

    fun inject(inAppPurchaseViewModelFactory: InAppPurchaseViewModelFactory)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun bindContext(context: Context): Builder

        @BindsInstance
        fun bindOkHttpInstance(okhttpClient: OkHttpClient): Builder

        @BindsInstance
        fun bindFreeProducts(freeProducts: Map<String, PlayStoreDetail>): Builder

        // The Boolean is bound without a qualifier, so it is the only Boolean in the graph, and
        // provideCocosRequestExecutors receives it as isUseDraftCocos.
        @BindsInstance
        fun bindUseDraftCocos(isUseDraftCocos: Boolean): Builder

        @BindsInstance
        fun bindTrackIapActionListener(trackIapActionListener: TrackIapActionListener): Builder

        @BindsInstance
        fun bindCocosConfiguration(cocosConfiguration: CocosConfigurations): Builder

        fun build(): InAppPurchaseComponent
    }
}
