/*
 * Implements Dagger's MembersInjector for AppWidgetController. It fills the controller's database
 * and context fields from two providers. injectMembers sets the database first and then the
 * context, calling each provider once per injection. The static inject methods write the fields
 * directly, so those fields must stay visible within this package.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWidgetController_MembersInjector implements MembersInjector<AppWidgetController> {
  private final Provider<AppWidgetDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public AppWidgetController_MembersInjector(Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppWidgetController> create(
      Provider<AppWidgetDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new AppWidgetController_MembersInjector(databaseProvider, contextProvider);
  }

  @Override
  public void injectMembers(AppWidgetController instance) {
    // A fresh get() runs for every instance injected. Whether instances share a database depends
    // on how the provider is bound.
    injectDatabase(instance, databaseProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * The field is assigned without any null check, so a null from the provider is stored as is.
   */
  public static void injectDatabase(AppWidgetController instance, AppWidgetDatabase database) {
    instance.database = database;
  }

  public static void injectContext(AppWidgetController instance, Context context) {
    instance.context = context;
  }
}
