/*
 * Dagger factory that assembles ExternalSharesViewModelFactory from six dependencies: a
 * ShareExpirityDecider, the OnlineStorageAccountManager, the ExternalShareAlteredEventBus, an
 * EventBusToRxJavaConverter, the UserInfoRepository and the ConfirmationDialogEventBus. get
 * resolves all six providers on every call and builds a new factory object from the results.
 * newInstance builds one from values that are already resolved, and create only stores the
 * providers. The argument order in both get and newInstance follows the constructor's parameter
 * order.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalSharesViewModelFactory_Factory implements Factory<ExternalSharesViewModelFactory> {
  /**
   * There is one provider field per constructor parameter, and none of them is resolved until get
   * runs.
   */
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ExternalSharesViewModelFactory_Factory(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  @Override
  public ExternalSharesViewModelFactory get() {
    // Each call yields a new ExternalSharesViewModelFactory. Providers are resolved left to right
    // as arguments, so a provider that throws stops construction before the later ones are asked.
    return new ExternalSharesViewModelFactory(shareExpirityDeciderProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), userInfoRepositoryProvider.get(), confirmationDialogEventBusProvider.get());
  }

  public static ExternalSharesViewModelFactory_Factory create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    // Equivalent to calling the constructor; it only keeps the six providers for later get calls.
    return new ExternalSharesViewModelFactory_Factory(shareExpirityDeciderProvider, onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, eventBusToRxJavaConverterProvider, userInfoRepositoryProvider, confirmationDialogEventBusProvider);
  }

  public static ExternalSharesViewModelFactory newInstance(
      ShareExpirityDecider shareExpirityDecider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter, UserInfoRepository userInfoRepository,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    // Bypasses the providers entirely, so the caller must supply every one of the six dependencies
    // itself.
    return new ExternalSharesViewModelFactory(shareExpirityDecider, onlineStorageAccountManager, externalShareAlteredEventBus, eventBusToRxJavaConverter, userInfoRepository, confirmationDialogEventBus);
  }
}
