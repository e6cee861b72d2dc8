/*
 * Builds MailListModuleAdapterImpl instances from 47 dependency providers, so a dependency graph
 * can ask for a fresh adapter whenever it calls get(). The providers are captured once, either
 * through the constructor or through the static create method, and kept in final fields in the
 * same order that the adapter's constructor expects its arguments. On each get(), 19 of the
 * providers are wrapped with DoubleCheck.lazy, so the adapter receives Lazy handles that resolve
 * on first use. The other 28 are resolved on the spot with provider.get(). Both kinds then go to
 * newInstance, which only forwards already resolved values to the adapter's constructor, so tests
 * or hand wiring can call it directly.
 */
package com.meltarix.portal.ui.maillist;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps no state besides the providers. Every get() builds a new adapter and new Lazy wrappers, so
 * nothing is cached between calls unless a supplied provider itself hands back a shared instance.
 */
public final class MailListModuleAdapterImpl_Factory implements Factory<MailListModuleAdapterImpl> {
  /**
   * Wrapped lazily in get(), so no mail database is requested while the adapter is being built. It
   * is requested only when the adapter first calls get() on its Lazy handle.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  /**
   * Also deferred through DoubleCheck.lazy, like the mail database. An error in building this
   * database appears at first use inside the adapter, not at construction.
   */
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  /**
   * Deferred in get(). One Lazy wraps it per adapter, so repeated access from a single adapter
   * sees one DraftRepo; a second adapter gets its own wrapper.
   */
  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  /**
   * Unlike the repositories around it, this one is resolved eagerly in get(). Any work its
   * provider does therefore happens while the adapter is being constructed.
   */
  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  /**
   * Handed to the adapter as a Lazy, so building the adapter does not create a tracker.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  /**
   * Resolved eagerly with get(), and its value is passed to the adapter directly.
   */
  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * The field name matches its element type. It holds a Provider of MailRefresherProvider, and
   * get() hands the adapter a Lazy of that type, not this provider object.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  /**
   * Resolved eagerly; the adapter receives the Preferences value itself.
   */
  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds a Provider of MailListActionProvider. get() turns it into a Lazy, so the action provider
   * is built only when the adapter first needs it.
   */
  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  /**
   * Resolved eagerly in get(), so the connectivity wrapper exists before the adapter's constructor
   * runs.
   */
  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  /**
   * Resolved on every get(). Whether each adapter sees the same Context depends only on the
   * provider passed in.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  /**
   * Despite the field name, this holds a Provider of IapWrapper. get() wraps it lazily, which
   * defers the in-app purchase wrapper until first use.
   */
  private final Provider<IapWrapper> inAppPurchaseApiProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Lazily wrapped in get(). The neighbouring crash manager and command enqueuer, by contrast, are
   * resolved eagerly.
   */
  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * The name ends in Provider, like the type it supplies. It is a provider of a
   * GooglePersonalizedAdsStatusProvider and is unwrapped with get() before the adapter is built.
   */
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  /**
   * Resolved eagerly and passed to the adapter as the rating manager.
   */
  private final Provider<InAppRatingManager> ratingManagerProvider;

  /**
   * A provider of MailPclMessageProvider, handed to the adapter as a Lazy. The adapter never sees
   * this provider object.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  /**
   * A provider of AdPlacementProvider, resolved eagerly in get(). The ad placement provider itself
   * therefore exists before the adapter does.
   */
  private final Provider<AdPlacementProvider> adPlacementProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  /**
   * Deferred with DoubleCheck.lazy, so at most one LoadMoreMailsCommand is obtained from this
   * provider per adapter.
   */
  private final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

