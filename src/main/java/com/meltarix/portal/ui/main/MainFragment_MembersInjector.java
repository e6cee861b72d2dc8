/*
 * Fills the dependency fields of an already created MainFragment for Dagger, writing eight fields:
 * a mail module tracker, a mail intent resolver, the view model factory, preferences, the mail
 * list module adapter, a feature manager, a folder repository and the navigation drawer manager.
 * The constructor or create captures the providers. injectMembers resolves each one and routes it
 * through a static inject method that assigns the matching field. The assignments are direct field
 * writes from the same package, so those MainFragment fields cannot be private. The static methods
 * also let a single field be set by hand.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the factories, it does not construct the fragment. The caller supplies the instance, and
 * its fields stay as they were until injectMembers is called.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<MailIntentResolver> mailIntentResolverProvider;

  private final Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public MainFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.mailIntentResolverProvider = mailIntentResolverProvider;
    this.mainFragmentViewModelFactoryProvider = mainFragmentViewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterImplProvider = mailListModuleAdapterImplProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  /**
   * Returns the interface type rather than the concrete class, so callers depend only on
   * MembersInjector of MainFragment.
   */
  public static MembersInjector<MainFragment> create(
      Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new MainFragment_MembersInjector(trackerProvider, mailIntentResolverProvider, mainFragmentViewModelFactoryProvider, preferencesProvider, mailListModuleAdapterImplProvider, featureManagerProvider, folderRepositoryProvider, navigationDrawerManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Steps run in this fixed order, and each provider's get runs just before its field is set. If
    // a provider throws, the fields earlier in the list are already set and the later ones are
    // not. A null instance fails with NullPointerException at the first assignment, after the
    // tracker provider has already been resolved. Calling again overwrites every field with newly
    // resolved values.
    injectTracker(instance, trackerProvider.get());
    injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null tracker is stored as given.
   */
  public static void injectTracker(MainFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectMailIntentResolver(MainFragment instance,
      MailIntentResolver mailIntentResolver) {
    instance.mailIntentResolver = mailIntentResolver;
  }

  public static void injectMainFragmentViewModelFactory(MainFragment instance,
      MainFragmentViewModelFactory mainFragmentViewModelFactory) {
    instance.mainFragmentViewModelFactory = mainFragmentViewModelFactory;
  }

  public static void injectPreferences(MainFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailListModuleAdapterImpl(MainFragment instance,
      MailListModuleAdapterImpl mailListModuleAdapterImpl) {
    instance.mailListModuleAdapterImpl = mailListModuleAdapterImpl;
  }

  public static void injectFeatureManager(MainFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFolderRepository(MainFragment instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectNavigationDrawerManager(MainFragment instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
