/*
 * Injects five dependencies into a NewsFragment's fields. injectMembers resolves each provider and
 * hands the value to a static setter that assigns one field. The setters can also be called
 * directly with ready-made values.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.news.model.NewsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  /**
   * Held unresolved; every injectMembers call asks each provider for a fresh value.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<NewsIntentResolver> newsIntentResolverProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<NewsViewModelFactory> newsViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NewsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.newsIntentResolverProvider = newsIntentResolverProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.newsViewModelFactoryProvider = newsViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Returns a new injector on each call, holding the given providers.
   */
  public static MembersInjector<NewsFragment> create(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NewsFragment_MembersInjector(trackerHelperProvider, newsIntentResolverProvider, connectivityManagerWrapperProvider, newsViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Fields are set in this fixed order. If one provider throws, the fields before it stay
    // assigned and the later ones keep their previous values.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectNewsViewModelFactory(instance, newsViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectTrackerHelper(NewsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * The argument is typed Object and cast. A value that is not a NewsIntentResolver fails here
   * with ClassCastException, while null passes the cast and is assigned.
   */
  public static void injectNewsIntentResolver(NewsFragment instance,
      Object newsIntentResolver) {
    instance.newsIntentResolver = (NewsIntentResolver) newsIntentResolver;
  }

  public static void injectConnectivityManagerWrapper(NewsFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  public static void injectNewsViewModelFactory(NewsFragment instance,
      NewsViewModelFactory newsViewModelFactory) {
    instance.newsViewModelFactory = newsViewModelFactory;
  }

  public static void injectCustomTabsLauncher(NewsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
