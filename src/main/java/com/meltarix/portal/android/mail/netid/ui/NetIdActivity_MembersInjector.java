/*
 * Fills the two injectable fields of a NetIdActivity that already exists, because Android
 * constructs activities itself and constructor injection is not available. injectMembers resolves
 * a view-model factory and a custom tabs launcher from their providers and writes them straight
 * into the activity's fields, view-model factory first.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetIdActivity_MembersInjector implements MembersInjector<NetIdActivity> {
  private final Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NetIdActivity_MembersInjector(
      Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.netIdViewModelFactoryProvider = netIdViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<NetIdActivity> create(
      Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NetIdActivity_MembersInjector(netIdViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(NetIdActivity instance) {
    injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectNetIdViewModelFactory(NetIdActivity instance,
      NetIdViewModelFactory netIdViewModelFactory) {
    // This is a direct field assignment, so the field must not be private in NetIdActivity, or
    // this class, in the same package, would no longer compile.
    instance.netIdViewModelFactory = netIdViewModelFactory;
  }

  public static void injectCustomTabsLauncher(NetIdActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
