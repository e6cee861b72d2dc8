/*
 * Fills four dependency fields of an ExternalShareActivity from Dagger providers. The constructor
 * or create stores the providers; injectMembers then pulls one value from each provider and hands
 * it to a static setter that assigns the matching field. The activity object must already exist
 * before injection, and nothing is resolved until injectMembers runs.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalShareActivity_MembersInjector implements MembersInjector<ExternalShareActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for values anew;
   * whether those are fresh or shared objects depends on how each provider is bound.
   */
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ExternalShareActivity_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Static twin of the constructor with no checks; a null provider only fails when injectMembers
   * calls get on it.
   */
  public static MembersInjector<ExternalShareActivity> create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ExternalShareActivity_MembersInjector(hostApiProvider, accountManagerProvider, shareUrlConstructorProvider, userInfoRepositoryProvider);
  }

  /**
   * Resolves and assigns in declaration order. A null instance throws NullPointerException at the
   * first assignment, after the host API provider has already been asked for a value.
   */
  public void injectMembers(ExternalShareActivity instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  /**
   * Each setter writes its argument straight into the field, null included, so it can set one
   * dependency on its own.
   */
  public static void injectHostApi(ExternalShareActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectAccountManager(ExternalShareActivity instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectShareUrlConstructor(ExternalShareActivity instance,
      ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  public static void injectUserInfoRepository(ExternalShareActivity instance,
      UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}
