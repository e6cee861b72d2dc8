/*
 * Sets the single injected field of AppWidgetProvider through Dagger's MembersInjector interface.
 * injectMembers takes one updater from the Provider and writes it into the protected field. The
 * static setter does the same assignment for callers that already hold an updater.
 */
package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWidgetProvider_MembersInjector implements MembersInjector<AppWidgetProvider> {
  private final Provider<AppWidgetUpdater> appWidgetUpdaterProvider;

  public AppWidgetProvider_MembersInjector(Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<AppWidgetProvider> create(
      Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    return new AppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(AppWidgetProvider instance) {
    // Calls get() once per injection; whether that yields a shared updater depends on the
    // binding's scope.
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  public static void injectAppWidgetUpdater(AppWidgetProvider instance,
      AppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
