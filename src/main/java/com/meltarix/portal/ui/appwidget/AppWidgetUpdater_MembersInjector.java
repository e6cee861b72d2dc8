/*
 * Fills every injected field of AppWidgetUpdater. Five of the fields belong to
 * AbstractAppWidgetUpdater and are set through that class's injector. The sixth, the folder
 * repository, is declared in the subclass and is set here. The constructor and create take the
 * Providers in the same order as the fields. injectMembers asks each Provider for exactly one
 * value per call. Base-class fields are assigned first and the subclass field last.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWidgetUpdater_MembersInjector implements MembersInjector<AppWidgetUpdater> {
  /**
   * One Provider per injected field, each held for the injector's lifetime and queried only inside
   * injectMembers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public AppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<AppWidgetUpdater> create(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Static factory that just forwards all six Providers to the constructor in the same order.
    return new AppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(AppWidgetUpdater instance) {
    // Base-class fields go through AbstractAppWidgetUpdater_MembersInjector's static setters, so
    // the assignment for inherited fields is defined in one place rather than repeated here.
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, appWidgetControllerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // Each setter call assigns a single field and reads no other, so the order of these calls does
    // not change the outcome.
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  /**
   * Lets code that already holds a repository set the field without going through a Provider.
   */
  public static void injectFolderRepository(AppWidgetUpdater instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
