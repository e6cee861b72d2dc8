/*
 * Builds ProgrammaticInboxAdLoaderWrapper instances for Dagger. It keeps one javax.inject Provider
 * per constructor argument and resolves all five each time get is called. create wraps a set of
 * providers into a factory. newInstance is the one place that calls the wrapper's constructor, so
 * get and any direct caller pass arguments in the same order: module adapter, the two inbox ad
 * loaders, background dispatcher, feature manager adapter. The factory holds no state beyond these
 * final provider references.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProgrammaticInboxAdLoaderWrapper_Factory implements Factory<ProgrammaticInboxAdLoaderWrapper> {
  /**
   * Providers are stored rather than resolved, so each dependency is fetched only when get runs.
   * Whether repeated fetches return the same object depends on how each provider is scoped.
   */
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

  private final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public ProgrammaticInboxAdLoaderWrapper_Factory(Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.criteoInboxAdLoaderProvider = criteoInboxAdLoaderProvider;
    this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public ProgrammaticInboxAdLoaderWrapper get() {
    // Calls every provider on each invocation, so each get constructs a new wrapper even when some
    // of its dependencies are shared singletons.
    return newInstance(moduleAdapterProvider.get(), criteoInboxAdLoaderProvider.get(), googleInboxAdLoaderProvider.get(), backgroundDispatcherProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called on the result.
   */
  public static ProgrammaticInboxAdLoaderWrapper_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new ProgrammaticInboxAdLoaderWrapper_Factory(moduleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, backgroundDispatcherProvider, featureManagerModuleAdapterProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build a wrapper without any providers.
   * Parameter order must match the wrapper's constructor exactly.
   */
  public static ProgrammaticInboxAdLoaderWrapper newInstance(MailListModuleAdapter moduleAdapter,
      CriteoInboxAdLoader criteoInboxAdLoader, GoogleInboxAdLoader googleInboxAdLoader,
      CoroutineDispatcher backgroundDispatcher,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new ProgrammaticInboxAdLoaderWrapper(moduleAdapter, criteoInboxAdLoader, googleInboxAdLoader, backgroundDispatcher, featureManagerModuleAdapter);
  }
}
