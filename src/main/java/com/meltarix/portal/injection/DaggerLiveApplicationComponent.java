package com.meltarix.portal.injection;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one javax.inject.Provider per dependency this component can supply. A Provider builds or
 * fetches its value only when get() is called, so keeping providers instead of instances keeps
 * creation lazy and lets a dependent ask again later. Whether repeated get() calls return one
 * shared instance or a new one each time depends on the provider assigned to the field, not on the
 * field itself.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Map values are looked up by String key. A key with no entry gives null from Map.get rather
     * than an exception, so callers must handle a missing virtual folder sync.
     */
    private Provider<Map<String, BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;

    /**
     * None of these fields is final or initialised, so each stays null until it is assigned.
     * Calling get() on an unassigned field throws NullPointerException, so every field must be set
     * before any dependent reads it.
     */
    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    /**
     * Where the injected type's own name already ends in Provider, the field drops the extra
     * suffix. Here get() returns the AccountIdProvider object itself, not an account id, and the
     * same holds for adPlacementProvider, commandsProvider, featureProvider, entryPointProvider
     * and the other fields like them.
     */
    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    /**
     * Typed to a concrete implementation class rather than an interface, so supplying a different
     * implementation means changing this field's type as well.
     */
    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    /**
     * get() yields a CommandsProvider, which still has to be asked for the commands themselves.
     */
    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<DraftFolderObserver> draftFolderObserverProvider;

    private Provider<DraftItemConverter> draftItemConverterProvider;

    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<FavoritesSync> favoritesSyncProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<FolderNameExtractor> folderNameExtractorProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<IapPclValidator> iapPclValidatorProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<InAppRatingManager> inAppRatingManagerProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    /**
     * Like the authority config field, this one names the Impl class directly, so anything read
     * through it is bound to that implementation.
     */
    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<MailListTimeProvider> mailListTimeProvider;

    private Provider<MailLoginAdapter> mailLoginAdapterProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailPrinter> mailPrinterProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<MailViewItemConverter> mailViewItemConverterProvider;

    private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

    /**
     * Keys are Integer. An int argument is autoboxed and matches, but a Long or Short key never
     * equals an Integer under Map.get, so such a lookup returns null even when an entry with the
     * same numeric value exists.
     */
    private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    /**
     * Same Integer-key rule as the connector map. A lookup with a key of any other boxed type
     * finds nothing.
     */
    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    /**
     * The numeric suffixes on the Enqueuer fields only tell them apart. They do not follow
     * declaration order (7, 4, 6, 2, 5, none, 3), so when wiring or reading these, match each
     * field by its generic type and not by its number.
     */
    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider2;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    /**
     * This field has no suffix and is still one of the Enqueuer group. A search for
     * enqueuerProvider alone also matches the numbered fields.
     */
    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider3;

    /**
     * From here on the fields are no longer sorted by type name. Find a field by searching for its
     * type, since its position in the list says nothing.
     */
    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    /**
     * Distinct from the GoogleConsentStorage and GooglePersonalizedAdsStatusProvider fields above.
     * Each Google-named field carries its own type, and none of them is interchangeable with
     * another.
     */
    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<DraftsGetter> draftsGetterProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    /**
     * This field's type comes from the top-level portal package, not from the cocosconfig package
     * that holds CocosConfigHandler. The two handler fields are unrelated types despite the shared
     * prefix.
     */
    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<MailListClickExecutor> mailListClickExecutorProvider;
}
