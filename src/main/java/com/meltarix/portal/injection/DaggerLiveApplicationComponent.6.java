package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule_ProvideTrustedDialogRepoFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per binding of the application graph. The wrapper around each factory fixes
 * whether consumers share an instance or get new ones.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Every provider field is null until initialize runs, and each is assigned exactly once there.
     */
    private Provider<AdController> adControllerProvider;
    private Provider<AddressWrapper> addressWrapperProvider;
    private Provider<AditionTargetingProvider> aditionTargetingProvider;
    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;
    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;
    private Provider<ApplicationHelper> applicationHelperProvider;
    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;
    private Provider<CommandFactory> commandFactoryProvider;
    private Provider<CommandsProvider> commandsProvider;
    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;
    private Provider<Contacts> contactsProvider;
    private Provider<ConversionHelper> conversionHelperProvider;
    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;
    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;
    private Provider<CriteoWrapper> criteoWrapperProvider;
    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;
    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;
    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;
    private Provider<FavoritesSync> favoritesSyncProvider;
    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;
    private Provider<FolderListPersister> folderListPersisterProvider;
    private Provider<FolderManagementRepo> folderManagementRepoProvider;
    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;
    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;
    private Provider<InboxAdDeleter> inboxAdDeleterProvider;
    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;
    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;
    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;
    private Provider<MailAppMonProxy> mailAppMonProxyProvider;
    private Provider<MailComposeStarter> mailComposeStarterProvider;
    private Provider<MailOperationFactory> mailOperationFactoryProvider;
    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;
    private Provider<MailQuotaRepo> mailQuotaRepoProvider;
    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;
    private Provider<MailSyncRepository> mailSyncRepositoryProvider;
    private Provider<MailSyncer> mailSyncerProvider;
    /**
     * Read by the virtual folder query provider; see the map built in initialize for its keys.
     */
    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;
    private Provider<Map<String, BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;
    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;
    private Provider<MessageNotificationManager> messageNotificationManagerProvider;
    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;
    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;
    private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;
    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    private Provider<AppMon> provideAppMonProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
    private Provider<CrashManager> provideCrashReporterProvider;
    private Provider<DraftRepo> provideDraftRepoProvider;
    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;
    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;
    private Provider<FeatureManager> provideFeatureManagerProvider;
    private Provider<FolderRepository> provideFolderRepositoryProvider;
    private Provider<InboxAdDao> provideInboxAdDaoProvider;
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
    private Provider<LauncherBadge> provideLauncherBadgeProvider;
    private Provider<MailApplication> provideMailApplicationProvider;

    /**
     * Builds every provider in dependency order. Each create call reads the fields it is given at
     * that moment. A field passed before its own assignment is captured as null and fails only
     * when that binding is first used, so new lines must go after everything they take. Wrapping
     * decides lifetime: DoubleCheck gives one instance per component under a lock; SingleCheck
     * caches without locking, so concurrent first calls may build more than one; a bare factory
     * builds a new instance on every get().
     */
    private void initialize(final ApplicationModule applicationModule, final NetworkModule networkModule, final AppWidgetModule appWidgetModule, final TrackerModule trackerModule, final DeveloperModule developerModule, final CocosModule cocosModule, final OnboardingWizardCocosModule onboardingWizardCocosModule, final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule, final ComposeDaggerModule composeDaggerModule, final DraftSyncDaggerModule draftSyncDaggerModule, final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule, final TrackAndTraceModule trackAndTraceModule, final MailTrustedDialogModule mailTrustedDialogModule, final LoginDaggerModule loginDaggerModule, final OutboxSyncDaggerModule outboxSyncDaggerModule, final MailSyncDaggerModule mailSyncDaggerModule, final MailListExtensionModule mailListExtensionModule, final SecurityVerificationDaggerModule securityVerificationDaggerModule, final Tracking2DaggerModule tracking2DaggerModule) {
      this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModule));
      // Almost every later factory takes the context, so it is assigned before anything that needs
      // it.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));
      // Keys are the integer ids the virtual folders are looked up by, taken as they stand. The
      // builder size matches the two entries. Each get() of this unscoped map calls both folder
      // factories again, so callers get new folder objects, not shared ones.
      this.mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2).put(9, (Provider) FavoritesFolder_Factory.create()).put(-1, (Provider) UnifiedInboxFolder_Factory.create()).build();
      Provider<Map<Integer, VirtualFolder>> virtualFolderMapProvider = this.mapOfIntegerAndVirtualFolderProvider;
      // Must run before the mail provider client is built, because that factory captures this
      // field. Caching without a lock means the query provider reads the folder map once per
      // cached instance.
      this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(virtualFolderMapProvider));
      // Depends on both the context and the virtual folder query provider being assigned already.
      // One client is shared by every consumer below.
      this.provideMailProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideMailProviderClientFactory.create(applicationModule, this.provideApplicationContextProvider, this.virtualFolderQueryProvider));
      this.provideRoomMailDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomMailDatabaseFactory.create(applicationModule));
      // Needs the context, the room database and the mail provider client, all assigned just
      // above.
      this.provideMailRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMailRepositoryFactory.create(applicationModule, this.provideApplicationContextProvider, this.provideRoomMailDatabaseProvider, this.provideMailProviderClientProvider));
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkCommunicatorProviderFactory.create(networkModule));
      this.providesBaseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModule, this.provideApplicationContextProvider));
      // Needs the base OkHttp client, so it stays below that assignment.
      this.provideAppMonProvider = DoubleCheck.provider(AppMonModule_ProvideAppMonFactory.create(appMonModule, this.provideApplicationContextProvider, this.providesBaseOkHttpClientProvider));
      this.provideMailApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideMailApplicationFactory.create(applicationModule));
      // Unscoped preferences. Only the config block below holds it, and that block is built once
      // per component.
      this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptOutPreferences_Factory.create(this.provideApplicationContextProvider);
      // Single per component; the crash reporter provider below reads from it.
      this.crashTrackingConfigBlockProvider = DoubleCheck.provider(CrashTrackingConfigBlock_Factory.create(this.provideApplicationContextProvider, this.provideMailApplicationProvider, this.crashTrackingOptOutPreferencesProvider));
      this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideConfigHandlerSharedPreferencesFactory.create(cocosModule, this.provideApplicationContextProvider));
      // Reads the config handler preferences assigned on the line above.
      this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(this.provideConfigHandlerSharedPreferencesProvider));
      this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.create());
      this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory.create(onboardingWizardCocosModule, this.provideApplicationContextProvider));
      // Takes the onboarding wizard preferences, which are kept apart from the general config
      // handler preferences.
      this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(OnboardingWizardConfigSharedPrefWrapper_Factory.create(this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider, this.provideApplicationContextProvider));
      this.provideFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderRepositoryFactory.create(applicationModule, this.provideApplicationContextProvider, this.provideRoomMailDatabaseProvider));
      this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModule, this.provideMailApplicationProvider));
      this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModule));
      this.conversionHelperProvider = DoubleCheck.provider(ConversionHelper_Factory.create(this.provideApplicationContextProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider));
      // This placeholder lets the factories below hold the mail communicator binding before its
      // real provider exists. Its get() throws IllegalStateException until setDelegate has been
      // called. The delegate can be set only once, so every consumer wired here must not resolve
      // it before then. Replacing the placeholder with a fresh object later would leave earlier
      // consumers holding the old one.
      this.provideMailCommunicatorProvider = new DelegateFactory<>();
      // Captures the mail communicator placeholder, so this provider cannot be resolved before
      // that placeholder is filled.
      this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(this.provideMailCommunicatorProvider, this.provideMailProviderClientProvider));
      this.advertisementHelperProvider = SingleCheck.provider(AdvertisementHelperProvider_Factory.create());
      this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(this.provideConfigHandlerSharedPreferencesProvider, this.provideApplicationContextProvider));
      // Unscoped: new inbox ad preferences per get(), sharing the cached config block and app
      // preferences.
      this.inboxAdPreferencesProvider = InboxAdPreferences_Factory.create(this.provideApplicationContextProvider, this.advertisementConfigBlockProvider, this.providePreferencesProvider);
      // Same placeholder rule as the mail communicator. The inbox ad downloader captures this
      // object, so it must stay the same instance and receive its delegate before the first
      // download.
      this.mailAppMonProxyProvider = new DelegateFactory<>();
      this.smAdiCommunicatorProvider = SingleCheck.provider(SmAdiCommunicator_Factory.create(this.provideMailCommunicatorProvider));
      this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(this.provideApplicationContextProvider));
      this.deviceTargetingHelperProvider = SingleCheck.provider(DeviceTargetingHelper_Factory.create(this.provideApplicationContextProvider, this.connectivityManagerWrapperProvider));
      this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.create());
      this.aditionTargetingProvider = SingleCheck.provider(AditionTargetingProvider_Factory.create(this.deviceTargetingHelperProvider, this.applicationHelperProvider));
      // Unscoped converter; it only needs the advertisement config block.
      this.inboxAdResponseConverterProvider = InboxAdResponseConverter_Factory.create(this.advertisementConfigBlockProvider);
      this.provideInboxAdRoomDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideInboxAdRoomDatabaseFactory.create(applicationModule));
      // Feature manager placeholder. The module adapter, the inbox ad downloader, the notification
      // builder and the mail syncer all capture this exact object. Any get() before its delegate
      // is set throws.
      this.provideFeatureManagerProvider = new DelegateFactory<>();
      // Left unscoped, so each get() calls the module method again. Consumers that hold this
      // provider may see a new crash reporter per call. The config block it takes is single per
      // component.
      this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(applicationModule, this.provideMailApplicationProvider, this.crashTrackingConfigBlockProvider);
      this.swipe2UpsellConfigBlockProvider = SingleCheck.provider(Swipe2UpsellConfigBlock_Factory.create(this.provideConfigHandlerSharedPreferencesProvider));
      // Unscoped store manager. Only the cached text config block on the next line holds it.
      this.oneInboxTextDataStoreManagerProvider = OneInboxTextDataStoreManager_Factory.create(this.provideApplicationContextProvider);
      this.oneInboxTextConfigBlockProvider = SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(this.oneInboxTextDataStoreManagerProvider));
      // Unscoped: the adapter is rebuilt per get(), while the three config blocks it wraps stay
      // cached.
      this.provideCoCosConfigModuleAdapterProvider = ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.create(applicationModule, this.swipe2UpsellConfigBlockProvider, this.advertisementConfigBlockProvider, this.oneInboxTextConfigBlockProvider);
      this.providePayMailManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePayMailManagerFactory.create(applicationModule, this.provideApplicationContextProvider, this.providePreferencesProvider));
      // Takes the feature manager placeholder, so resolving this adapter before that placeholder
      // has its delegate throws.
      this.provideFeatureManagerModuleAdapterProvider = ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.create(applicationModule, this.providePreferencesProvider, this.provideFeatureManagerProvider, this.providePayMailManagerProvider);
      // Unscoped. Each Criteo wrapper gets fresh CoCos and feature manager adapters, since both of
      // those providers are unscoped too.
      this.criteoWrapperProvider = CriteoWrapper_Factory.create(this.provideApplicationContextProvider, this.provideCoCosConfigModuleAdapterProvider, this.provideFeatureManagerModuleAdapterProvider);
      // Twelve inputs, all of which must be assigned by this point. The time provider is created
      // inline and not kept in a field. The AppMon proxy and feature manager are still
      // placeholders here.
      this.inboxAdDownloaderProvider = InboxAdDownloader_Factory.create(this.advertisementHelperProvider, this.inboxAdPreferencesProvider, this.mailAppMonProxyProvider, this.provideMailRepositoryProvider, this.smAdiCommunicatorProvider, this.aditionTargetingProvider, this.inboxAdResponseConverterProvider, this.provideInboxAdRoomDatabaseProvider, TimeProvider_Factory.create(), this.provideFeatureManagerProvider, this.provideCrashReporterProvider, this.criteoWrapperProvider);
      // Unscoped DAO provider built from the module alone; each get() calls the module again.
      this.provideInboxAdDaoProvider = ApplicationModule_ProvideInboxAdDaoFactory.create(applicationModule);
      this.smartCategoriesForInboxAdProvider = SmartCategoriesForInboxAdProvider_Factory.create(this.advertisementConfigBlockProvider, this.provideApplicationContextProvider);
      this.smartInboxPermissionNetworkHandlerProvider = SingleCheck.provider(SmartInboxPermissionNetworkHandler_Factory.create(this.provideMailCommunicatorProvider));
      this.providePermissionDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDatabaseFactory.create(applicationModule, this.provideApplicationContextProvider));
      // Depends on the permission database, so the database assignment must come first.
      this.providePermissionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDaoFactory.create(applicationModule, this.providePermissionDatabaseProvider));
      // Needs the network handler, the permission DAO and the preferences, all assigned above.
      this.smartInboxPermissionStoreProvider = SingleCheck.provider(SmartInboxPermissionStore_Factory.create(this.smartInboxPermissionNetworkHandlerProvider, this.providePermissionDaoProvider, this.providePreferencesProvider));
      this.adControllerProvider = SingleCheck.provider(AdController_Factory.create());
      // Unscoped loader. Every consumer, including the inbox ad deleter and the mail syncer, gets
      // its own instance per get().
      this.uimInboxAdLoaderProvider = UimInboxAdLoader_Factory.create(this.provideMailRepositoryProvider, this.inboxAdDownloaderProvider, this.provideInboxAdDaoProvider, this.smartCategoriesForInboxAdProvider, this.smartInboxPermissionStoreProvider, this.advertisementConfigBlockProvider, this.adControllerProvider);
      // Must follow the loader assignment above, since it captures that provider.
      this.inboxAdDeleterProvider = InboxAdDeleter_Factory.create(this.provideTrackerProvider, this.provideMailProviderClientProvider, this.uimInboxAdLoaderProvider, this.provideInboxAdRoomDatabaseProvider);
      // Unscoped repository over the shared room database; several later factories take this same
      // provider.
      this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(this.provideRoomMailDatabaseProvider);
      this.mailSyncExceptionHandlerProvider = SingleCheck.provider(MailSyncExceptionHandler_Factory.create(this.provideCrashReporterProvider));
      // Kept in a local so the same provider object can be passed to the mail syncer below. It is
      // unscoped, so each get() asks the module for a new enqueuer.
      Provider draftSyncEnqueuerProvider = DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory.create(draftSyncDaggerModule);
      this.provideDraftSyncEnqueuerProvider = draftSyncEnqueuerProvider;
      this.searchRequestExecutorProvider = SearchRequestExecutor_Factory.create(this.provideMailCommunicatorProvider);
      this.provideDraftRepoProvider = DraftSyncDaggerModule_ProvideDraftRepoFactory.create(draftSyncDaggerModule);
      // Launcher badge is single per component and needs the mail provider client and preferences
      // already set.
      this.provideLauncherBadgeProvider = DoubleCheck.provider(ApplicationModule_ProvideLauncherBadgeFactory.create(applicationModule, this.provideApplicationContextProvider, this.provideMailProviderClientProvider, this.providePreferencesProvider));
      this.baseNotificationBuilderProvider = SingleCheck.provider(BaseNotificationBuilder_Factory.create());
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(this.provideApplicationContextProvider, this.addressWrapperProvider));
      // The character extractor is created inline and is unscoped, so each helper built gets a new
      // one.
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(this.addressWrapperProvider, this.contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), this.provideApplicationContextProvider));
      this.mailComposeStarterProvider = SingleCheck.provider(MailComposeStarter_Factory.create());
      this.provideTrustedDialogRepoProvider = SingleCheck.provider(MailTrustedDialogModule_ProvideTrustedDialogRepoFactory.create(mailTrustedDialogModule));
      this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVirtualFolderRepositoryFactory.create(applicationModule, this.provideApplicationContextProvider, this.provideRoomMailDatabaseProvider));
      // Also captures the feature manager placeholder; building a notification before that
      // placeholder is filled throws.
      this.messageNotificationBuilderProvider = SingleCheck.provider(MessageNotificationBuilder_Factory.create(this.provideApplicationContextProvider, this.contactBadgeHelperProvider, this.mailComposeStarterProvider, this.provideTrustedDialogRepoProvider, this.baseNotificationBuilderProvider, this.provideFeatureManagerProvider, this.provideVirtualFolderRepositoryProvider));
      // Unscoped manager. Each get() builds a new one around the cached notification builder and
      // launcher badge.
      this.messageNotificationManagerProvider = MessageNotificationManager_Factory.create(this.provideMailProviderClientProvider, this.provideMailRepositoryProvider, this.providePreferencesProvider, this.provideLauncherBadgeProvider, this.baseNotificationBuilderProvider, this.provideApplicationContextProvider, this.messageNotificationBuilderProvider);
      this.syncPreferencesProvider = SyncPreferences_Factory.create(this.provideApplicationContextProvider);
      this.textBodyDownloaderProvider = SingleCheck.provider(TextBodyDownloader_Factory.create(this.provideApplicationContextProvider, this.provideMailRepositoryProvider, this.provideMailCommunicatorProvider));
      this.provideMailSyncModuleAdapterProvider = SingleCheck.provider(MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory.create(mailSyncDaggerModule));
      this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(RestMessageHeaderResponseConverter_Factory.create(this.provideMailSyncModuleAdapterProvider));
      this.trinityAttachmentConverterProvider = SingleCheck.provider(TrinityAttachmentConverter_Factory.create());
      // Needs the response converter, the attachment converter and the sync repository assigned
      // above.
      this.restMessageHeaderPersisterProvider = SingleCheck.provider(RestMessageHeaderPersister_Factory.create(this.restMessageHeaderResponseConverterProvider, this.provideApplicationContextProvider, this.trinityAttachmentConverterProvider, this.mailSyncRepositoryProvider, this.provideMailSyncModuleAdapterProvider));
      // This FavoritesFolder factory is separate from the one in the integer map. Both are
      // unscoped, so the sync gets its own folder instance rather than the map's. The sync itself
      // is also unscoped and is rebuilt on every map lookup.
      this.favoritesSyncProvider = FavoritesSync_Factory.create(this.provideFolderRepositoryProvider, this.provideMailRepositoryProvider, this.syncPreferencesProvider, this.textBodyDownloaderProvider, this.restMessageHeaderPersisterProvider, this.conversionHelperProvider, this.searchRequestExecutorProvider, FavoritesFolder_Factory.create());
      // The string key is what callers must use to find the favorites sync. A lookup under any
      // other key finds nothing, because this map holds a single entry.
      this.mapOfStringAndBaseVirtualFolderSyncProvider = MapFactory.<String, BaseVirtualFolderSync>builder(1).put("favorites_folder", (Provider) this.favoritesSyncProvider).build();
      this.mailQuotaRepoProvider = MailQuotaRepo_Factory.create(this.providePreferencesProvider, this.provideMailCommunicatorProvider);
      this.commandFactoryProvider = DoubleCheck.provider(CommandFactory_Factory.create(this.provideMailProviderClientProvider, this.providePreferencesProvider, this.provideCommandExecutorProvider));
      this.pushProblemTrackerProvider = DoubleCheck.provider(PushProblemTracker_Factory.create(this.provideApplicationContextProvider));
      this.syncChangeSetCalculatorProvider = SyncChangeSetCalculator_Factory.create(this.mailSyncRepositoryProvider);
      this.downloadSmartFolderMessagesHeadersCommandProvider = DownloadSmartFolderMessagesHeadersCommand_Factory.create(this.provideMailSyncModuleAdapterProvider);
      this.getSmartFolderMessageIdsCommandProvider = GetSmartFolderMessageIdsCommand_Factory.create(this.provideMailSyncModuleAdapterProvider);
      // One mail syncer per component. Every provider it takes must already be assigned above,
      // including the draft enqueuer local and the feature manager placeholder. It must stay above
      // the refresh use case and the operation factory, which capture this field.
      this.mailSyncerProvider = DoubleCheck.provider(MailSyncer_Factory.create(this.provideFolderRepositoryProvider, this.provideMailRepositoryProvider, this.mailSyncRepositoryProvider, this.provideApplicationContextProvider, this.provideTrackerProvider, this.mailSyncExceptionHandlerProvider, this.inboxAdDeleterProvider, this.uimInboxAdLoaderProvider, draftSyncEnqueuerProvider, this.searchRequestExecutorProvider, this.provideFeatureManagerProvider, this.provideDraftRepoProvider, this.provideCrashReporterProvider, this.messageNotificationManagerProvider, this.mapOfStringAndBaseVirtualFolderSyncProvider, this.mailQuotaRepoProvider, this.commandFactoryProvider, this.textBodyDownloaderProvider, this.provideRoomMailDatabaseProvider, this.pushProblemTrackerProvider, this.syncChangeSetCalculatorProvider, this.restMessageHeaderPersisterProvider, this.provideVirtualFolderRepositoryProvider, this.providePreferencesProvider, this.provideMailSyncModuleAdapterProvider, this.downloadSmartFolderMessagesHeadersCommandProvider, this.getSmartFolderMessageIdsCommandProvider));
      this.appMessageDispatcherProvider = SingleCheck.provider(AppMessageDispatcher_Factory.create(this.provideApplicationContextProvider));
      this.virtualFolderCountHelperProvider = SingleCheck.provider(VirtualFolderCountHelper_Factory.create(this.provideVirtualFolderRepositoryProvider));
      this.folderListPersisterProvider = FolderListPersister_Factory.create(this.provideFolderRepositoryProvider);
      this.folderManagementRepoProvider = FolderManagementRepo_Factory.create(this.provideFolderRepositoryProvider);
      this.folderToRestFolderResponseConverterProvider = SingleCheck.provider(FolderToRestFolderResponseConverter_Factory.create());
      this.restUiControllerProvider = RestUiController_Factory.create(this.provideFolderRepositoryProvider, this.provideMailApplicationProvider, this.folderListPersisterProvider, this.folderManagementRepoProvider, this.provideRoomMailDatabaseProvider, this.folderToRestFolderResponseConverterProvider, this.provideMailRepositoryProvider);
      this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
      this.provideListSmartFolderOperationProvider = DoubleCheck.provider(MailSyncDaggerModule_ProvideListSmartFolderOperationFactory.create(mailSyncDaggerModule));
      // Placeholder created right before the empty-spam-or-trash use case, which captures it. Like
      // the others, it must get its delegate before that use case is first resolved.
      this.persistentCommandEnqueuerProvider = new DelegateFactory<>();
      // Captures the mail syncer provider, so it has to stay after that assignment.
      this.refreshFolderUseCaseProvider = SingleCheck.provider(RefreshFolderUseCase_Factory.create(this.mailSyncerProvider));
      // Takes the persistent command enqueuer placeholder and the refresh use case. Both must be
      // assigned above this line.
      this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider(EmptySpamOrTrashFolderUseCase_Factory.create(this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, this.provideMailCommunicatorProvider, this.providePreferencesProvider, this.persistentCommandEnqueuerProvider, this.refreshFolderUseCaseProvider));
      this.widgetNotifierProvider = WidgetNotifier_Factory.create(this.provideApplicationContextProvider);
      this.provideTrackAndTraceRepoProvider = SingleCheck.provider(TrackAndTraceModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceModule));
      this.folderCountsUpdaterProvider = FolderCountsUpdater_Factory.create(this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.virtualFolderCountHelperProvider);
      // Last large consumer. It captures seventeen providers, so moving it above any of their
      // assignments would pass null into the factory.
      this.mailOperationFactoryProvider = SingleCheck.provider(MailOperationFactory_Factory.create(this.provideFolderRepositoryProvider, this.provideMailRepositoryProvider, this.provideMailProviderClientProvider, this.commandsProvider, this.inboxAdDeleterProvider, this.providePreferencesProvider, this.mailSyncerProvider, this.appMessageDispatcherProvider, this.virtualFolderCountHelperProvider, this.restUiControllerProvider, this.spinnerStateManagerProvider, this.provideListSmartFolderOperationProvider, this.emptySpamOrTrashFolderUseCaseProvider, this.widgetNotifierProvider, this.provideVirtualFolderRepositoryProvider, this.provideTrackAndTraceRepoProvider, this.folderCountsUpdaterProvider));
      this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.create());
    }
}
