/*
 * Wires the in-app purchase object graph with Dagger and injects it into four kinds of client
 * objects. A Builder collects six caller-supplied values, refuses to build until all are set, and
 * hands them to the private constructor, which stores two of them as fields and passes all six to
 * initialize. initialize turns the inputs into providers and chains them into factories, wrapping
 * the database, request executors, billing client provider, config downloader, facade service and
 * facades repository in DoubleCheck so each is created lazily and once per component. The inject
 * methods then assign fields on instances created elsewhere, pulling values from those providers.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi_MembersInjector;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider_Factory;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker_MembersInjector;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker_MembersInjector;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadesRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerInAppPurchaseComponent implements InAppPurchaseComponent {
  /**
   * Provider fields are assigned only in initialize and read afterwards; factories capture the
   * provider objects passed to them, so passing a field that is still null would break later get
   * calls.
   */
  private Provider<Context> bindContextProvider;

  private Provider<ProductsDatabase> provideIAPDatabaseProvider;

  private Provider<CocosConfigurations> bindCocosConfigurationProvider;

  private Provider<OkHttpClient> bindOkHttpInstanceProvider;

  private Provider<Boolean> bindUseDraftCocosProvider;

  private Provider<CocosRequestExecutors> provideCocosRequestExecutorsProvider;

  private Provider<BillingClientProvider> billingClientProvider;

  private Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private Provider<Map<String, PlayStoreDetail>> bindFreeProductsProvider;

  private Provider<FreeProductsProvider> freeProductsProvider;

  private Provider<ConfigValidator> configValidatorProvider;

  private Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

  private Provider<IAPFacadeService> provideIAPFacadeServiceProvider;

  private Provider<IAPFacadesRepository> provideIAPFacadesRepositoryProvider;

  /**
   * Kept as plain fields because getProductsRepo and injectInAppPurchaseViewModelFactory read them
   * directly instead of through a provider; the constructor sets them before initialize runs.
   */
  private final Map<String, PlayStoreDetail> bindFreeProducts;

  private final TrackIapActionListener bindTrackIapActionListener;

  private DaggerInAppPurchaseComponent(Context bindContextParam,
      CocosConfigurations bindCocosConfigurationParam, OkHttpClient bindOkHttpInstanceParam,
      Map<String, PlayStoreDetail> bindFreeProductsParam,
      TrackIapActionListener bindTrackIapActionListenerParam, Boolean bindUseDraftCocosParam) {
    this.bindFreeProducts = bindFreeProductsParam;
    this.bindTrackIapActionListener = bindTrackIapActionListenerParam;

    initialize(bindContextParam, bindCocosConfigurationParam, bindOkHttpInstanceParam, bindFreeProductsParam, bindTrackIapActionListenerParam, bindUseDraftCocosParam);

  }

  /**
   * Entry point for callers: returns a fresh Builder, and every bind method must be called on it
   * before build.
   */
  public static InAppPurchaseComponent.Builder builder() {
    return new DaggerInAppPurchaseComponent.Builder();
  }

  /**
   * Constructs a new ProductsRepo on each call, but the database comes from the memoized provider
   * and the free-products map is the one bound instance, so all repos share both; the IO
   * dispatcher comes from a direct call to the module's static method.
   */
  private ProductsRepo getProductsRepo() {
    return new ProductsRepo(provideIAPDatabaseProvider.get(), bindFreeProducts, InAppPurchaseModule_ProvideIoDispatcherFactory.provideIoDispatcher());
  }

  /**
   * Returns a new fetcher per call; because billingClientProvider is memoized, all these fetchers
   * share one BillingClientProvider.
   */
  private PlayStoreDataFetcher getPlayStoreDataFetcher() {
    return new PlayStoreDataFetcher(billingClientProvider.get());
  }

  /**
   * Order matters: each factory receives provider fields by value when it is created, so every
   * provider is assigned before any line that passes it on; for example, bindContextProvider comes
   * before the database and billing providers that depend on it.
   */
  private void initialize(final Context bindContextParam,
      final CocosConfigurations bindCocosConfigurationParam,
      final OkHttpClient bindOkHttpInstanceParam,
      final Map<String, PlayStoreDetail> bindFreeProductsParam,
      final TrackIapActionListener bindTrackIapActionListenerParam,
      final Boolean bindUseDraftCocosParam) {
    this.bindContextProvider = InstanceFactory.create(bindContextParam);
    // DoubleCheck defers the database factory until the first get and then returns that same
    // database for the lifetime of this component, so the repos, the API and the downloader all
    // share it.
    this.provideIAPDatabaseProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPDatabaseFactory.create(bindContextProvider));
    this.bindCocosConfigurationProvider = InstanceFactory.create(bindCocosConfigurationParam);
    this.bindOkHttpInstanceProvider = InstanceFactory.create(bindOkHttpInstanceParam);
    this.bindUseDraftCocosProvider = InstanceFactory.create(bindUseDraftCocosParam);
    // The request executors depend on the configuration, the HTTP client and the draft flag, all
    // bound as fixed instances, and are created once on first use.
    this.provideCocosRequestExecutorsProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideCocosRequestExecutorsFactory.create(bindCocosConfigurationProvider, bindOkHttpInstanceProvider, bindUseDraftCocosProvider));
    this.billingClientProvider = DoubleCheck.provider(BillingClientProvider_Factory.create(bindContextProvider));
    // Left unscoped; within initialize only the memoized downloader factory reads it, so a fetcher
    // is created there only on the downloader's first creation.
    this.playStoreDataFetcherProvider = PlayStoreDataFetcher_Factory.create(billingClientProvider);
    this.bindFreeProductsProvider = InstanceFactory.create(bindFreeProductsParam);
    // FreeProductsProvider and ConfigValidator are unscoped, so each request builds new objects,
    // though all of them wrap the one bound map.
    this.freeProductsProvider = FreeProductsProvider_Factory.create(bindFreeProductsProvider);
    this.configValidatorProvider = ConfigValidator_Factory.create(freeProductsProvider);
    // Memoized, so the view model factory and the worker receive the same downloader; its IO
    // dispatcher comes from a module factory that takes no inputs.
    this.iapConfigurationDownloaderProvider = DoubleCheck.provider(IapConfigurationDownloader_Factory.create(provideCocosRequestExecutorsProvider, provideIAPDatabaseProvider, playStoreDataFetcherProvider, configValidatorProvider, InAppPurchaseModule_ProvideIoDispatcherFactory.create()));
    // The facade service reuses the bound HTTP client and context, and the facades repository
    // built on it is memoized as well.
    this.provideIAPFacadeServiceProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadeServiceFactory.create(bindOkHttpInstanceProvider, bindContextProvider));
    this.provideIAPFacadesRepositoryProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory.create(provideIAPFacadeServiceProvider));
  }

  /**
   * Each public inject overload hands off to a private helper for the matching type; the helper's
   * return value is ignored here.
   */
  @Override
  public void inject(InAppPurchaseViewModelFactory inAppPurchaseViewModelFactory) {
    injectInAppPurchaseViewModelFactory(inAppPurchaseViewModelFactory);
  }

  @Override
  public void inject(DownloadIAPConfigWorker downloadIAPConfigWorker) {
    injectDownloadIAPConfigWorker(downloadIAPConfigWorker);
  }

  @Override
  public void inject(InAppPurchaseApi inAppPurchaseApi) {
    injectInAppPurchaseApi(inAppPurchaseApi);
  }

  @Override
  public void inject(IAPFacadeRequestWorker iapFacadeRequestWorker) {
    injectIAPFacadeRequestWorker(iapFacadeRequestWorker);
  }

  /**
   * Gives every view model factory its own ProductsRepo while sharing the memoized downloader and
   * the single listener instance passed to the builder.
   */
  private InAppPurchaseViewModelFactory injectInAppPurchaseViewModelFactory(
      InAppPurchaseViewModelFactory instance) {
    InAppPurchaseViewModelFactory_MembersInjector.injectProductsRepo(instance, getProductsRepo());
    InAppPurchaseViewModelFactory_MembersInjector.injectIapConfigDownloader(instance, iapConfigurationDownloaderProvider.get());
    InAppPurchaseViewModelFactory_MembersInjector.injectTrackIapActionListener(instance, bindTrackIapActionListener);
    return instance;
  }

  /**
   * Calls the static injector method directly, so the injector class's own provider route is not
   * involved.
   */
  private DownloadIAPConfigWorker injectDownloadIAPConfigWorker(DownloadIAPConfigWorker instance) {
    DownloadIAPConfigWorker_MembersInjector.injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
    return instance;
  }

  /**
   * The API object gets a fresh PlayStoreDataFetcher, not the one the downloader holds, but it
   * shares the database instance.
   */
  private InAppPurchaseApi injectInAppPurchaseApi(InAppPurchaseApi instance) {
    InAppPurchaseApi_MembersInjector.injectPlayStoreDataFetcher(instance, getPlayStoreDataFetcher());
    InAppPurchaseApi_MembersInjector.injectDatabase(instance, provideIAPDatabaseProvider.get());
    return instance;
  }

  /**
   * Repeated injection always supplies the same memoized facades repository.
   */
  private IAPFacadeRequestWorker injectIAPFacadeRequestWorker(IAPFacadeRequestWorker instance) {
    IAPFacadeRequestWorker_MembersInjector.injectIapFacadesRepository(instance, provideIAPFacadesRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the six required bindings. Each setter rejects null with a NullPointerException and
   * returns this for chaining, and if a setter is called twice, the last call wins.
   */
  private static final class Builder implements InAppPurchaseComponent.Builder {
    private Context bindContext;

    private CocosConfigurations bindCocosConfiguration;

    private OkHttpClient bindOkHttpInstance;

    private Map<String, PlayStoreDetail> bindFreeProducts;

    private TrackIapActionListener bindTrackIapActionListener;

    private Boolean bindUseDraftCocos;

    @Override
    public DaggerInAppPurchaseComponent.Builder bindContext(Context context) {
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DaggerInAppPurchaseComponent.Builder bindCocosConfiguration(
        CocosConfigurations cocosConfiguration) {
      this.bindCocosConfiguration = Preconditions.checkNotNull(cocosConfiguration);
      return this;
    }

    @Override
    public DaggerInAppPurchaseComponent.Builder bindOkHttpInstance(OkHttpClient okhttpClient) {
      this.bindOkHttpInstance = Preconditions.checkNotNull(okhttpClient);
      return this;
    }

    @Override
    public DaggerInAppPurchaseComponent.Builder bindFreeProducts(
        Map<String, PlayStoreDetail> freeProducts) {
      this.bindFreeProducts = Preconditions.checkNotNull(freeProducts);
      return this;
    }

    @Override
    public DaggerInAppPurchaseComponent.Builder bindTrackIapActionListener(
        TrackIapActionListener trackIapActionListener) {
      this.bindTrackIapActionListener = Preconditions.checkNotNull(trackIapActionListener);
      return this;
    }

    /**
     * The primitive parameter is autoboxed before the null check, so this check can never fail;
     * the requirement is met once the setter has been called.
     */
    @Override
    public DaggerInAppPurchaseComponent.Builder bindUseDraftCocos(boolean isUseDraftCocos) {
      this.bindUseDraftCocos = Preconditions.checkNotNull(isUseDraftCocos);
      return this;
    }

    /**
     * Throws an IllegalStateException for the first unset value in the order checked here, so a
     * Builder missing several values reports only the first.
     */
    @Override
    public InAppPurchaseComponent build() {
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      Preconditions.checkBuilderRequirement(bindCocosConfiguration, CocosConfigurations.class);
      Preconditions.checkBuilderRequirement(bindOkHttpInstance, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(bindFreeProducts, Map.class);
      Preconditions.checkBuilderRequirement(bindTrackIapActionListener, TrackIapActionListener.class);
      Preconditions.checkBuilderRequirement(bindUseDraftCocos, Boolean.class);
      return new DaggerInAppPurchaseComponent(bindContext, bindCocosConfiguration, bindOkHttpInstance, bindFreeProducts, bindTrackIapActionListener, bindUseDraftCocos);
    }
  }
}