  /**
   * Deferred. The adapter gets a Lazy of the interface type, so whichever implementation the
   * provider returns is fixed on the first Lazy.get().
   */
  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  /**
   * A provider of TrustedDialogPromotionProvider, resolved eagerly.
   */
  private final Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  /**
   * Deferred through a Lazy, so the product media helper is not built unless the adapter asks for
   * it.
   */
  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Holds a Provider of TimeProvider. It is resolved eagerly, so the adapter receives the time
   * source itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<FolderNameExtractor> folderNameExtractorProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  /**
   * Resolved eagerly. The adapter receives whatever CoroutineDispatcher this provider returns,
   * with no default substituted here.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Holds a Provider of FeatureManagerModuleAdapter. In newInstance the same name instead refers
   * to the resolved adapter instance itself.
   */
  private final Provider<FeatureManagerModuleAdapter> featureManagerProvider;

  /**
   * Takes the same 47 providers in the same order as create and newInstance. Nothing is checked
   * for null here; an eagerly resolved slot holding null throws NullPointerException only when
   * get() calls it.
   */
  public MailListModuleAdapterImpl_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdPlacementProvider> adPlacementProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<AddressParser> addressParserProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerProvider) {
    // Each argument is copied to the field of the same name. No provider is called here, so
    // creating the factory never triggers building any dependency.
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.oneInboxMailListRepoProvider = oneInboxMailListRepoProvider;
    this.trackerProvider = trackerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.deleteNotUndoableSwipesPreferencesProvider = deleteNotUndoableSwipesPreferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.contextProvider = contextProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
    this.adPlacementProvider = adPlacementProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.loadMoreMailsCommandProvider = loadMoreMailsCommandProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.virtualFolderRepoProvider = virtualFolderRepoProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.trustedDialogPromotionProvider = trustedDialogPromotionProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.timeProvider = timeProvider;
    this.addressParserProvider = addressParserProvider;
    this.folderNameExtractorProvider = folderNameExtractorProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    // Last assignment. All fields are final, so after this point the set of providers cannot
    // change for the life of the factory.
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Each call returns a new adapter. Lazy slots get fresh DoubleCheck wrappers, and eager slots
   * call their providers again.
   */
  @Override
  public MailListModuleAdapterImpl get() {
    // Java evaluates arguments left to right, so the eager get() calls run in parameter order,
    // from folderRepoProvider first to featureManagerProvider last. If one throws, later providers
    // are not called and no adapter is built. DoubleCheck.lazy returns a Lazy that calls its
    // provider at most once, guarded so concurrent first calls still produce one value, and caches
    // the result. A failure in a lazily wrapped provider therefore appears at the adapter's first
    // use of that Lazy, not here.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), DoubleCheck.lazy(inboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(draftRepoProvider), DoubleCheck.lazy(outboxRepoProvider), folderRepoProvider.get(), DoubleCheck.lazy(trustedDialogRepoProvider), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(trackerProvider), folderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), preferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferencesProvider.get(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), contextProvider.get(), inboxAdPreferencesProvider.get(), DoubleCheck.lazy(inAppPurchaseApiProvider), crashManagerProvider.get(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiControllerProvider.get(), folderLastVisitDateUpdaterProvider.get(), ratingManagerProvider.get(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(virtualFolderRepoProvider), DoubleCheck.lazy(adManagerBuilderExtensionProvider), DoubleCheck.lazy(loginWizardHelperProvider), trustedDialogPromotionProvider.get(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(productMediaHelperProvider), mailSettingsRepositoryProvider.get(), timeProvider.get(), addressParserProvider.get(), folderNameExtractorProvider.get(), searchRepoProvider.get(), mailApplicationProvider.get(), backgroundDispatcherProvider.get(), featureManagerProvider.get());
  }

  /**
   * A static alternative to the constructor, with an identical parameter list. It adds no
   * behaviour beyond returning a new factory.
   */
  public static MailListModuleAdapterImpl_Factory create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdPlacementProvider> adPlacementProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<AddressParser> addressParserProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerProvider) {
    // Arguments are passed by position in the constructor's order. Adding a dependency means
    // updating the field, the constructor, create, get and newInstance together.
    return new MailListModuleAdapterImpl_Factory(mailDatabaseProvider, inboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, draftRepoProvider, outboxRepoProvider, folderRepoProvider, trustedDialogRepoProvider, oneInboxMailListRepoProvider, trackerProvider, folderHelperWrapperProvider, mailRefresherProvider, preferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, contextProvider, inboxAdPreferencesProvider, inAppPurchaseApiProvider, crashManagerProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, ratingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, virtualFolderRepoProvider, adManagerBuilderExtensionProvider, loginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider, productMediaHelperProvider, mailSettingsRepositoryProvider, timeProvider, addressParserProvider, folderNameExtractorProvider, searchRepoProvider, mailApplicationProvider, backgroundDispatcherProvider, featureManagerProvider);
  }

  /**
   * Takes already resolved values and Lazy handles, with no providers involved, so a caller
   * building the adapter by hand decides which dependencies are deferred. The parameter types fix
   * which slots are Lazy, and these match the slots that get() wraps.
   */
  public static MailListModuleAdapterImpl newInstance(Lazy<MailDatabase> mailDatabase,
      Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
      Lazy<InboxAdsRepository> inboxAdsRepository, Lazy<DraftRepo> draftRepo,
      Lazy<OutboxRepo> outboxRepo, FolderRepository folderRepo,
      Lazy<TrustedDialogRepo> trustedDialogRepo, Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
      Lazy<MailModuleTracker> tracker, FolderHelperWrapper folderHelperWrapper,
      Lazy<MailRefresherProvider> mailRefresherProvider, Preferences preferences,
      Lazy<MailListActionProvider> mailListActionProvider,
      DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
      MailComposeStarter mailComposeStarter,
      ConnectivityManagerWrapper connectivityManagerWrapper, Context context,
      InboxAdPreferences inboxAdPreferences, Lazy<IapWrapper> inAppPurchaseApi,
      CrashManager crashManager, Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
      PersistentCommandEnqueuer persistentCommandEnqueuer,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
      InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater,
      InAppRatingManager ratingManager, Lazy<MailPclMessageProvider> mailPclMessageProvider,
      Lazy<ActionModeMenuActions> actionModeMenuActions, AdPlacementProvider adPlacementProvider,
      ConfigHandler configHandler, Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
      NavigationDrawerManager navigationDrawerManager,
      Lazy<VirtualFolderRepository> virtualFolderRepo,
      Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
      Lazy<LoginWizardHelper> loginWizardHelper,
      TrustedDialogPromotionProvider trustedDialogPromotionProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      Lazy<CriteoProductMediaHelper> productMediaHelper,
      MailSettingsRepository mailSettingsRepository, TimeProvider timeProvider,
      AddressParser addressParser, FolderNameExtractor folderNameExtractor, SearchRepo searchRepo,
      MailApplication mailApplication, CoroutineDispatcher backgroundDispatcher,
      FeatureManagerModuleAdapter featureManagerProvider) {
    // Forwards every argument unchanged and in order to the adapter's constructor. Nothing is
    // validated or defaulted here, so a null argument reaches the adapter as it is.
    return new MailListModuleAdapterImpl(mailDatabase, inboxAdRoomDatabase, inboxAdsRepository, draftRepo, outboxRepo, folderRepo, trustedDialogRepo, oneInboxMailListRepo, tracker, folderHelperWrapper, mailRefresherProvider, preferences, mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, context, inboxAdPreferences, inAppPurchaseApi, crashManager, inboxAdTrackerHelper, persistentCommandEnqueuer, googlePersonalizedAdsStatusProvider, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, ratingManager, mailPclMessageProvider, actionModeMenuActions, adPlacementProvider, configHandler, loadMoreMailsCommand, navigationDrawerManager, virtualFolderRepo, adManagerBuilderExtension, loginWizardHelper, trustedDialogPromotionProvider, smartInboxPermissionStore, productMediaHelper, mailSettingsRepository, timeProvider, addressParser, folderNameExtractor, searchRepo, mailApplication, backgroundDispatcher, featureManagerProvider);
  }
}
