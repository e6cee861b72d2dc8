package com.meltarix.portal.injection.modules;

import android.content.Context;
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
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideMailListModuleAdapter binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMailListModuleAdapterFactory implements Factory<MailListModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<DraftRepo> draftsRepositoryProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<OneInboxMailListRepo> oneInboxRepoProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<IapWrapper> inAppPurchaseApiProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider> personalizedAdsStatusProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  private final Provider<MailPclMessageProvider> mailPclMessageProviderLazyProvider;

  private final Provider<ActionModeMenuActions> actionModeMenuActionsLazyProvider;

  private final Provider<AdPlacementProvider> adPlacementProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<LoadMoreMailsCommand> loadMoreMailCommandProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterfaceProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperLazyProvider;

  private final Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<CriteoProductMediaHelper> criteoProductMediaHelperProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<FolderNameExtractor> folderNameExtractorProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public ApplicationModule_ProvideMailListModuleAdapterFactory(ApplicationModule module, Provider<MailDatabase> mailDatabaseProvider, Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider, Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<DraftRepo> draftsRepositoryProvider, Provider<OutboxRepo> outboxRepoProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<TrustedDialogRepo> trustedDialogRepoProvider, Provider<OneInboxMailListRepo> oneInboxRepoProvider, Provider<MailModuleTracker> trackerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<MailRefresherProvider> mailRefresherProvider, Provider<Preferences> preferencesProvider, Provider<MailListActionProvider> mailListActionProvider, Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider, Provider<MailComposeStarter> mailComposeStarterProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider, Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider, Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<PayMailManager> payMailManagerProvider, Provider<GooglePersonalizedAdsStatusProvider> personalizedAdsStatusProvider, Provider<InboxAdDbInserter> inboxAdDbInserterProvider, Provider<RestUiController> restUiControllerProvider, Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider, Provider<InAppRatingManager> inAppRatingManagerProvider, Provider<MailPclMessageProvider> mailPclMessageProviderLazyProvider, Provider<ActionModeMenuActions> actionModeMenuActionsLazyProvider, Provider<AdPlacementProvider> adPlacementProvider, Provider<ConfigHandler> configHandlerProvider, Provider<LoadMoreMailsCommand> loadMoreMailCommandProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider, Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterfaceProvider, Provider<LoginWizardHelper> loginWizardHelperLazyProvider, Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<CriteoProductMediaHelper> criteoProductMediaHelperProvider, Provider<MailSettingsRepository> mailSettingsRepositoryProvider, Provider<TimeProvider> timeProvider, Provider<AddressParser> addressParserProvider, Provider<FolderNameExtractor> folderNameExtractorProvider, Provider<SearchRepo> searchRepoProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.module = module;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.inboxAdDatabaseProvider = inboxAdDatabaseProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.oneInboxRepoProvider = oneInboxRepoProvider;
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
    this.payMailManagerProvider = payMailManagerProvider;
    this.personalizedAdsStatusProvider = personalizedAdsStatusProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.mailPclMessageProviderLazyProvider = mailPclMessageProviderLazyProvider;
    this.actionModeMenuActionsLazyProvider = actionModeMenuActionsLazyProvider;
    this.adPlacementProvider = adPlacementProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.loadMoreMailCommandProvider = loadMoreMailCommandProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.adManagerBuilderExtensionInterfaceProvider = adManagerBuilderExtensionInterfaceProvider;
    this.loginWizardHelperLazyProvider = loginWizardHelperLazyProvider;
    this.trustedDialogPromotionProvider = trustedDialogPromotionProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.criteoProductMediaHelperProvider = criteoProductMediaHelperProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.timeProvider = timeProvider;
    this.addressParserProvider = addressParserProvider;
    this.folderNameExtractorProvider = folderNameExtractorProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public MailListModuleAdapter get() {
    return provideMailListModuleAdapter(module, DoubleCheck.lazy(mailDatabaseProvider), DoubleCheck.lazy(inboxAdDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(draftsRepositoryProvider), DoubleCheck.lazy(outboxRepoProvider), folderRepositoryProvider.get(), DoubleCheck.lazy(trustedDialogRepoProvider), DoubleCheck.lazy(oneInboxRepoProvider), DoubleCheck.lazy(trackerProvider), folderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), preferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferencesProvider.get(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), contextProvider.get(), inboxAdPreferencesProvider.get(), DoubleCheck.lazy(inAppPurchaseApiProvider), crashManagerProvider.get(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), payMailManagerProvider.get(), personalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiControllerProvider.get(), folderLastVisitDateUpdaterProvider.get(), inAppRatingManagerProvider.get(), DoubleCheck.lazy(mailPclMessageProviderLazyProvider), DoubleCheck.lazy(actionModeMenuActionsLazyProvider), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(virtualFolderRepositoryProvider), DoubleCheck.lazy(adManagerBuilderExtensionInterfaceProvider), DoubleCheck.lazy(loginWizardHelperLazyProvider), trustedDialogPromotionProvider.get(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(criteoProductMediaHelperProvider), mailSettingsRepositoryProvider.get(), timeProvider.get(), addressParserProvider.get(), folderNameExtractorProvider.get(), searchRepoProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static ApplicationModule_ProvideMailListModuleAdapterFactory create(ApplicationModule module, Provider<MailDatabase> mailDatabaseProvider, Provider<InboxAdRoomDatabase> inboxAdDatabaseProvider, Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<DraftRepo> draftsRepositoryProvider, Provider<OutboxRepo> outboxRepoProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<TrustedDialogRepo> trustedDialogRepoProvider, Provider<OneInboxMailListRepo> oneInboxRepoProvider, Provider<MailModuleTracker> trackerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<MailRefresherProvider> mailRefresherProvider, Provider<Preferences> preferencesProvider, Provider<MailListActionProvider> mailListActionProvider, Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider, Provider<MailComposeStarter> mailComposeStarterProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider, Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider, Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<PayMailManager> payMailManagerProvider, Provider<GooglePersonalizedAdsStatusProvider> personalizedAdsStatusProvider, Provider<InboxAdDbInserter> inboxAdDbInserterProvider, Provider<RestUiController> restUiControllerProvider, Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider, Provider<InAppRatingManager> inAppRatingManagerProvider, Provider<MailPclMessageProvider> mailPclMessageProviderLazyProvider, Provider<ActionModeMenuActions> actionModeMenuActionsLazyProvider, Provider<AdPlacementProvider> adPlacementProvider, Provider<ConfigHandler> configHandlerProvider, Provider<LoadMoreMailsCommand> loadMoreMailCommandProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider, Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterfaceProvider, Provider<LoginWizardHelper> loginWizardHelperLazyProvider, Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<CriteoProductMediaHelper> criteoProductMediaHelperProvider, Provider<MailSettingsRepository> mailSettingsRepositoryProvider, Provider<TimeProvider> timeProvider, Provider<AddressParser> addressParserProvider, Provider<FolderNameExtractor> folderNameExtractorProvider, Provider<SearchRepo> searchRepoProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new ApplicationModule_ProvideMailListModuleAdapterFactory(module, mailDatabaseProvider, inboxAdDatabaseProvider, inboxAdsRepositoryProvider, draftsRepositoryProvider, outboxRepoProvider, folderRepositoryProvider, trustedDialogRepoProvider, oneInboxRepoProvider, trackerProvider, folderHelperWrapperProvider, mailRefresherProvider, preferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, contextProvider, inboxAdPreferencesProvider, inAppPurchaseApiProvider, crashManagerProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, payMailManagerProvider, personalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProviderLazyProvider, actionModeMenuActionsLazyProvider, adPlacementProvider, configHandlerProvider, loadMoreMailCommandProvider, navigationDrawerManagerProvider, virtualFolderRepositoryProvider, adManagerBuilderExtensionInterfaceProvider, loginWizardHelperLazyProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider, criteoProductMediaHelperProvider, mailSettingsRepositoryProvider, timeProvider, addressParserProvider, folderNameExtractorProvider, searchRepoProvider, featureManagerModuleAdapterProvider);
  }

  public static MailListModuleAdapter provideMailListModuleAdapter(ApplicationModule instance, Lazy<MailDatabase> mailDatabase, Lazy<InboxAdRoomDatabase> inboxAdDatabase, Lazy<InboxAdsRepository> inboxAdsRepository, Lazy<DraftRepo> draftsRepository, Lazy<OutboxRepo> outboxRepo, FolderRepository folderRepository, Lazy<TrustedDialogRepo> trustedDialogRepo, Lazy<OneInboxMailListRepo> oneInboxRepo, Lazy<MailModuleTracker> tracker, FolderHelperWrapper folderHelperWrapper, Lazy<MailRefresherProvider> mailRefresherProvider, Preferences preferences, Lazy<MailListActionProvider> mailListActionProvider, DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences, MailComposeStarter mailComposeStarter, ConnectivityManagerWrapper connectivityManagerWrapper, Context context, InboxAdPreferences inboxAdPreferences, Lazy<IapWrapper> inAppPurchaseApi, CrashManager crashManager, Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper, PersistentCommandEnqueuer persistentCommandEnqueuer, PayMailManager payMailManager, GooglePersonalizedAdsStatusProvider personalizedAdsStatusProvider, InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController, FolderLastVisitDateUpdater folderLastVisitDateUpdater, InAppRatingManager inAppRatingManager, Lazy<MailPclMessageProvider> mailPclMessageProviderLazy, Lazy<ActionModeMenuActions> actionModeMenuActionsLazy, AdPlacementProvider adPlacementProvider, ConfigHandler configHandler, Lazy<LoadMoreMailsCommand> loadMoreMailCommand, NavigationDrawerManager navigationDrawerManager, Lazy<VirtualFolderRepository> virtualFolderRepository, Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterface, Lazy<LoginWizardHelper> loginWizardHelperLazy, TrustedDialogPromotionProvider trustedDialogPromotionProvider, SmartInboxPermissionStore smartInboxPermissionStore, Lazy<CriteoProductMediaHelper> criteoProductMediaHelper, MailSettingsRepository mailSettingsRepository, TimeProvider timeProvider, AddressParser addressParser, FolderNameExtractor folderNameExtractor, SearchRepo searchRepo, FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return Preconditions.checkNotNull(instance.provideMailListModuleAdapter(mailDatabase, inboxAdDatabase, inboxAdsRepository, draftsRepository, outboxRepo, folderRepository, trustedDialogRepo, oneInboxRepo, tracker, folderHelperWrapper, mailRefresherProvider, preferences, mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, context, inboxAdPreferences, inAppPurchaseApi, crashManager, inboxAdTrackerHelper, persistentCommandEnqueuer, payMailManager, personalizedAdsStatusProvider, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, inAppRatingManager, mailPclMessageProviderLazy, actionModeMenuActionsLazy, adPlacementProvider, configHandler, loadMoreMailCommand, navigationDrawerManager, virtualFolderRepository, adManagerBuilderExtensionInterface, loginWizardHelperLazy, trustedDialogPromotionProvider, smartInboxPermissionStore, criteoProductMediaHelper, mailSettingsRepository, timeProvider, addressParser, folderNameExtractor, searchRepo, featureManagerModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
