/*
 * Builds MailModuleTracker instances from ten injected providers: a delegate tracker, a tracking
 * plugin, a feature manager, folder and category helpers, preferences, three repositories and a
 * coroutine dispatcher. create() stores the providers once, and each get() resolves every provider
 * and passes the results to newInstance, which calls the constructor directly, so no instance is
 * cached here. Adding a dependency means extending the fields, both constructor-style signatures,
 * get() and newInstance in the same position as MailModuleTracker's constructor.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailModuleTracker_Factory implements Factory<MailModuleTracker> {
  /**
   * Each field holds a provider rather than a value so resolution waits until get(); whether a
   * provider returns a shared or a new object is decided by the graph that supplies it.
   */
  private final Provider<Tracker> delegateTrackerProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * The dispatcher is passed straight through; this factory runs nothing on it.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MailModuleTracker_Factory(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.delegateTrackerProvider = delegateTrackerProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MailModuleTracker get() {
    // Java evaluates arguments left to right, so providers are resolved in declaration order, and
    // an exception from one leaves the later ones unresolved and no tracker built. Each successful
    // call yields a distinct MailModuleTracker.
    return newInstance(delegateTrackerProvider.get(), trackerModulePluginProvider.get(), featureManagerProvider.get(), folderHelperWrapperProvider.get(), categoryNavigationHelperProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved here, so a provider that fails does so at the
   * first get() rather than at creation.
   */
  public static MailModuleTracker_Factory create(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailModuleTracker_Factory(delegateTrackerProvider, trackerModulePluginProvider, featureManagerProvider, folderHelperWrapperProvider, categoryNavigationHelperProvider, preferencesProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, backgroundDispatcherProvider);
  }

  /**
   * Lets callers with already-resolved dependencies build a tracker without providers; no null
   * checks are made, so null arguments reach the constructor as given.
   */
  public static MailModuleTracker newInstance(Tracker delegateTracker,
      TrackingModulePlugin trackerModulePlugin, FeatureManager featureManager,
      FolderHelperWrapper folderHelperWrapper,
      CategoryNavigationHelper categoryNavigationHelper, Preferences preferences,
      FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository,
      MailRepository mailRepository, CoroutineDispatcher backgroundDispatcher) {
    return new MailModuleTracker(delegateTracker, trackerModulePlugin, featureManager, folderHelperWrapper, categoryNavigationHelper, preferences, folderRepository, virtualFolderRepository, mailRepository, backgroundDispatcher);
  }
}
