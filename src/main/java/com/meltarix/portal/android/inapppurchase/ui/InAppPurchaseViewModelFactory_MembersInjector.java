/*
 * Fills the three injectable fields of an existing InAppPurchaseViewModelFactory, taking each
 * value from its own Provider stored at construction. injectMembers calls the three static inject
 * methods in turn. Each static method can also be called alone to set one field with a value
 * already in hand. Nothing is cached, so every injectMembers call asks each provider for a value
 * again.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPurchaseViewModelFactory_MembersInjector implements MembersInjector<InAppPurchaseViewModelFactory> {
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IapConfigurationDownloader> iapConfigDownloaderProvider;

  private final Provider<TrackIapActionListener> trackIapActionListenerProvider;

  public InAppPurchaseViewModelFactory_MembersInjector(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapConfigDownloaderProvider = iapConfigDownloaderProvider;
    this.trackIapActionListenerProvider = trackIapActionListenerProvider;
  }

  public static MembersInjector<InAppPurchaseViewModelFactory> create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider) {
    return new InAppPurchaseViewModelFactory_MembersInjector(productsRepoProvider, iapConfigDownloaderProvider, trackIapActionListenerProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseViewModelFactory instance) {
    // Each provider's get() runs once per injectMembers call, so whether two factories share a
    // ProductsRepo depends on how that provider is scoped, not on this class.
    injectProductsRepo(instance, productsRepoProvider.get());
    injectIapConfigDownloader(instance, iapConfigDownloaderProvider.get());
    injectTrackIapActionListener(instance, trackIapActionListenerProvider.get());
  }

  public static void injectProductsRepo(InAppPurchaseViewModelFactory instance,
      ProductsRepo productsRepo) {
    // Plain field assignment with no null check, so the target field must be visible from this
    // package and must not be final.
    instance.productsRepo = productsRepo;
  }

  public static void injectIapConfigDownloader(InAppPurchaseViewModelFactory instance,
      IapConfigurationDownloader iapConfigDownloader) {
    instance.iapConfigDownloader = iapConfigDownloader;
  }

  public static void injectTrackIapActionListener(InAppPurchaseViewModelFactory instance,
      TrackIapActionListener trackIapActionListener) {
    instance.trackIapActionListener = trackIapActionListener;
  }
}
