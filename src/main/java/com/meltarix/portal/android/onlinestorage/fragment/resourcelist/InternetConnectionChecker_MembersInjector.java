/*
 * Fills the two injectable fields of an InternetConnectionChecker, its NetworkUtils and
 * CloudSnackbar, from Dagger providers. The constructor and create only store the providers.
 * injectMembers reads each provider once, network utilities first, and passes the values to static
 * setters that assign the package-visible fields directly.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetConnectionChecker_MembersInjector implements MembersInjector<InternetConnectionChecker> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public InternetConnectionChecker_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  public static MembersInjector<InternetConnectionChecker> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new InternetConnectionChecker_MembersInjector(networkUtilsProvider, cloudSnackbarProvider);
  }

  /**
   * Order matters on failure: if the NetworkUtils provider throws, the snackbar provider is never
   * called and that field keeps its old value.
   */
  @Override
  public void injectMembers(InternetConnectionChecker instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  /**
   * Assigns the field as given; a null argument is stored as null.
   */
  public static void injectNetworkUtils(InternetConnectionChecker instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Overwrites any existing value without checks, the same way as the other setter.
   */
  public static void injectCloudSnackbar(InternetConnectionChecker instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
