/*
 * Injects the account manager and HostApi into an UploadQueueActivity that already exists, for
 * Dagger. injectMembers sets the account manager through
 * AccountStateAwareActivity_MembersInjector's static injectAccountManager, so that field is
 * written by the same code used for that activity type. It then sets hostApi directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadQueueActivity_MembersInjector implements MembersInjector<UploadQueueActivity> {
  public UploadQueueActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * The fields are declared after the constructor. This does not change anything, because the
   * constructor assigns both.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  public static MembersInjector<UploadQueueActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new UploadQueueActivity_MembersInjector(accountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(UploadQueueActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  public static void injectHostApi(UploadQueueActivity instance, HostApi hostApi) {
    // Written directly, so hostApi must stay visible to this package.
    instance.hostApi = hostApi;
  }
}
