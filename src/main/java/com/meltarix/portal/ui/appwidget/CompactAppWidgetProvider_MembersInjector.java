/*
 * Sets the single injected field of CompactAppWidgetProvider through Dagger's MembersInjector
 * interface. injectMembers takes one compact updater from the Provider and assigns it to the
 * protected field. The static setter performs the same assignment for a caller that already holds
 * an updater.
 */
package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompactAppWidgetProvider_MembersInjector implements MembersInjector<CompactAppWidgetProvider> {
  private final Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider;

  public CompactAppWidgetProvider_MembersInjector(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<CompactAppWidgetProvider> create(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    return new CompactAppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetProvider instance) {
    // One get() per injection; the binding's scope decides whether instances are shared.
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  public static void injectAppWidgetUpdater(CompactAppWidgetProvider instance,
      CompactAppWidgetUpdater appWidgetUpdater) {
    // Plain field assignment, with no null check on either argument.
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
