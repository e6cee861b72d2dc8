/*
 * Sets the five injected fields of an AbstractAppWidgetUpdater from Dagger Providers. Each
 * Provider is asked for its value only when injectMembers runs, not when this injector is built,
 * so the binding's scope decides whether updaters share instances. The static inject methods
 * assign the protected fields directly, which the shared package allows.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAppWidgetUpdater_MembersInjector
    implements MembersInjector<AbstractAppWidgetUpdater> {
  /**
   * Providers are held rather than values, so each injection pulls a current instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  public AbstractAppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
  }

  /**
   * Static factory that just forwards the five Providers to the constructor, in the same order.
   */
  public static MembersInjector<AbstractAppWidgetUpdater> create(
      Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    return new AbstractAppWidgetUpdater_MembersInjector(contextProvider,
        appWidgetControllerProvider, trackerHelperProvider, preferencesProvider,
        mailComposeStarterProvider);
  }

  /**
   * Calls get() on each Provider once per instance and writes the result through the matching
   * static setter; no field depends on another, so the order has no effect.
   */
  @Override
  public void injectMembers(AbstractAppWidgetUpdater instance) {
    injectContext(instance, contextProvider.get());
    injectAppWidgetController(instance, appWidgetControllerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
  }

  /**
   * Static so a single field can be assigned without an injector instance.
   */
  public static void injectContext(AbstractAppWidgetUpdater instance, Context context) {
    instance.context = context;
  }

  public static void injectAppWidgetController(AbstractAppWidgetUpdater instance,
      AppWidgetController appWidgetController) {
    instance.appWidgetController = appWidgetController;
  }

  public static void injectTrackerHelper(AbstractAppWidgetUpdater instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPreferences(AbstractAppWidgetUpdater instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailComposeStarter(AbstractAppWidgetUpdater instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }
}
