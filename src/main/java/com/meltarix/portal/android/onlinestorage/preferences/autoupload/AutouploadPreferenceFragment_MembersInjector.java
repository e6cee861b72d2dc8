/*
 * Sets three fields on an AutouploadPreferenceFragment that already exists, using stored
 * providers. injectMembers takes one value from each provider and passes it to a static setter,
 * which writes the field directly. The setters can also be called on their own with a value that
 * is already resolved. Because the fields are assigned directly, the fragment must keep them
 * non-private and under these names.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutouploadPreferenceFragment_MembersInjector implements MembersInjector<AutouploadPreferenceFragment> {
  private final Provider<PresenterProvider> presenterProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AutouploadPreferenceFragment_MembersInjector(
      Provider<PresenterProvider> presenterProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AutouploadPreferenceFragment> create(
      Provider<PresenterProvider> presenterProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AutouploadPreferenceFragment_MembersInjector(presenterProvider, cloudSnackbarProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(AutouploadPreferenceFragment instance) {
    // Each provider is queried once per injectMembers call, so two fragments can receive different
    // instances unless the provider is scoped.
    injectPresenterProvider(instance, presenterProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectPresenterProvider(AutouploadPreferenceFragment instance,
      PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCloudSnackbar(AutouploadPreferenceFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectOnlineStorageAccountManager(AutouploadPreferenceFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
