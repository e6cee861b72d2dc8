/*
 * Dagger members injector that assigns four dependencies to fields of ExternalSharesFragment: its
 * view model factory, an ExceptionHelper, the OnlineStorageAccountManager and the HostApi.
 * injectMembers pulls each one from its own provider and hands it to a matching static method that
 * writes the field directly. The static methods can also be called one at a time with values that
 * are already resolved. Because the writes are direct, the target fields must be non-private and
 * in the same package.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalSharesFragment_MembersInjector implements MembersInjector<ExternalSharesFragment> {
  private final Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  public ExternalSharesFragment_MembersInjector(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.externalSharesViewModelFactoryProvider = externalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returning the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<ExternalSharesFragment> create(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExternalSharesFragment_MembersInjector(externalSharesViewModelFactoryProvider, exceptionHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(ExternalSharesFragment instance) {
    // Fields are filled in this fixed order: view model factory, exception helper, account
    // manager, host api. A provider that throws leaves the fields after it unassigned.
    injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    // Injecting the same instance again replaces all four fields with fresh provider results.
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no check on the value, so passing
   * null sets the field to null.
   */
  public static void injectExternalSharesViewModelFactory(ExternalSharesFragment instance,
      ExternalSharesViewModelFactory externalSharesViewModelFactory) {
    instance.externalSharesViewModelFactory = externalSharesViewModelFactory;
  }

  public static void injectExceptionHelper(ExternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectOnlineStorageAccountManager(ExternalSharesFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectHostApi(ExternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
