/*
 * Builds InAppPurchaseViewModel instances through its constructor, holding one Provider per
 * constructor argument: a products repository, a configuration downloader, a tracking listener and
 * a background CoroutineDispatcher. get() pulls a fresh value from each provider and hands them to
 * newInstance, which calls the constructor in the same argument order.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InAppPurchaseViewModel_Factory implements Factory<InAppPurchaseViewModel> {
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IapConfigurationDownloader> iapConfigDownloaderProvider;

  private final Provider<TrackIapActionListener> trackIapActionListenerProvider;

  /**
   * The dispatcher comes from its own provider like the other three, so the view model is not tied
   * to one fixed dispatcher.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public InAppPurchaseViewModel_Factory(Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapConfigDownloaderProvider = iapConfigDownloaderProvider;
    this.trackIapActionListenerProvider = trackIapActionListenerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public InAppPurchaseViewModel get() {
    // Each call builds a new view model, asking the four providers in argument order; any reuse of
    // the dependencies comes only from the providers' own scoping.
    return newInstance(productsRepoProvider.get(), iapConfigDownloaderProvider.get(), trackIapActionListenerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static InAppPurchaseViewModel_Factory create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new InAppPurchaseViewModel_Factory(productsRepoProvider, iapConfigDownloaderProvider, trackIapActionListenerProvider, backgroundDispatcherProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers;
   * the argument order must match the constructor.
   */
  public static InAppPurchaseViewModel newInstance(ProductsRepo productsRepo,
      IapConfigurationDownloader iapConfigDownloader,
      TrackIapActionListener trackIapActionListener, CoroutineDispatcher backgroundDispatcher) {
    return new InAppPurchaseViewModel(productsRepo, iapConfigDownloader, trackIapActionListener, backgroundDispatcher);
  }
}
