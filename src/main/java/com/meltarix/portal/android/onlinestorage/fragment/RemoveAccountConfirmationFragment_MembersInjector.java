/*
 * Sets the injected account manager on RemoveAccountConfirmationFragment, using a provider
 * supplied at construction, through a direct write to the package-visible field.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoveAccountConfirmationFragment_MembersInjector implements MembersInjector<RemoveAccountConfirmationFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public RemoveAccountConfirmationFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<RemoveAccountConfirmationFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RemoveAccountConfirmationFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  /**
   * Takes a fresh value from the provider on each call and assigns it. The fragment calls this
   * through the application component in onCreate.
   */
  @Override
  public void injectMembers(RemoveAccountConfirmationFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(
      RemoveAccountConfirmationFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
