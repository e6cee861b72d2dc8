/*
 * Builds ActionModeMenuActions objects for Dagger's Factory interface. get() calls the no-argument
 * constructor, then takes one value from each of eight stored providers and writes it into the new
 * object through the static setters of ActionModeMenuActions_MembersInjector. Nothing is fetched
 * until get() runs, and each get() call asks every provider once and returns a newly constructed
 * ActionModeMenuActions. create() builds the same factory as the constructor. newInstance()
 * returns a bare object with none of the fields set.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionModeMenuActions_Factory implements Factory<ActionModeMenuActions> {
  // The eight provider fields are fixed at construction and read only in get(). They are stored
  // without null checks, so a null provider fails only when get() reaches it.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActionModeMenuActions_Factory(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.contextProvider = contextProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActionModeMenuActions get() {
    // The object is constructed first and its fields are filled afterwards, so
    // ActionModeMenuActions' constructor runs before any dependency is set and cannot use them.
    ActionModeMenuActions instance = newInstance();
    // Dependencies are fetched and assigned one at a time in this fixed order. If a provider
    // throws, get() fails and the partly filled instance is discarded.
    ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    ActionModeMenuActions_MembersInjector.injectContext(instance, contextProvider.get());
    ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailRepository(instance, mailRepositoryProvider.get());
    ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, searchRepoProvider.get());
    ActionModeMenuActions_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static ActionModeMenuActions_Factory create(
      Provider<MailModuleTracker> trackerHelperProvider, Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_Factory(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, searchRepoProvider, preferencesProvider);
  }

  // Returns an instance whose eight injected fields keep their default null values, for callers
  // that fill them through the MembersInjector afterwards.
  public static ActionModeMenuActions newInstance() {
    return new ActionModeMenuActions();
  }
}
