/*
 * Fills sixteen dependencies into a ShoppingListViewModelFactory by writing its fields directly,
 * using the Dagger MembersInjector contract. The constructor, or the static create method, stores
 * one javax.inject Provider per dependency. Each injectMembers call then asks every provider for a
 * value and passes it to a matching static setter, which assigns the same-named field on the
 * instance. The factory's fields must therefore be visible to this package, and injectMembers must
 * run before the factory reads any of them. The static setters can also be called on their own to
 * set a single field without building an injector.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Kept as a MembersInjector so the factory can be constructed first and filled afterwards, instead
 * of taking sixteen constructor arguments.
 */
public final class ShoppingListViewModelFactory_MembersInjector implements MembersInjector<ShoppingListViewModelFactory> {

  /**
   * Each field holds the provider rather than a resolved value, so get() is called again on every
   * injectMembers call; whether that yields a shared or a fresh object depends on how the provider
   * is bound.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  /**
   * Despite the name, this holds a Provider of MailPclMessageProvider, and get() returns the
   * MailPclMessageProvider object itself.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  /**
   * This name drops the usual Provider suffix because the injected type is already called
   * TimeProvider; the field is a Provider of TimeProvider.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper>
      programmaticInboxAdLoaderWrapperProvider;

  /**
   * The parameter order here must match create and the field assignments below. No argument is
   * checked for null, so a null provider only fails with a NullPointerException when injectMembers
   * calls get() on it.
   */
  public ShoppingListViewModelFactory_MembersInjector(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.trackerProvider = trackerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.timeProvider = timeProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
  }

  /**
   * Static entry point that only forwards its sixteen providers, in the same order, to the
   * constructor; it adds no caching or checks.
   */
  public static MembersInjector<ShoppingListViewModelFactory> create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider) {
    return new ShoppingListViewModelFactory_MembersInjector(
        mailDatabaseProvider,
        trackAndTraceRepoProvider,
        orderConverterProvider,
        trackerProvider,
        folderLastVisitDateUpdaterProvider,
        mailPclMessageProvider,
        preferencesProvider,
        virtualFolderRepositoryProvider,
        persistentCommandEnqueuerProvider,
        inboxAdsRepositoryProvider,
        inboxAdTrackerHelperProvider,
        timeProvider,
        folderHelperWrapperProvider,
        restUiControllerProvider,
        mailComposeStarterProvider,
        programmaticInboxAdLoaderWrapperProvider);
  }

  /**
   * Resolves and assigns the providers one after another, in the order listed. If one get()
   * throws, the fields before it are already written and the fields after it keep their previous
   * values. A null instance fails at the first setter.
   */
  @Override
  public void injectMembers(ShoppingListViewModelFactory instance) {
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectTrackAndTraceRepo(instance, trackAndTraceRepoProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdaterProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    injectTimeProvider(instance, timeProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectRestUiController(instance, restUiControllerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, so passing null clears it; injectMembers and
   * direct callers share this path.
   */
  public static void injectMailDatabase(ShoppingListViewModelFactory instance, MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  public static void injectTrackAndTraceRepo(ShoppingListViewModelFactory instance, TrackAndTraceRepo trackAndTraceRepo) {
    instance.trackAndTraceRepo = trackAndTraceRepo;
  }

  public static void injectOrderConverter(ShoppingListViewModelFactory instance, OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  /**
   * The method and field are named tracker while the type is MailModuleTracker, so look for this
   * setter under that name rather than the type name.
   */
  public static void injectTracker(ShoppingListViewModelFactory instance,
      MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFolderLastVisitDateUpdater(ShoppingListViewModelFactory instance,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater) {
    instance.folderLastVisitDateUpdater = folderLastVisitDateUpdater;
  }

  public static void injectMailPclMessageProvider(ShoppingListViewModelFactory instance,
      MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  public static void injectPreferences(ShoppingListViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectVirtualFolderRepository(ShoppingListViewModelFactory instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  /**
   * Like every setter here, overwrites any value already set, so calling injectMembers twice
   * replaces all sixteen fields with freshly obtained values.
   */
  public static void injectPersistentCommandEnqueuer(ShoppingListViewModelFactory instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectInboxAdsRepository(ShoppingListViewModelFactory instance,
      InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  public static void injectInboxAdTrackerHelper(ShoppingListViewModelFactory instance,
      InboxAdTrackerHelper inboxAdTrackerHelper) {
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  public static void injectTimeProvider(ShoppingListViewModelFactory instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectFolderHelperWrapper(ShoppingListViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  public static void injectRestUiController(ShoppingListViewModelFactory instance,
      RestUiController restUiController) {
    instance.restUiController = restUiController;
  }

  public static void injectMailComposeStarter(ShoppingListViewModelFactory instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  /**
   * Last step of injectMembers. Once it returns, every field listed in this class has been written
   * for the instance.
   */
  public static void injectProgrammaticInboxAdLoaderWrapper(
      ShoppingListViewModelFactory instance,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }
}
