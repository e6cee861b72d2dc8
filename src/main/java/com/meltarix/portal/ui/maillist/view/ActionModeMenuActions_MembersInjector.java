/*
 * Fills the eight dependency fields of an ActionModeMenuActions that already exists. Providers are
 * stored at construction. injectMembers(instance) asks each one for a value and hands it to a
 * static setter that assigns the matching field directly, so the target class must keep those
 * fields accessible within this package. ActionModeMenuActions_Factory calls the same static
 * setters in the same order right after constructing an instance, so both paths set the same
 * fields. Fields not listed here are left untouched.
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

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionModeMenuActions_MembersInjector implements MembersInjector<ActionModeMenuActions> {
  // Providers are held, not resolved. Each injectMembers call resolves all eight again, so
  // injecting the same instance twice overwrites its fields with whatever the providers return the
  // second time.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActionModeMenuActions_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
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

  // Returns the injector typed as the MembersInjector interface, holding the same providers the
  // constructor would store.
  public static MembersInjector<ActionModeMenuActions> create(
      Provider<MailModuleTracker> trackerHelperProvider, Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_MembersInjector(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, searchRepoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ActionModeMenuActions instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Each static setter assigns one field with no null check, so passing null clears that field.
  // They are public so the factory can reuse them without holding its own injector.
  public static void injectTrackerHelper(ActionModeMenuActions instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // Stores whichever Context the binding supplies; the choice of Context is made where the binding
  // is declared, not here.
  public static void injectContext(ActionModeMenuActions instance, Context context) {
    instance.context = context;
  }

  public static void injectPersistentCommandEnqueuer(ActionModeMenuActions instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectMailComposeStarter(ActionModeMenuActions instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  public static void injectMailListActionProvider(ActionModeMenuActions instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  public static void injectMailRepository(ActionModeMenuActions instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  // Overwrites any SearchRepo the instance already held.
  public static void injectSearchRepo(ActionModeMenuActions instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }

  // Last field set by both injection paths, so once it is assigned every listed dependency is in
  // place.
  public static void injectPreferences(ActionModeMenuActions instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
