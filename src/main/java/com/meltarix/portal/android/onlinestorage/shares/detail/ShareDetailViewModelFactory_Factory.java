/*
 * Creates ShareDetailViewModelFactory objects for Dagger from six providers. The providers are
 * stored at construction, and each get() call resolves all six and passes them to a new factory.
 * newInstance does the same construction from values that are already resolved.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDetailViewModelFactory_Factory implements Factory<ShareDetailViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public ShareDetailViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.trackerProvider = trackerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * Returns a new ShareDetailViewModelFactory on every call, so two calls never give the same
   * object. The dependencies inside are whatever each provider returns and may be shared. Values
   * are fetched in argument order, tracker first and preferences last, and a provider that throws
   * stops construction.
   */
  @Override
  public ShareDetailViewModelFactory get() {
    return new ShareDetailViewModelFactory(trackerProvider.get(), shareUrlConstructorProvider.get(), sharesRepositoryProvider.get(), shareExpirityDeciderProvider.get(), confirmationDialogEventBusProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the six providers in the same order and adding
   * nothing else.
   */
  public static ShareDetailViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ShareDetailViewModelFactory_Factory(trackerProvider, shareUrlConstructorProvider, sharesRepositoryProvider, shareExpirityDeciderProvider, confirmationDialogEventBusProvider, appSettingsPreferencesProvider);
  }

  /**
   * Builds the view model factory directly from resolved dependencies, skipping the providers. The
   * argument order is the one that ShareDetailViewModelFactory's constructor takes.
   */
  public static ShareDetailViewModelFactory newInstance(Tracker tracker,
      ShareUrlConstructor shareUrlConstructor, SharesRepository sharesRepository,
      ShareExpirityDecider shareExpirityDecider,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      AppSettingsPreferences appSettingsPreferences) {
    return new ShareDetailViewModelFactory(tracker, shareUrlConstructor, sharesRepository, shareExpirityDecider, confirmationDialogEventBus, appSettingsPreferences);
  }
}
