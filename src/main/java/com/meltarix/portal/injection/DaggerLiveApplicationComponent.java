package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableSet;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMagazinePreferenceManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTimeHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule_ProvideTrustedDialogRepoFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.MailWizardStepProvider;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter_Factory;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.ui.maildetails.ExternalContentManager;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailPrinter_Factory;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter_Factory;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider_Factory;
import com.meltarix.portal.ui.maildetails.PgpBodyDelegate;
import com.meltarix.portal.ui.maildetails.PgpInviteDelegate;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer_Factory;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.ImprintActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.MailListTimeProvider_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_MembersInjector;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker_MembersInjector;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker_MembersInjector;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.worker.RetryOperationsScheduler;

/**
 * Holds one javax.inject.Provider per dependency this component can supply. A Provider builds or
 * fetches its value only when get() is called, so keeping providers instead of instances keeps
 * creation lazy and lets a dependent ask again later. Whether repeated get() calls return one
 * shared instance or a new one each time depends on the provider assigned to the field, not on the
 * field itself.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<OnDataChangedParser> onDataChangedParserProvider;
  /**
   * Only these seven modules are kept as fields, because code after construction still needs them.
   * For example, getFeatureManagerModuleAdapter passes applicationModule to its factory method.
   * The other modules are handed to the initialize methods and not kept.
   */
  private final ApplicationModule applicationModule;

    /**
     * Sets the fragment's members in place and returns the same object it was given, so a caller
     * can use the result in place of the argument. Every inject method here follows that rule, and
     * none of them copies the instance.
     */
    private RfcHeaderDialogFragment injectRfcHeaderDialogFragment(RfcHeaderDialogFragment instance) {
        RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(instance, getRfcHeaderFragmentViewModelFactory());
        RfcHeaderDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * Only the mail list adapter is set here; any other member of the dialog is left untouched by
     * this method.
     */
    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(EmptyFolderConfirmationDialog instance) {
        EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
        return instance;
    }

    /**
     * All four values are fetched from their providers at the moment of injection. The command
     * keeps whatever those calls returned and does not see later bindings.
     */
    private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
        GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
        return instance;
    }

    private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
        CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance, getMailDbCompressor());
        return instance;
    }

    /**
     * Takes the same command provider as the FAQ config worker. The two methods differ only in
     * which worker type they fill.
     */
    private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(DownloadOnboardingWizardConfigWorker instance) {
        DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
        return instance;
    }

    /**
     * Members declared on the smart inbox header fragment type are filled first, then the
     * newsletter fragment's own preferences, following the type hierarchy. The header tracker here
     * comes from the MailModuleTracker provider, not from the general Tracker provider used by the
     * other screens.
     */
    private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(NewsletterTeaserSmartViewFragment instance) {
        SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
        SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
        SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
        NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * Same single dependency as the onboarding wizard worker, drawn from the same provider.
     */
    private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
        DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
        return instance;
    }

    /**
     * The custom tabs launcher is obtained by calling the module directly each time. Two screens
     * only share one if the module method itself returns a shared object.
     */
    private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
        HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance, getHelpAndFeedbackViewModelFactory());
        // No Provider field exists for this launcher, so nothing is cached across injections.
        HelpAndFeedbackActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
        ReschedulePollWorker_MembersInjector.injectPollController(instance, getPollController());
        return instance;
    }

    private PushController injectPushController(PushController instance) {
        PushController_MembersInjector.injectPushManager(instance, getPushManager());
        return instance;
    }

    /**
     * Receives the general Tracker, and, like the help screen, a launcher obtained fresh from the
     * module on each injection.
     */
    private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
        TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance, getTnTSmartViewFragmentViewModelFactory());
        TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * This view model factory is filled by member injection rather than constructed here. It has
     * to pass through this method before it creates any view model, or its nine members are still
     * unset when used.
     */
    private SmartInboxSettingsViewModelFactory injectSmartInboxSettingsViewModelFactory(SmartInboxSettingsViewModelFactory instance) {
        SmartInboxSettingsViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
        // TimeHelper comes straight from the module call, not from a provider, so each factory
        // injection triggers one module call.
        SmartInboxSettingsViewModelFactory_MembersInjector.injectTimeHelper(instance, ApplicationModule_ProvideTimeHelperFactory.provideTimeHelper(applicationModule));
        SmartInboxSettingsViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectMailSettingsRepository(instance, getMailSettingsRepository());
        return instance;
    }

    /**
     * Shares the tracker and connectivity wrapper pair with the other settings activities. It
     * additionally needs the smart inbox account, preferences, feature and drawer dependencies.
     */
    private SmartInboxSettingsOverviewActivity injectSmartInboxSettingsOverviewActivity(SmartInboxSettingsOverviewActivity instance) {
        SmartInboxSettingsOverviewActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * The settings activities in this block receive the same two members from the same two
     * providers.
     */
    private SmartInboxSettingsActivity injectSmartInboxSettingsActivity(SmartInboxSettingsActivity instance) {
        SmartInboxSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(PackageTrackingSettingsActivity instance) {
        PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
        SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    /**
     * Folder repository, communicator and preferences are all taken at injection time; the command
     * is not re-injected if those bindings change later.
     */
    private ChangeFolderExpireDaysRestCommand injectChangeFolderExpireDaysRestCommand(ChangeFolderExpireDaysRestCommand instance) {
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
        FolderManagementActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        FolderManagementActivity_MembersInjector.injectFolderManagementViewModelFactory(instance, getFolderManagementViewModelFactory());
        return instance;
    }

    /**
     * Eight members, every one of which must be set before the dialog uses them.
     */
    private PermissionPlayOutDialogFragment injectPermissionPlayOutDialogFragment(PermissionPlayOutDialogFragment instance) {
        PermissionPlayOutDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        PermissionPlayOutDialogFragment_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        // Created with new on every call, so each dialog gets its own instance and no state
        // carries over from one dialog to the next.
        PermissionPlayOutDialogFragment_MembersInjector.injectFakePermissionPlayout(instance, new FakePermissionPlayout());
        PermissionPlayOutDialogFragment_MembersInjector.injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, getSettingsViewModelFactory());
        SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        // Created with new per injection, so every settings activity instance holds its own
        // helper, never one shared through a provider.
        SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
        SettingsActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The worker and its Enqueuer both draw the trusted dialog repo from this same provider. They
     * only share one instance if that binding returns a shared object.
     */
    private DownloadTrustedDialogConfigWorker injectDownloadTrustedDialogConfigWorker(DownloadTrustedDialogConfigWorker instance) {
        DownloadTrustedDialogConfigWorker_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
        return instance;
    }

    /**
     * Enqueuer is a nested type with its own injector, so injecting the worker does not fill it
     * and it must be passed through this method separately.
     */
    private DownloadTrustedDialogConfigWorker.Enqueuer injectEnqueuer(DownloadTrustedDialogConfigWorker.Enqueuer instance) {
        DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
        return instance;
    }

    /**
     * The base activity's fifteen members are set first, then the two declared on this activity,
     * following the type hierarchy. Any activity built on the base type has to run the base
     * injector calls like these, or those fifteen members stay unset.
     */
    private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        // Several base members come from getter methods rather than provider fields. Their sharing
        // therefore depends on those getters, not on a provider binding.
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // Set only after all base members, so it is the last pair in the hierarchy order together
        // with the app monitoring proxy.
        PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, getPostAviseWebviewViewModelFactory());
        PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        return instance;
    }

    /**
     * Fills the fields of an Account that something else constructed and returns the same object.
     * Each get() runs in the order written, so if one throws, the fields set before it stay set
     * and the rest stay unset.
     */
    private Account injectAccount(Account instance) {
        Account_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        Account_MembersInjector.injectTracoUserConsentStorage(instance, getTracoUserConsentStorage());
        Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
        Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());
        Account_MembersInjector.injectKeystoreTokenMigrationCallback(instance, androidKeystoreTokenMigrationCallbackProvider.get());
        return instance;
    }

    /**
     * The batch operation receives both the repository and the Room database. Both come from their
     * own providers, so whether they share state depends on how those providers are bound, not on
     * this method.
     */
    private MailProviderBatchOperation injectMailProviderBatchOperation(
            MailProviderBatchOperation instance) {
        MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
        MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The receiver gets the most dependencies of any target here; all of them are resolved
     * eagerly, at the moment injection runs, not when the receiver first uses them.
     */
    private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
        OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, getPushManager());
        OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(instance, enqueuerProvider4.get());
        // The module method is called again on every injection. This class keeps no provider for
        // the subscriber, so two receivers get whatever two separate calls return.
        OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));
        OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Reads through both the mail and the folder repository, so both providers must be ready
     * before this is called.
     */
    private ConversionHelper injectConversionHelper(ConversionHelper instance) {
        ConversionHelper_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * A command that changes folders also gets the persistent enqueuer, resolved together with its
     * other dependencies when it is injected rather than when it runs.
     */
    private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
        AddFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        AddFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    /**
     * Only the folder repository is injected; every other field of the fragment keeps whatever it
     * had before this call.
     */
    private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
        EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * Runs against the application object itself. Any provider that needs the application or its
     * context must therefore not depend on fields set here, because they are filled one by one in
     * this order.
     */
    private MailApplication injectMailApplication(MailApplication instance) {
        MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());
        MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
        MailApplication_MembersInjector.injectProcessHelper(instance, processHelperProvider.get());
        MailApplication_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        // Wrapped in a Lazy, so the poll controller is not created during application injection.
        // It is built on the first get() and that same instance is returned on every later get(),
        // even if the provider itself would hand out a new one each time.
        MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
        MailApplication_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, getActivityScreenTimeTracker());
        MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectGradleModuleInitializer(instance, getGradleModuleInitializer());
        MailApplication_MembersInjector.injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        // Deferred in the same way: nothing is built until the application first asks for it.
        MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
        // The consent storage is also injected lazily, while other consent-related dependencies in
        // this method are resolved eagerly; changing one to the other moves when that object is
        // created.
        MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));
        // The HTTP client is fetched eagerly, so its provider runs while the application is still
        // being injected.
        MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
        MailApplication_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Only the application context is set; calling this twice just overwrites it with whatever the
     * provider returns then.
     */
    private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
        FirebasePushPreferences_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The ad manager gets the personalized-ads status provider itself, not a status value, so it
     * can read the status when it needs it rather than at injection time.
     */
    private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
            DoubleClickInterstitialManager instance) {
        DoubleClickInterstitialManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
        DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
        DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
        return instance;
    }

    private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
        InterstitialFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        InterstitialFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        InterstitialFactory_MembersInjector.injectConfigHandler(instance, configHandlerProvider.get());
        return instance;
    }

    /**
     * Several dependencies come from the shared application-wide providers, while the security
     * notification manager comes from a fresh module call on each injection.
     */
    private MailFirebaseMessagingService injectMailFirebaseMessagingService(
            MailFirebaseMessagingService instance) {
        MailFirebaseMessagingService_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
        // Not cached here: every service instance that is injected triggers a new call to the
        // module method.
        MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
        return instance;
    }

    /**
     * Only context and store-availability helper are set; the registrar's other fields are left as
     * they are.
     */
    private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
        RESTPushRegistrar_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * The handler and the news preference screen use the same five providers apart from the
     * store-availability helper, so a scoping change to one of these providers affects both.
     */
    private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
        NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
        NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * Register and unregister commands receive only the communicator provider; both read it from
     * the same field, so they see the same binding.
     */
    private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
        RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(
            UnregisterNewsPushCommand instance) {
        UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        // This field is a raw Provider, so the value is handed over without a compile-time type
        // check; a mismatched binding only shows up when the fragment uses it.
        NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
        NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, getNewsViewModelFactory());
        // The custom tabs launcher is created by a direct module call on each fragment injection,
        // so separate fragment instances do not share it through this class.
        NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
        NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
        NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The send and deny disposition commands are injected identically; keep their dependency lists
     * aligned when either changes.
     */
    private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
            SendDispositionNotificationRestCommand instance) {
        SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
            SendDenyDispositionNotificationRestCommand instance) {
        SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * Everything is fetched when the command is injected, so the spam settings config block
     * reflects the provider's value at that moment, not when the command runs.
     */
    private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
        GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
        return instance;
    }

  /**
   * The Provider fields are not final, so every one must be assigned before any get method runs.
   * Each getter dereferences them and would throw NullPointerException on an unset field.
   */
  private Provider<NotificationChannelManager> notificationChannelManagerProvider;
  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

    @Override
    public Tracker getTracker() {
        return provideTrackerProvider.get();
    }

    @Override
    public MailProviderClient getMailProviderClient() {
        return provideMailProviderClientProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
        return provideMailRepositoryProvider.get();
    }

    @Override
    public AttachmentRepository getAttachmentRepository() {
        return provideAttachmentRepositoryProvider.get();
    }

    @Override
    public Context getApplicationContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public MailApplication getMailApplication() {
        return provideMailApplicationProvider.get();
    }

    @Override
    public Application getApplication() {
        return provideApplicationProvider.get();
    }

    @Override
    public CommandFactory getCommandFactory() {
        return commandFactoryProvider.get();
    }

    @Override
    public Preferences getPreferences() {
        return providePreferencesProvider.get();
    }

    @Override
    public LauncherBadge getLauncherBadge() {
        return provideLauncherBadgeProvider.get();
    }

    @Override
    public MailCommunicatorProvider getMailCommunicatorProvider() {
        return provideMailCommunicatorProvider.get();
    }

    @Override
    public PayMailManager getPayMailManager() {
        return providePayMailManagerProvider.get();
    }

    @Override
    public RxCommandExecutor getRxCommandExecutor() {
        return provideCommandExecutorProvider.get();
    }

    @Override
    public NewsPushAccountManager getNewsPushAccountManager() {
        return newsPushAccountManagerProvider.get();
    }

    /**
     * No provider is cached for CrashManager. The module method runs on every call, with the
     * current MailApplication and CrashTrackingConfigBlock. getMailListModuleAdapter also calls
     * this, so building one adapter triggers one more crash reporter call.
     */
    @Override
    public CrashManager getCrashManager() {
        return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(
            applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
    }

    @Override
    public ReachTracker getReachTracker() {
        return provideReachTrackerProvider.get();
    }

    @Override
    public PushProblemTracker getPushProblemTracker() {
        return pushProblemTrackerProvider.get();
    }

    @Override
    public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
        return crashTrackingConfigBlockProvider.get();
    }

    /**
     * Returns pinLockManagerProvider.get(); the interface method name is used as declared.
     */
    @Override
    public PinLockManager getPinlockMananger() {
        return pinLockManagerProvider.get();
    }

    /**
     * A new VersionCodeProvider is built on every call around the application Context.
     */
    @Override
    public VersionCodeProvider getVersionCodeProvider() {
        return new VersionCodeProvider(provideApplicationContextProvider.get());
    }

    @Override
    public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
        return connectivityManagerWrapperProvider.get();
    }

    /**
     * A new NetworkWatcherWrapper is built on every call. Callers that need to observe one watcher
     * over time must keep the returned object.
     */
    @Override
    public NetworkWatcherWrapper getNetworkWatcherWrapper() {
        return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
    }

    @Override
    public CocosCommandProvider getCocosCommandProvider() {
        return cocosCommandProvider.get();
    }

    @Override
    public MailComposeStarter getMailComposeStarter() {
        return mailComposeStarterProvider.get();
    }

    @Override
    public TrackAndTraceRepo getTrackAndTraceRepo() {
        return provideTrackAndTraceRepoProvider.get();
    }

    /**
     * A new repository is built on every call. Only the Context and FAQDao it wraps come from
     * providers.
     */
    @Override
    public FeedbackDataRepository getFeedbackDataRepo() {
        return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
    }

    /**
     * Each call returns a new builder, so every account cleanup subcomponent is built separately.
     */
    @Override
    public AccountCleanupComponent.Builder accountCleanupBuilder() {
        return new AccountCleanupComponentBuilder();
    }

    /**
     * A new LogoutEventManager is built on every call. Its four collaborators come from providers,
     * in the constructor's parameter order.
     */
    @Override
    public LogoutEventManager getLogoutEventManager() {
        return new LogoutEventManager(
            provideTrackerProvider.get(),
            providePreferencesProvider.get(),
            mailAppMonProxyProvider.get(),
            enterPasswordNotificationManagerProvider.get());
    }

    /**
     * The module method runs on every call; nothing is kept in this component for the result.
     */
    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
        return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
    }

    /**
     * This calls the module directly instead of going through provideOutboxRepoProvider, which
     * getMailListModuleAdapter uses. The two paths only share an instance if the module method
     * itself returns one.
     */
    @Override
    public OutboxRepo getOutboxRepo() {
        return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
    }

    @Override
    public FeatureManager getFeatureManager() {
        return provideFeatureManagerProvider.get();
    }

    @Override
    public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
        return authorityConfigServiceStubImplProvider.get();
    }

    /**
     * Same provider as getRoomMailDatabase, so both getters yield whatever that one provider
     * returns.
     */
    @Override
    public MailDatabase getMailDatabase() {
        return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public InboxAdRoomDatabase getInboxAdDatabase() {
        return provideInboxAdRoomDatabaseProvider.get();
    }

    /**
     * The DAO comes from the module on every call rather than from
     * provideInboxAdRoomDatabaseProvider. No instance is held here.
     */
    @Override
    public InboxAdDao getInboxAdDao() {
        return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
    }

    @Override
    public FolderRepository getFolderRepository() {
        return provideFolderRepositoryProvider.get();
    }

    /**
     * A new switcher is built on every call. The folder repository, preferences and command
     * enqueuer it receives come from providers and may be shared.
     */
    @Override
    public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
        return new SmartFolderServiceSwitcher(
            provideFolderRepositoryProvider.get(),
            providePreferencesProvider.get(),
            persistentCommandEnqueuerProvider.get());
    }

    @Override
    public VirtualFolderRepository getVirtualFolderRepository() {
        return provideVirtualFolderRepositoryProvider.get();
    }

    /**
     * Same provider as getMailDatabase.
     */
    @Override
    public MailDatabase getRoomMailDatabase() {
        return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public MailListModuleAdapter getMailListModuleAdapter() {
        // Arguments are positional and must follow the parameter order of
        // provideMailListModuleAdapter exactly. Swapping two that share a type would still compile
        // but wire the wrong dependency. Each DoubleCheck.lazy wrapper defers provider.get() until
        // the adapter first calls Lazy.get(), then caches that result. This keeps the mail and
        // inbox ad databases and the repositories from being built when only the adapter is
        // requested. Fresh Lazy wrappers are made on every call, so that caching is per adapter,
        // not per component. Plain get() arguments, the getX() calls and the TimeProvider are
        // resolved right here, in order, before the module method runs.
        return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(
            applicationModule,
            DoubleCheck.lazy(provideRoomMailDatabaseProvider),
            DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider),
            DoubleCheck.lazy(inboxAdsRepositoryProvider),
            DoubleCheck.lazy(provideDraftRepoProvider),
            DoubleCheck.lazy(provideOutboxRepoProvider),
            provideFolderRepositoryProvider.get(),
            DoubleCheck.lazy(provideTrustedDialogRepoProvider),
            DoubleCheck.lazy(oneInboxMailListRepoProvider),
            DoubleCheck.lazy(mailModuleTrackerProvider),
            provideFolderHelperWrapperProvider.get(),
            DoubleCheck.lazy(mailRefresherProvider),
            providePreferencesProvider.get(),
            DoubleCheck.lazy(mailListActionProvider),
            getDeleteNotUndoableSwipesPreferences(),
            mailComposeStarterProvider.get(),
            connectivityManagerWrapperProvider.get(),
            provideApplicationContextProvider.get(),
            getInboxAdPreferences(),
            DoubleCheck.lazy(IapWrapper_Factory.create()),
            getCrashManager(),
            DoubleCheck.lazy(inboxAdTrackerHelperProvider),
            persistentCommandEnqueuerProvider.get(),
            providePayMailManagerProvider.get(),
            googlePersonalizedAdsStatusProvider.get(),
            inboxAdDbInserterProvider.get(),
            getRestUiController(),
            getFolderLastVisitDateUpdater(),
            getInAppRatingManager(),
            DoubleCheck.lazy(mailPclMessageProvider),
            DoubleCheck.lazy(actionModeMenuActionsProvider),
            adPlacementProvider.get(),
            configHandlerProvider.get(),
            DoubleCheck.lazy(loadMoreMailsCommandProvider),
            navigationDrawerManagerProvider.get(),
            DoubleCheck.lazy(provideVirtualFolderRepositoryProvider),
            DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider),
            DoubleCheck.lazy(provideLoginWizardHelperProvider),
            getTrustedDialogPromotionProvider(),
            smartInboxPermissionStoreProvider.get(),
            DoubleCheck.lazy(provideCriteoProductMediaHelperProvider),
            getMailSettingsRepository(),
            new com.meltarix.portal.util.TimeProvider(),
            getAddressParser(),
            getFolderNameExtractor(),
            getSearchRepo(),
            getFeatureManagerModuleAdapter());
    }

    /**
     * The three config blocks are read from their providers at call time. The module method then
     * runs on every call.
     */
    @Override
    public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
        return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule,
            swipe2UpsellConfigBlockProvider.get(),
            advertisementConfigBlockProvider.get(),
            oneInboxTextConfigBlockProvider.get());
    }

    @Override
    public VirtualFolderProvider getVirtualFolderProvider() {
        return virtualFolderProvider.get();
    }

    /**
     * Each inject overload only forwards to a private helper for the exact declared type. The
     * overload is picked at compile time, so a subclass passed in gets only the members of the
     * declared parameter type.
     */
    @Override
    public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
        injectDownloadBodyRestCommand(downloadBodyRestCommand);
    }

    @Override
    public void inject(DeleteFolderRestCommand command) {
        injectDeleteFolderRestCommand(command);
    }

    @Override
    public void inject(RenameFolderRestCommand command) {
        injectRenameFolderRestCommand(command);
    }

    @Override
    public void inject(MoveMessagesRestCommand command) {
        injectMoveMessagesRestCommand(command);
    }

    @Override
    public void inject(ClearNewRestCommand command) {
        injectClearNewRestCommand(command);
    }

    @Override
    public void inject(SetFlagRestCommand command) {
        injectSetFlagRestCommand(command);
    }

    @Override
    public void inject(DeleteMessagesCommand command) {
        injectDeleteMessagesCommand(command);
    }

    @Override
    public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
        injectGetInterceptionUrlCommand(checkInterstitialCommand);
    }

    @Override
    public void inject(GetBannerDebugCommand getBannerDebugCommand) {
        injectGetBannerDebugCommand(getBannerDebugCommand);
    }

    @Override
    public void inject(RESTStore restStore) {
        injectRESTStore(restStore);
    }

    @Override
    public void inject(AppWidgetController appWidgetProvider) {
        injectAppWidgetController(appWidgetProvider);
    }

    @Override
    public void inject(MailViewFragment mailViewFragment) {
        injectMailViewFragment(mailViewFragment);
    }

    @Override
    public void inject(AppWidgetProvider appWidgetProvider) {
        injectAppWidgetProvider(appWidgetProvider);
    }

    @Override
    public void inject(CompactAppWidgetProvider appWidgetProvider) {
        injectCompactAppWidgetProvider(appWidgetProvider);
    }

    /**
     * Members declared on AbstractRemoteViewFactory are what get injected here, whatever concrete
     * factory is passed.
     */
    @Override
    public void inject(AbstractRemoteViewFactory remoteViewFactory) {
        injectAbstractRemoteViewFactory(remoteViewFactory);
    }

    /**
     * Members declared on AbstractAppWidgetUpdater are what get injected here, whatever concrete
     * updater is passed.
     */
    @Override
    public void inject(AbstractAppWidgetUpdater appWidgetUpdater) {
        injectAbstractAppWidgetUpdater(appWidgetUpdater);
    }
  private final Tracking2DaggerModule tracking2DaggerModule;

  /**
   * Each setter can be called any number of times; the last non-null value wins. build() may be
   * called more than once, but defaults filled in by the first call stay on this builder.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private AppWidgetModule appWidgetModule;

    private TrackerModule trackerModule;

    private DeveloperModule developerModule;

    private CocosModule cocosModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private FAQCocosModule fAQCocosModule;

    private MailSearchModule mailSearchModule;

    private ComposeDaggerModule composeDaggerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private AppMonModule appMonModule;

    private TrackAndTraceModule trackAndTraceModule;

    private MailTrustedDialogModule mailTrustedDialogModule;

    private LoginDaggerModule loginDaggerModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private Tracking2DaggerModule tracking2DaggerModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects null right away. Otherwise a null passed here would look like "not
      // set" and be quietly replaced by a default module in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appWidgetModule(AppWidgetModule appWidgetModule) {
      this.appWidgetModule = Preconditions.checkNotNull(appWidgetModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    public Builder cocosModule(CocosModule cocosModule) {
      this.cocosModule = Preconditions.checkNotNull(cocosModule);
      return this;
    }

    public Builder onboardingWizardCocosModule(
        OnboardingWizardCocosModule onboardingWizardCocosModule) {
      this.onboardingWizardCocosModule = Preconditions.checkNotNull(onboardingWizardCocosModule);
      return this;
    }

    public Builder fAQCocosModule(FAQCocosModule fAQCocosModule) {
      this.fAQCocosModule = Preconditions.checkNotNull(fAQCocosModule);
      return this;
    }

    public Builder mailSearchModule(MailSearchModule mailSearchModule) {
      this.mailSearchModule = Preconditions.checkNotNull(mailSearchModule);
      return this;
    }

    public Builder composeDaggerModule(ComposeDaggerModule composeDaggerModule) {
      this.composeDaggerModule = Preconditions.checkNotNull(composeDaggerModule);
      return this;
    }

    @Deprecated
    public Builder pgpDaggerModule(PgpDaggerModule pgpDaggerModule) {
      Preconditions.checkNotNull(pgpDaggerModule);
      return this;
    }

    public Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule) {
      this.draftSyncDaggerModule = Preconditions.checkNotNull(draftSyncDaggerModule);
      return this;
    }

    public Builder mailOperationQueueModule(
        MailOperationQueueModule mailOperationQueueModule) {
      this.mailOperationQueueModule = Preconditions.checkNotNull(mailOperationQueueModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    public Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule) {
      this.trackAndTraceModule = Preconditions.checkNotNull(trackAndTraceModule);
      return this;
    }

    @Deprecated
    public Builder databaseDaggerModule(DatabaseDaggerModule databaseDaggerModule) {
      Preconditions.checkNotNull(databaseDaggerModule);
      return this;
    }

    public Builder mailTrustedDialogModule(MailTrustedDialogModule mailTrustedDialogModule) {
      this.mailTrustedDialogModule = Preconditions.checkNotNull(mailTrustedDialogModule);
      return this;
    }

    public Builder loginDaggerModule(LoginDaggerModule loginDaggerModule) {
      this.loginDaggerModule = Preconditions.checkNotNull(loginDaggerModule);
      return this;
    }

    public Builder outboxSyncDaggerModule(OutboxSyncDaggerModule outboxSyncDaggerModule) {
      this.outboxSyncDaggerModule = Preconditions.checkNotNull(outboxSyncDaggerModule);
      return this;
    }

    public Builder mailSyncDaggerModule(MailSyncDaggerModule mailSyncDaggerModule) {
      this.mailSyncDaggerModule = Preconditions.checkNotNull(mailSyncDaggerModule);
      return this;
    }

    public Builder mailListExtensionModule(
        MailListExtensionModule mailListExtensionModule) {
      this.mailListExtensionModule = Preconditions.checkNotNull(mailListExtensionModule);
      return this;
    }

    public Builder securityVerificationDaggerModule(
        SecurityVerificationDaggerModule securityVerificationDaggerModule) {
      this.securityVerificationDaggerModule = Preconditions.checkNotNull(securityVerificationDaggerModule);
      return this;
    }

    public Builder tracking2DaggerModule(
        Tracking2DaggerModule tracking2DaggerModule) {
      this.tracking2DaggerModule = Preconditions.checkNotNull(tracking2DaggerModule);
      return this;
    }

    /**
     * Only applicationModule is mandatory. Every other module left unset is replaced by a new
     * instance built with its no-arg constructor, so callers need to set only the modules whose
     * state differs from the default.
     */
    public LiveApplicationComponent build() {
      // Throws if applicationModule was never set. This runs before any defaults are filled, so a
      // missing ApplicationModule fails fast, whatever else was configured.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appWidgetModule == null) {
        this.appWidgetModule = new AppWidgetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      if (cocosModule == null) {
        this.cocosModule = new CocosModule();
      }
      if (onboardingWizardCocosModule == null) {
        this.onboardingWizardCocosModule = new OnboardingWizardCocosModule();
      }
      if (fAQCocosModule == null) {
        this.fAQCocosModule = new FAQCocosModule();
      }
      if (mailSearchModule == null) {
        this.mailSearchModule = new MailSearchModule();
      }
      if (composeDaggerModule == null) {
        this.composeDaggerModule = new ComposeDaggerModule();
      }
      if (draftSyncDaggerModule == null) {
        this.draftSyncDaggerModule = new DraftSyncDaggerModule();
      }
      if (mailOperationQueueModule == null) {
        this.mailOperationQueueModule = new MailOperationQueueModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      if (trackAndTraceModule == null) {
        this.trackAndTraceModule = new TrackAndTraceModule();
      }
      if (mailTrustedDialogModule == null) {
        this.mailTrustedDialogModule = new MailTrustedDialogModule();
      }
      if (loginDaggerModule == null) {
        this.loginDaggerModule = new LoginDaggerModule();
      }
      if (outboxSyncDaggerModule == null) {
        this.outboxSyncDaggerModule = new OutboxSyncDaggerModule();
      }
      if (mailSyncDaggerModule == null) {
        this.mailSyncDaggerModule = new MailSyncDaggerModule();
      }
      if (mailListExtensionModule == null) {
        this.mailListExtensionModule = new MailListExtensionModule();
      }
      if (securityVerificationDaggerModule == null) {
        this.securityVerificationDaggerModule = new SecurityVerificationDaggerModule();
      }
      if (tracking2DaggerModule == null) {
        this.tracking2DaggerModule = new Tracking2DaggerModule();
      }
      // The arguments are positional and must stay in the constructor's parameter order. Swapping
      // two modules of different types fails to compile, but adding a module means updating this
      // call as well.
      return new DaggerLiveApplicationComponent(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, cocosModule, onboardingWizardCocosModule, fAQCocosModule, mailSearchModule, composeDaggerModule, draftSyncDaggerModule, mailOperationQueueModule, appMonModule, trackAndTraceModule, mailTrustedDialogModule, loginDaggerModule, outboxSyncDaggerModule, mailSyncDaggerModule, mailListExtensionModule, securityVerificationDaggerModule, tracking2DaggerModule);
    }
  }
  private final AppWidgetModule appWidgetModule;

  /**
   * Sets every injectable member of the fragment in one pass. If any get() or factory call throws,
   * the fragment is left partly injected, with the earlier members set and the later ones still
   * unset.
   */
  private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
    MailViewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
    MailViewFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MailViewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    MailViewFragment_MembersInjector.injectContacts(instance, contactsProvider.get());
    MailViewFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    MailViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    // Wraps the provider in a Lazy, so the sanitizer is only created on the first Lazy.get() and
    // that Lazy then keeps returning the same instance. A fragment that never uses it never builds
    // one. Calling get() here instead would build it eagerly on every injection.
    MailViewFragment_MembersInjector.injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
    MailViewFragment_MembersInjector.injectSmartInboxViewFragmentFactory(instance, getSmartInboxViewFragmentFactory());
    MailViewFragment_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    MailViewFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
    MailViewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
    MailViewFragment_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    MailViewFragment_MembersInjector.injectInboxAdTrackerHelper(instance, getInboxAdTrackerHelper());
    MailViewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    // The custom tabs launcher comes straight from the module method each time, not from a
    // provider field.
    MailViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    MailViewFragment_MembersInjector.injectSearchRepo(instance, getSearchRepo());
    // The collector likewise comes straight from the tracking module on each injection.
    MailViewFragment_MembersInjector.injectCollector(instance, Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule));
    return instance;
  }

  /**
   * The full-size widget provider takes the updater from its own provider.
   */
  private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
    AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
    return instance;
  }

  /**
   * The compact widget provider takes its updater from provideComapctAppWidgetUpdaterProvider, not
   * from the full-size one. The two widget providers must stay wired to different updaters.
   */
  private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
    CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
    return instance;
  }

  /**
   * The remote view factory only needs data access and time formatting, so only these three
   * members are set.
   */
  private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
    AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
    return instance;
  }

  /**
   * Sets the members declared on AbstractAppWidgetUpdater. The two concrete updater methods below
   * repeat these five calls in the same order, so a member added here must also be added there.
   */
  private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    // The widget controller comes from the module method on every call, so each updater injection
    // receives its own call result.
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    return instance;
  }

  /**
   * The shared base members come first, then the subclass member. A base member added to only one
   * of these lists stays unset on the other updater type.
   */
  private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // The folder repository is the only member the compact updater adds to the shared base set.
    CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    return instance;
  }

  private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // The full-size updater adds the same kind of member through its own injector. Its value comes
    // from the same provider as in the compact case.
    AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    return instance;
  }

  /**
   * These fifteen base activity members are repeated verbatim in every activity method below.
   * Changing one list without the others leaves some activities with an unset base member.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    // Values taken through get…() helpers are produced per injection by those helpers, not read
    // from a provider field here.
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * The base activity members come first, then the settings members.
   */
  private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // The base tracker member and this settings tracker member both come from
    // provideTrackerProvider. They are two fields fed by one binding, and they refer to the same
    // object only if that provider returns one.
    GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    // Each settings section object is obtained through its own helper on every injection of this
    // activity.
    GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, getJobsModule());
    GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
    GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, getSwipe2UpsellModule());
    GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, getBadgesModule());
    GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, getOneInboxModule());
    GeneralSettingsActivity_MembersInjector.injectRatingTypeModule(instance, getRatingTypeModule());
    GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
    GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, getLoginWizardModule());
    GeneralSettingsActivity_MembersInjector.injectTracking2Module(instance, getTracking2Module());
    GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, getOtherModule());
    return instance;
  }

  private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // The view model factory and the tracker are the only members this activity adds to the base
    // set.
    AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
    // This is the same tracker binding as the base trackerHelper member.
    AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // The common tracker is the same binding as the base trackerHelper member. The mail module
    // tracker is a separate binding.
    SearchMailActivity_MembersInjector.injectCommonTracker(instance, provideTrackerProvider.get());
    SearchMailActivity_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    // The search view model factory is obtained through a helper per injection, not from a
    // provider field.
    SearchMailActivity_MembersInjector.injectSearchActivityViewModelFactory(instance, getSearchActivityViewModelFactory());
    return instance;
  }

  /**
   * The base activity members come first, then the three mail view members.
   */
  private MailViewActivity injectMailViewActivity(MailViewActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // The ad loader wrapper comes from a helper per injection. The folder helper wrapper and the
    // drawer manager come from provider fields.
    MailViewActivity_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
    MailViewActivity_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    MailViewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    return instance;
  }
  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private InboxAdTrackerHelper getInboxAdTrackerHelper() {
    // The InboxAdDao is taken from the module's factory method on each call, not from a stored
    // provider.
    return new InboxAdTrackerHelper(provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
  }

  private BillingUserInventory getBillingUserInventory() {
    return new BillingUserInventory(provideApplicationContextProvider.get());
  }

  private TracoUserConsentStorage getTracoUserConsentStorage() {
    return new TracoUserConsentStorage(provideApplicationContextProvider.get());
  }

  private ConsentStatusProvider getConsentStatusProvider() {
    // TracoUserConsentStorage is created fresh for each ConsentStatusProvider, while Preferences
    // and the consent storage come from the shared provider fields.
    return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), getTracoUserConsentStorage());
  }

  private DeviceInfoHelper getDeviceInfoHelper() {
    return new DeviceInfoHelper(provideApplicationContextProvider.get());
  }

  private AppUpdateManager getAppUpdateManager() {
    // The module is asked for a new AppUpdateManager on each call. getForceAppUpdateHelper()
    // therefore gets its own instance.
    return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
  }

  private ForceAppUpdateHelper getForceAppUpdateHelper() {
    // Java evaluates the arguments left to right, so the update manager is obtained before the
    // dispatcher and tracker are requested.
    return new ForceAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
  }

  private JobsModule getJobsModule() {
    return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get());
  }

  private AdvertisementModule getAdvertisementModule() {
    return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get());
  }

  private Swipe2UpsellModule getSwipe2UpsellModule() {
    return new Swipe2UpsellModule(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get());
  }

  private AttentionMessageSharedPreferences getAttentionMessageSharedPreferences() {
    return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
  }

  /**
   * BadgesModule and getHostActivityViewModelFactory() each receive a separate
   * AttentionMessageSharedPreferences object.
   */
  private BadgesModule getBadgesModule() {
    return new BadgesModule(getAttentionMessageSharedPreferences());
  }

  private OneInboxPreferences getOneInboxPreferences() {
    return new OneInboxPreferences(provideApplicationContextProvider.get());
  }

  private OneInboxModule getOneInboxModule() {
    // OneInboxPreferences is built per call, so each OneInboxModule holds its own.
    return new OneInboxModule(getOneInboxPreferences());
  }

  private RatingTypeModule getRatingTypeModule() {
    return new RatingTypeModule(ratingTypeConfigBlockProvider.get());
  }

  private NotificationDelayDataStoreManager getNotificationDelayDataStoreManager() {
    return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
  }

  private AppSettingsModule getAppSettingsModule() {
    // DoubleCheck.lazy means neither data store manager is resolved until the module first calls
    // get() on its Lazy. Later calls on that Lazy return the same object.
    // NotificationDelayDataStoreManager, by contrast, is constructed right away and anew on every
    // call.
    return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), DoubleCheck.lazy(tracking2DataStoreManagerProvider), getNotificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
  }

  private LoginWizardConfigBlock getLoginWizardConfigBlock() {
    // The config-handler SharedPreferences are not fetched while this block is constructed, only
    // on the first get() of the Lazy.
    return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  private LoginWizardModule getLoginWizardModule() {
    return new LoginWizardModule(getLoginWizardConfigBlock());
  }

  private Tracking2Module getTracking2Module() {
    // The collector comes straight from the module's factory method, while the tracking data store
    // manager is deferred through a Lazy.
    return new Tracking2Module(Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
  }

  private OtherModule getOtherModule() {
    return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
  }

  private SearchActivityViewModelFactory getSearchActivityViewModelFactory() {
    // The search repository comes from getSearchRepo() on every call rather than from a cached
    // provider.
    return new SearchActivityViewModelFactory(provideOperationStoreDao$mail_webdeReleaseProvider.get(), getSearchRepo(), persistentCommandEnqueuerProvider.get());
  }

  private CriteoWrapper getCriteoWrapper() {
    // A new CriteoWrapper is created per call; callers that need the same wrapper must keep the
    // returned reference.
    return new CriteoWrapper(provideApplicationContextProvider.get(), getCoCosConfigModuleAdapter(), getFeatureManagerModuleAdapter());
  }

  private CriteoInboxAdLoader getCriteoInboxAdLoader() {
    // This loader receives its own CriteoWrapper, built by getCriteoWrapper() during this call.
    return new CriteoInboxAdLoader(getMailListModuleAdapter(), mailListTimeProvider.get(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), getCriteoWrapper());
  }

  private GoogleInboxAdLoader getGoogleInboxAdLoader() {
    return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), getMailListModuleAdapter(), mailListTimeProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideTrackerProvider.get(), provideBackgroundDispatcherProvider.get(), provideAdManagerBuilderExtensionInterfaceProvider.get(), getFeatureManagerModuleAdapter());
  }

  private ProgrammaticInboxAdLoaderWrapper getProgrammaticInboxAdLoaderWrapper() {
    // Each call builds a complete Criteo loader and a complete Google loader.
    // getMailListModuleAdapter() and getFeatureManagerModuleAdapter() are invoked separately for
    // each loader and for this wrapper. Java evaluates the arguments left to right, so the Criteo
    // loader is assembled before the Google one.
    return new ProgrammaticInboxAdLoaderWrapper(getMailListModuleAdapter(), getCriteoInboxAdLoader(), getGoogleInboxAdLoader(), provideBackgroundDispatcherProvider.get(), getFeatureManagerModuleAdapter());
  }

  private PlayStoreAvailabilityHelper getPlayStoreAvailabilityHelper() {
    return new PlayStoreAvailabilityHelper(providePreferencesProvider.get(), provideApplicationContextProvider.get());
  }

  private PermissionPlayoutTrackFreeHelper getPermissionPlayoutTrackFreeHelper() {
    // The IapWrapper is created here and is not the one handed to MailQuotaHelper, which builds
    // its own.
    return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), getPlayStoreAvailabilityHelper(), provideFeatureManagerProvider.get());
  }

  private CrashTrackingOptOutPreferences getCrashTrackingOptOutPreferences() {
    return new CrashTrackingOptOutPreferences(provideApplicationContextProvider.get());
  }

  private DayAndNightModeHelper getDayAndNightModeHelper() {
    return new DayAndNightModeHelper(provideApplicationContextProvider.get());
  }

  private UiVariantsGenerator getUiVariantsGenerator() {
    return new UiVariantsGenerator(provideFeatureManagerProvider.get(), getDayAndNightModeHelper(), provideAppWidgetDatabaseProvider.get());
  }

  private IndexPixelParameters getIndexPixelParameters() {
    // The smart inbox permission store is wrapped lazily, so building these parameters does not
    // resolve it. Every call also builds new CrashTrackingOptOutPreferences, BillingUserInventory
    // and UiVariantsGenerator objects.
    return new IndexPixelParameters(getCrashTrackingOptOutPreferences(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), providePayMailManagerProvider.get(), getBillingUserInventory(), provideFolderRepositoryProvider.get(), getUiVariantsGenerator());
  }

  private TrackingModulePlugin getTrackingModulePlugin() {
    // Every plugin gets its own IndexPixelParameters, ConsentStatusProvider and
    // PlayStoreAvailabilityHelper, all built during this call.
    return new TrackingModulePlugin(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getVersionCodeProvider(), provideMailApplicationProvider.get(), getIndexPixelParameters(), applicationHelperProvider.get(), getConsentStatusProvider(), provideIsInstrumentationTestProvider.get(), getPlayStoreAvailabilityHelper(), providePayMailManagerProvider.get());
  }

  private PermissionPlayOutHelper getPermissionPlayOutHelper() {
    // This helper gets two distinct ConsentStatusProvider objects and two distinct
    // PlayStoreAvailabilityHelper objects: one pair passed here directly, the other built inside
    // getTrackingModulePlugin(). Per-instance state is not shared between them. TimeProvider and
    // the IapWrapper inside getPermissionPlayoutTrackFreeHelper() are also created fresh on every
    // call.
    return new PermissionPlayOutHelper(provideApplicationContextProvider.get(), provideFeatureManagerProvider.get(), provideMailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), provideTrackerProvider.get(), mailAppMonProxyProvider.get(), new com.meltarix.portal.util.TimeProvider(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), getPermissionPlayoutTrackFreeHelper(), getConsentStatusProvider(), getTrackingModulePlugin(), providePreferencesProvider.get());
  }

  private MailQuotaUpsellPreferences getMailQuotaUpsellPreferences() {
    return new MailQuotaUpsellPreferences(provideApplicationContextProvider.get());
  }

  private MailQuotaHelper getMailQuotaHelper() {
    // A new IapWrapper and new MailQuotaUpsellPreferences are created for every helper built.
    return new MailQuotaHelper(getMailQuotaUpsellPreferences(), mailQuotaNotificationBuilderProvider.get(), provideBackgroundDispatcherProvider.get(), new IapWrapper(), provideFeatureManagerProvider.get(), provideTrackerProvider.get());
  }

  private HostActivityViewModelFactory getHostActivityViewModelFactory() {
    // Preferences arrive lazily here, while the smart inbox permission store is resolved
    // immediately. The mail-sent dispatcher and the unverified-login use case come from module
    // factory methods called on every invocation, not from cached providers.
    return new HostActivityViewModelFactory(smartInboxPermissionStoreProvider.get(), getAttentionMessageSharedPreferences(), provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory.provideMailSentEventDispatcher(outboxSyncDaggerModule), getMailQuotaHelper(), DoubleCheck.lazy(providePreferencesProvider), SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(securityVerificationDaggerModule));
  }

  private FolderManagementRepo getFolderManagementRepo() {
    return new FolderManagementRepo(provideFolderRepositoryProvider.get());
  }

  private MessageNotificationManager getMessageNotificationManager() {
    // Every call creates a new notification manager, but all of its dependencies come from the
    // shared provider fields.
    return new MessageNotificationManager(provideMailProviderClientProvider.get(), provideMailRepositoryProvider.get(), providePreferencesProvider.get(), provideLauncherBadgeProvider.get(), baseNotificationBuilderProvider.get(), provideApplicationContextProvider.get(), messageNotificationBuilderProvider.get());
  }

  private JsonAuthorityConfigFactoryFactory getJsonAuthorityConfigFactoryFactory() {
    return new JsonAuthorityConfigFactoryFactory(provideApplicationContextProvider.get());
  }

  private PushManager getPushManager() {
    return new PushManager(providePreferencesProvider.get());
  }

  private ActivityScreenTimeTracker getActivityScreenTimeTracker() {
    // The Tracker is deferred through a Lazy here. getInboxAdTrackerHelper() resolves it eagerly.
    return new ActivityScreenTimeTracker(provideFeatureManagerProvider.get(), timeTrackerProvider.get(), DoubleCheck.lazy(provideTrackerProvider), mailAppMonProxyProvider.get(), getConsentStatusProvider(), providePreferencesProvider.get());
  }

  private MailComposeModulePlugin getMailComposeModulePlugin() {
    // The Room mail database is only requested on the first get() of the Lazy, so constructing
    // this plugin does not touch it.
    return new MailComposeModulePlugin(DoubleCheck.lazy(provideRoomMailDatabaseProvider), providePreferencesProvider.get(), commandFactoryProvider.get(), persistentCommandEnqueuerProvider.get(), provideAttachmentRepositoryProvider.get(), providePayMailManagerProvider.get(), pinLockManagerProvider.get(), provideApplicationContextProvider.get(), connectivityManagerWrapperProvider.get(), webviewDayNightHandlerProvider.get(), entryPointProvider.get(), provideFeatureManagerProvider.get());
  }
  private final ComposeDaggerModule composeDaggerModule;
  private final LoginDaggerModule loginDaggerModule;

  /**
   * The provider fields are not final because the initialize methods assign them, not the
   * constructor body. Each one stays null until those methods have run.
   */
  private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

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

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;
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

  private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;
    private Provider<FAQDao> provideFAQDaoProvider;
    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;
    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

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

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    /**
     * get() yields a CommandsProvider, which still has to be asked for the commands themselves.
     */
    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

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
  private Provider<Context> provideApplicationContextProvider;
    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<Application> provideApplicationProvider;
  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  /**
   * Each overload only forwards the instance it was given. The members are set on that same
   * object, and nothing new is created here.
   */
  @Override
  public void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment) {
    injectPermissionPlayOutDialogFragment(permissionPlayOutDialogFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {
    injectDownloadTrustedDialogConfigWorker(downloadTrustedDialogConfigWorker);
  }

  /**
   * The nested Enqueuer type gets its own overload, separate from the enclosing worker. Injecting
   * the worker does not fill an Enqueuer, or the reverse.
   */
  @Override
  public void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {
    injectEnqueuer(enqueuer);
  }

  @Override
  public void inject(PostAviseWebviewActivity activity) {
    injectPostAviseWebviewActivity(activity);
  }

  @Override
  public void inject(NewsModule newsModule) {
    injectNewsModule(newsModule);
  }

  @Override
  public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateJob) {
    injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateJob);
  }

  @Override
  public void inject(NewsPushSubscriptionUpdateWorker postAviseUserStateUpdateJob) {
    injectNewsPushSubscriptionUpdateWorker(postAviseUserStateUpdateJob);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  @Override
  public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
    injectAboutPreferenceFragment(aboutPreferenceFragment);
  }

  @Override
  public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {
    injectSmartInboxPermissionsReloadWorker(smartInboxPermissionsReloadWorker);
  }

  @Override
  public void inject(StorageQuotaLocalPclWorker storageQuotaLocalPclWorker) {
    injectStorageQuotaLocalPclWorker(storageQuotaLocalPclWorker);
  }

  @Override
  public void inject(DoubleclickNetwork doubleclickNetwork) {
    injectDoubleclickNetwork(doubleclickNetwork);
  }

  @Override
  public void inject(TracoUpdateWorker tracoUpdateWorker) {
    injectTracoUpdateWorker(tracoUpdateWorker);
  }

  @Override
  public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {
    injectSmartInboxHeaderFragment(smartInboxHeaderFragment);
  }

  @Override
  public void inject(GeneralSettingsFragment generalSettingsFragment) {
    injectGeneralSettingsFragment(generalSettingsFragment);
  }

  @Override
  public void inject(PermissionPlayOutLogicFragment permissionPlayOutLogicFragment) {
    injectPermissionPlayOutLogicFragment(permissionPlayOutLogicFragment);
  }

  @Override
  public void inject(NavigationDrawerFragmentViewModelFactory navigationDrawerFragmentViewModelFactory) {
    injectNavigationDrawerFragmentViewModelFactory(navigationDrawerFragmentViewModelFactory);
  }

  @Override
  public void inject(PermissionPlayOutProgressFragment permissionPlayOutProgressFragment) {
    injectPermissionPlayOutProgressFragment(permissionPlayOutProgressFragment);
  }

  @Override
  public void inject(MailModule mailModule) {
    injectMailModule(mailModule);
  }

  @Override
  public void inject(EnterPasswordViewModelFactory enterPasswordViewModelFactory) {
    injectEnterPasswordViewModelFactory(enterPasswordViewModelFactory);
  }

  @Override
  public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
    injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
  }

  @Override
  public void inject(ShoppingListFragment shoppingListFragment) {
    injectShoppingListFragment(shoppingListFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker) {
    injectUpdateAttachmentPreviewSupportedFileTypesWorker(updateAttachmentPreviewSupportedFileTypesWorker);
  }

  @Override
  public void inject(PollWorker pollWorker) {
    injectPollWorker(pollWorker);
  }

  @Override
  public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
    injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
  }

  @Override
  public void inject(ObfuscatedUserIdWorker obfuscatedUserIdWorker) {
    injectObfuscatedUserIdWorker(obfuscatedUserIdWorker);
  }

  /**
   * Java picks the overload from the argument's compile-time type. A subclass passed as
   * BaseStatusIndicatorItem therefore goes through this method, not through an overload of its
   * own.
   */
  @Override
  public void inject(BaseStatusIndicatorItem baseStatusIndicatorItem) {
    injectBaseStatusIndicatorItem(baseStatusIndicatorItem);
  }

  @Override
  public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
    injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
  }

  @Override
  public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
    injectMailSpotLightOverlay(mailSpotlightOverlay);
  }

  @Override
  public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {
    injectNavigationDrawerViewModelFactory(navigationDrawerViewModelFactory);
  }

  @Override
  public void inject(PgpWorker pgpWorker) {
    injectPgpWorker(pgpWorker);
  }

  @Override
  public void inject(ShoppingListViewModelFactory shoppingListViewModelFactory) {
    injectShoppingListViewModelFactory(shoppingListViewModelFactory);
  }

  @Override
  public void inject(EnterPasswordActivity enterPasswordActivity) {
    injectEnterPasswordActivity(enterPasswordActivity);
  }

  @Override
  public void inject(NewsDrawerFragment newsDrawerFragment) {
    injectNewsDrawerFragment(newsDrawerFragment);
  }

  /**
   * Builds a MailHostApiComponentImpl from the given module. This is the only entry point in the
   * class that takes a module argument.
   */
  @Override
  public MailHostApiComponent plusMailModuleComponent(MailHostApiModule module) {
    // A null module throws NullPointerException here, before any subcomponent is constructed.
    Preconditions.checkNotNull(module);
    return new MailHostApiComponentImpl(module);
  }

  /**
   * Sets seven members on the given command and returns that same reference, so a caller can
   * inject and use it in one expression. If a provider throws, the members assigned before it stay
   * set and the later ones stay unset.
   */
  private DownloadBodyRestCommand injectDownloadBodyRestCommand(
      DownloadBodyRestCommand instance) {
    // get() runs at injection time, not when the component is built. The command receives whatever
    // each binding yields at that moment, which may or may not be shared, depending on the
    // binding's scope.
    DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(
        instance, provideMailProviderClientProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectMailRepository(
        instance, provideMailRepositoryProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(
        instance, mailAppMonProxyProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectTracker(
        instance, provideTrackerProvider.get());
    DownloadBodyRestCommand_MembersInjector.injectEncryptedMailDecider(
        instance, encryptedMailDeciderProvider.get());
    return instance;
  }

  /**
   * Besides the folder repository, this command also receives context, preferences and the
   * persistent command enqueuer. Adding a member to the command needs a matching line here, or
   * that member stays unset.
   */
  private DeleteFolderRestCommand injectDeleteFolderRestCommand(DeleteFolderRestCommand instance) {
    DeleteFolderRestCommand_MembersInjector.injectFolderRepository(
        instance, provideFolderRepositoryProvider.get());
    DeleteFolderRestCommand_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    DeleteFolderRestCommand_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(
        instance, persistentCommandEnqueuerProvider.get());
    return instance;
  }

  /**
   * Receives only the communicator provider, preferences and folder repository. Nothing else is
   * set on a rename command.
   */
  private RenameFolderRestCommand injectRenameFolderRestCommand(RenameFolderRestCommand instance) {
    RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    RenameFolderRestCommand_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    RenameFolderRestCommand_MembersInjector.injectFolderRepository(
        instance, provideFolderRepositoryProvider.get());
    return instance;
  }

  /**
   * Move and clear-new commands both get the mail repository and the communicator provider. Move
   * also takes the folder repository, while clear-new takes the virtual folder repository in its
   * place.
   */
  private MoveMessagesRestCommand injectMoveMessagesRestCommand(MoveMessagesRestCommand instance) {
    MoveMessagesRestCommand_MembersInjector.injectFolderRepository(
        instance, provideFolderRepositoryProvider.get());
    MoveMessagesRestCommand_MembersInjector.injectMailRepository(
        instance, provideMailRepositoryProvider.get());
    MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private ClearNewRestCommand injectClearNewRestCommand(ClearNewRestCommand instance) {
    ClearNewRestCommand_MembersInjector.injectVirtualFolderRepository(
        instance, provideVirtualFolderRepositoryProvider.get());
    ClearNewRestCommand_MembersInjector.injectMailRepository(
        instance, provideMailRepositoryProvider.get());
    ClearNewRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The flag and delete commands get only the mail repository and the communicator provider, set
   * in the order shown.
   */
  private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
    SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    SetFlagRestCommand_MembersInjector.injectMailRepository(
        instance, provideMailRepositoryProvider.get());
    return instance;
  }

  private DeleteMessagesCommand injectDeleteMessagesCommand(DeleteMessagesCommand instance) {
    DeleteMessagesCommand_MembersInjector.injectMailRepository(
        instance, provideMailRepositoryProvider.get());
    DeleteMessagesCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The only injection that reads provideNonRedirectOkHttpClientProvider. The command's HTTP calls
   * use that client, not another OkHttpClient binding.
   */
  private GetInterceptionUrlCommand injectGetInterceptionUrlCommand(
      GetInterceptionUrlCommand instance) {
    GetInterceptionUrlCommand_MembersInjector.injectOkHttpClient(
        instance, provideNonRedirectOkHttpClientProvider.get());
    GetInterceptionUrlCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    GetInterceptionUrlCommand_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    GetInterceptionUrlCommand_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Gets the same three dependencies as GetInterceptionUrlCommand but no OkHttpClient.
   */
  private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
    GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    GetBannerDebugCommand_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    GetBannerDebugCommand_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Fills RESTStore with application context, preferences, communicator provider and logout event
   * manager.
   */
  private RESTStore injectRESTStore(RESTStore instance) {
    RESTStore_MembersInjector.injectApplicationContext(
        instance, provideApplicationContextProvider.get());
    RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    RESTStore_MembersInjector.injectMailCommunicatorProvider(
        instance, provideMailCommunicatorProvider.get());
    // The logout event manager comes from a component method, not from a provider field like the
    // other three members. Its lifetime follows that method.
    RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    return instance;
  }

  /**
   * The widget controller gets the app widget database binding and the application context. The
   * database provider field must be set before this method runs.
   */
  private AppWidgetController injectAppWidgetController(AppWidgetController instance) {
    AppWidgetController_MembersInjector.injectDatabase(
        instance, provideAppWidgetDatabaseProvider.get());
    AppWidgetController_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  // Second half of the provider wiring, run once with the same module instances as the rest of the
  // component. Order matters throughout: a factory keeps the Provider reference it receives at
  // create time, so every field passed in must already be assigned above the line that passes it.
  // Moving a line above the assignment of a field it reads would hand over whatever that field
  // held at that moment. The raw Provider locals rely on the class-level "unchecked" and
  // "rawtypes" suppression.
  private void initialize2(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
      final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
      final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam, final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      final Tracking2DaggerModule tracking2DaggerModuleParam) {
    // Both the scheduler and the RetryOperationsWorker Enqueuer are SingleCheck. Each is reused
    // once created, but without locking, so two threads racing on the first get() may each build
    // one.
    retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider))));
    Provider moduleAdapter = mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
    // The main operation queue and its handle are both DoubleCheck, so the whole component shares
    // one queue. The handle needs retryOperationsSchedulerProvider and the module adapter from the
    // two lines above, so those lines have to stay first.
    Provider mainOperationQueue = provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam,
        provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam,
        provideApplicationContextProvider, mailOperationFactoryProvider,
        mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, moduleAdapter)),
        connectivityManagerWrapperProvider));
    // OperationEnqueuer is not memoized, so each get() builds a new enqueuer. Every one of them is
    // still handed the single main queue from the line above.
    Provider operationEnqueuer = operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider,
        providePreferencesProvider, conversionHelperProvider, provideFolderRepositoryProvider,
        mailOperationFactoryProvider, mainOperationQueue, provideCrashReporterProvider);
    // persistentCommandEnqueuerProvider is a DelegateFactory. Its target is filled in here, before
    // anything below calls get(). A get() on an unset delegate fails, and setting a delegate twice
    // also fails, so this call must run exactly once per component.
    DelegateFactory.setDelegate(persistentCommandEnqueuerProvider,
        SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider,
        provideCommandExecutorProvider, operationEnqueuer)));
    // Receives the persistent command enqueuer provider only after its delegate is set above, and
    // is itself unscoped.
    smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider,
        providePreferencesProvider, persistentCommandEnqueuerProvider);
    // Assigns provideTrafficControlSharedPreferencesProvider and
    // trafficControlPreferencesWrapperProvider inline. The wrapper field is read again at line
    // 375, so this line must stay above it.
    Provider trafficControlPreferences = trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam,
        provideApplicationContextProvider), TimeProvider_Factory.create());
    // FeaturesConfigBlock is memoized and shared. FeatureProvider gets it at line 359, and the
    // config handler's set gets it through provideFeatureConfigBlockProvider at line 445, so both
    // see the same instance once it exists.
    featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        smartFolderServiceSwitcherProvider, trafficControlPreferences));
    swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
    // The AppMon config block is memoized. FeatureProvider gets it here, and the config handler
    // set gets the same one through AppMonModule at line 481.
    appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        provideApplicationContextProvider));
    // provideApplicationProvider is assigned inline here and reused by NewsAccountFilter at line
    // 422. It must stay above that line.
    postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam))));
    // Not memoized. Each get() goes back to the factory, so the AnalyticsConfigBlock given to
    // FeatureProvider and the one placed in the config handler set at line 457 need not be the
    // same object.
    analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
    oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
    // Not memoized either. FeatureProvider gets webLoginConfigBlock here, and line 475 wraps the
    // same provider for the config set, but separate get() calls need not return one object.
    Provider webLoginConfigBlock = webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
    // FeatureProvider takes fifteen config and preference inputs. Every field passed here must
    // already be assigned. Wrapping it in SingleCheck reuses one instance after the first get().
    Provider features = featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider,
        crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider,
        onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider,
        advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider,
        appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider,
        analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlock, providePreferencesProvider));
    // Fills in the feature manager delegate. This must happen before line 368 and the
    // interceptors, which all take provideFeatureManagerProvider. DoubleCheck makes the manager a
    // single instance for the component, built under a lock on first use.
    DelegateFactory.setDelegate(provideFeatureManagerProvider,
        DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModuleParam,
        features)));
    // Fills in the mailAppMonProxyProvider delegate after the feature manager is set. The AppMon
    // interceptor, TrafficControlProvider and the traffic control interceptor below all receive
    // this same proxy provider.
    DelegateFactory.setDelegate(mailAppMonProxyProvider,
        SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider,
        provideFeatureManagerProvider)));
    provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory.create(networkModuleParam,
        mailAppMonProxyProvider, provideFeatureManagerProvider);
    provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam);
    trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    // trafficControlProvider is assigned inline and reused when the mail communicator is built at
    // line 385. It is not memoized, so the interceptor and the communicator each get their own
    // TrafficControlProvider built from the same inputs.
    provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory.create(networkModuleParam,
        trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider,
        TimeProvider_Factory.create(), trafficControlConfigBlockProvider, mailAppMonProxyProvider),
        mailAppMonProxyProvider, provideFeatureManagerProvider);
    // builder(0, 3) means no single-element providers and three collection providers, matching the
    // three addCollectionProvider calls. Each interceptor factory contributes a whole
    // Set<Interceptor>, and the results are merged. Interceptors that are equal by equals()
    // collapse into one element. The set itself is not memoized, but the OkHttpClient that
    // consumes it is.
    Provider interceptors = setOfInterceptorProvider = SetFactory.<Interceptor>builder(0, 3)
        .addCollectionProvider(provideAppMonInterceptorProvider)
        .addCollectionProvider(provideHttpLoggingInterceptorProvider)
        .addCollectionProvider(provideTrafficControlInterceptorProvider).build();
    // DoubleCheck builds the OkHttpClient once, with the interceptor set as it is at that first
    // call.
    Provider okHttpClient = provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam,
        providesBaseOkHttpClientProvider, interceptors));
    // Fills in the mail communicator delegate. The attachment executor at line 389 and the
    // attachment repository at line 418 read this provider, so both must stay below this line.
    DelegateFactory.setDelegate(provideMailCommunicatorProvider,
        DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModuleParam,
        provideNetworkCommunicatorProvider, okHttpClient, provideApplicationContextProvider,
        trafficControlProvider, TimeProvider_Factory.create(), providePreferencesProvider)));
    mailViewAttachmentNetworkExecutorProvider = SingleCheck.provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider,
        provideMailProviderClientProvider, providePreferencesProvider));
    // tokenizedAttachmentUriCreatorProvider is assigned inline. PgpKeyImport is not memoized, so
    // each get() builds a new importer and a new URI creator.
    pgpKeyImportProvider = PgpKeyImport_Factory.create(tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory.create(provideApplicationContextProvider,
        provideMailApplicationProvider, providePreferencesProvider), provideApplicationContextProvider);
    // A single background dispatcher for the component. It is passed to the attachment repository
    // at line 418.
    provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam));
    versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
    billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
    dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
    // A single AppWidgetDatabase for the component. It is fed to UiVariantsGenerator on the next
    // line.
    Provider appWidgetDatabase = provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory.create(appWidgetModuleParam,
        provideApplicationContextProvider));
    Provider uiVariantsGenerator = uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider,
        dayAndNightModeHelperProvider, appWidgetDatabase);
    indexPixelParametersProvider = IndexPixelParameters_Factory.create(crashTrackingOptOutPreferencesProvider,
        smartInboxPermissionStoreProvider, providePayMailManagerProvider, billingUserInventoryProvider,
        provideFolderRepositoryProvider, uiVariantsGenerator);
    googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory.create(provideApplicationContextProvider));
    provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory.create(trackerModuleParam));
    // The TracoUserConsentStorage provider is not memoized. ConsentStorage and
    // ConsentStatusProvider may therefore each receive a different instance.
    Provider tracoUserConsentStorage = tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
    // ConsentStorage is memoized. ConsentStatusProvider below is not, but every instance of it is
    // handed this same ConsentStorage provider.
    Provider consentStorage = consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider,
        googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorage));
    consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorage,
        tracoUserConsentStorageProvider);
    // The instrumentation-test flag is computed once and then cached for the component.
    provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
    Provider playStoreAvailabilityHelper = playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider,
        provideApplicationContextProvider);
    // TrackingModulePlugin is not memoized. It is passed straight into the attachment repository
    // below.
    Provider trackingModulePlugin = trackingModulePluginProvider = TrackingModulePlugin_Factory.create(provideApplicationContextProvider,
        providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider,
        indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider,
        provideIsInstrumentationTestProvider, playStoreAvailabilityHelper, providePayMailManagerProvider);
    // The attachment repository is built once. It depends on the communicator delegate (line 385),
    // the attachment executor (389), PgpKeyImport (391), the background dispatcher (393) and the
    // tracking plugin (414). All of those must be assigned before this line.
    provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam,
        provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider,
        providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider,
        provideBackgroundDispatcherProvider, trackingModulePlugin));
    // newsAccountFilterProvider is assigned inline and memoized. NewsPushAccountManager is
    // memoized as well, so each of them is reused after the first get().
    newsPushAccountManagerProvider = SingleCheck.provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider,
        providePreferencesProvider, providePayMailManagerProvider))));
    // A single PinLockManager for the component, built under a lock on first use.
    pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory.create(provideApplicationContextProvider,
        provideMailApplicationProvider));
    // From here on, each block is wrapped as a ConfigBlock<ConfigDocument> for the config handler
    // set. Where the inner provider is memoized, the handler and other consumers share one block
    // instance.
    provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory.create(cocosModuleParam,
        crashTrackingConfigBlockProvider);
    provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory.create(cocosModuleParam,
        modulesConfigBlockProvider = SingleCheck.provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory.create(cocosModuleParam,
        advertisementConfigBlockProvider);
    // The track-and-trace entry is backed by smartInboxConfigBlockProvider, the same provider
    // FeatureProvider received at line 359.
    provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory.create(cocosModuleParam,
        smartInboxConfigBlockProvider);
    provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory.create(cocosModuleParam,
        cardDavConfigBlockProvider = SingleCheck.provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory.create(cocosModuleParam,
        calDavConfigBlockProvider = SingleCheck.provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory.create(cocosModuleParam,
        interceptionsConfigBlockProvider = SingleCheck.provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModuleParam,
        spamSettingsConfigBlockProvider = SingleCheck.provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModuleParam,
        registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        provideApplicationContextProvider)));
    provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory.create(cocosModuleParam,
        featuresConfigBlockProvider);
    provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory.create(cocosModuleParam,
        swipe2UpsellConfigBlockProvider);
    providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModuleParam,
        permissionPlayOutConfigBlockProvider);
    // The timeout block reads its own SharedPreferences, not the config handler preferences that
    // most other blocks use. Those preferences are built once.
    provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModuleParam,
        provideApplicationContextProvider));
    // The PostAviseUserStateUpdateWorker Enqueuer is not memoized. It is assigned just before
    // TimeoutConfigBlock, which is its only user in this method.
    Provider postAviseEnqueuer = enqueuerProvider2 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModuleParam,
        timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider,
        postAviseEnqueuer)));
    provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModuleParam,
        analyticsConfigBlockProvider);
    provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModuleParam,
        ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // LoginWizardConfigBlock is not memoized, so each get() through this wrapper builds a new
    // block.
    provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModuleParam,
        loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModuleParam,
        trafficControlConfigBlockProvider);
    provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModuleParam,
        netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // NewsConfigBlock is not memoized either, unlike most blocks in this set.
    provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModuleParam,
        newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModuleParam,
        oneInboxTextConfigBlockProvider);
    // The data store manager is an unscoped factory. Because the block is memoized, the manager is
    // built only when that block is first created.
    provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModuleParam,
        trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam,
        notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam,
        webLoginConfigBlockProvider);
    provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam,
        tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = Tracking2DataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam,
        clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // The AppMon entry comes from AppMonModule, not CocosModule, and is the 26th and last entry of
    // the handler set below. builder(26, 0) presizes for these 26 single providers and no
    // collection providers. The sizes only set capacity, but keeping them in step with the
    // addProvider calls avoids regrowth.
    provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam,
        appMonConfigBlockProvider);
    // all config blocks handed to the config handler
    cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory.create(setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(26,
        0).addProvider(provideCrashTrackingConfigBlockProvider).addProvider(provideModulesConfigBlockProvider)
        .addProvider(provideAdvertisementConfigBlockProvider)
        .addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider)
        .addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider)
        .addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider)
        .addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider)
        .addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider)
        .addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider)
        .addProvider(provideLoginWizardConfigBlockProvider)
        .addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider)
        .addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider)
        .addProvider(provideTrustedDialogConfigBlockProvider)
        .addProvider(provideNotificationDelayConfigBlockProvider)
        .addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider)
        .addProvider(provideClientConfirmationPromptConfigBlockProvider)
        .addProvider(provideAppMonConfigBlockProvider).build(), provideConfigHandlerSharedPreferencesProvider));
  }

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
    private Provider<CrashManager> provideCrashReporterProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  private Provider<NewsConfigBlock> newsConfigBlockProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;
  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    /**
     * Members are set one at a time, in the order listed. If a provider throws, the exception
     * propagates and the instance keeps only the members set before it. The same holds for every
     * inject method below.
     */
    private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
        DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * The push registration command needs the folder repository as well as the communicator. The
     * unregister command below takes only the communicator.
     */
    private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
        RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
        UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * The attachment command draws on four bindings, including the attachment repository and the
     * context. Those two are not given to the thumbnail command below.
     */
    private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(DownloadAttachmentRestCommand instance) {
        DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
        DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * The identity repository comes from ComposeDaggerModule on every call, and nothing here keeps
     * the result. This command and DoAdditionalServiceCommand therefore each trigger their own
     * call to the module method.
     */
    private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(
            ChangeServerSideIdentitiesCommand instance) {
        ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
        return instance;
    }

    /**
     * The command factory comes from the same Provider that MailViewFragmentViewModelFactory uses.
     */
    private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(
            ChangeSenderNameProgressFragment instance) {
        ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(
            PublicKeySearchDialogFragment instance) {
        PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        PublicKeySearchDialogFragment_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * The trackerHelper slot is filled from the Tracker binding. MailViewFragmentViewModelFactory
     * fills its own trackerHelper slot from MailModuleTracker, so the two must not be swapped when
     * either is edited.
     */
    private LoginFailedDialogFragment injectLoginFailedDialogFragment(LoginFailedDialogFragment instance) {
        LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
        // The coroutine context is whatever CoroutineDispatcher the background dispatcher Provider
        // returns.
        LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
        LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        LoginFailedDialogFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * This command has the widest spread of sources. Some members come from Providers, some from
     * this component's get methods, and one from the compose module directly.
     */
    private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(DoAdditionalServiceCommand instance) {
        DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
        DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
        DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, getMailQuotaRepo());
        DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, getPGPRemoteStatusUpdater());
        // This calls the module method again, separate from the call in
        // injectChangeServerSideIdentitiesCommand.
        DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
        DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, getOneInboxRampUpManager());
        return instance;
    }

    private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(
            DownloadAttachmentThumbnailCommand instance) {
        DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * The crash manager comes from getCrashManager(). The login dialog and the mail view factory
     * use that same method.
     */
    private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(
            DownloadMessagesHeadersCommand instance) {
        DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DownloadMessagesHeadersCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        DownloadMessagesHeadersCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
        GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * The flow repository comes from getOnboardingFlowRepository(). OnboardingViewModelFactory
     * calls it too, so whether the activity and the factory share one repository depends on that
     * method.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
        OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
        OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, getOnboardingFlowRepository());
        return instance;
    }

    /**
     * Preferences, the permission store, the tracker helper, the wizard config wrapper and the
     * feature manager all come from Providers that other inject methods use as well.
     */
    private OnboardingViewModelFactory injectOnboardingViewModelFactory(
            OnboardingViewModelFactory instance) {
        OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
        OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, getOnboardingScreenRepository());
        OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, getOnboardingFlowRepository());
        OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The only member is the wizard config wrapper. It comes from the same Provider that
     * OnboardingViewModelFactory uses, so changes to that binding reach both.
     */
    private DebugSmartInboxWizardConfigActivity injectDebugSmartInboxWizardConfigActivity(
            DebugSmartInboxWizardConfigActivity instance) {
        DebugSmartInboxWizardConfigActivity_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        return instance;
    }

    /**
     * The security notification manager is taken from SecurityVerificationDaggerModule on each
     * call, and nothing here caches it.
     */
    private NotificationChannelManager injectNotificationChannelManager(
            NotificationChannelManager instance) {
        NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
        return instance;
    }

    /**
     * This factory has the largest set of members. Each Provider.get() or get method runs once per
     * call, in the order listed. An exception from any of them leaves the factory with only the
     * members set before it.
     */
    private MailViewFragmentViewModelFactory injectMailViewFragmentViewModelFactory(
            MailViewFragmentViewModelFactory instance) {
        // Unlike the login dialog, the trackerHelper slot here receives MailModuleTracker, not
        // Tracker.
        MailViewFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectInboxAdRoomDatabase(instance, provideInboxAdRoomDatabaseProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectMessageBodyDownloader(instance, getMailBodyDownloader());
        MailViewFragmentViewModelFactory_MembersInjector.injectExternalContentManager(instance, getExternalContentManager());
        MailViewFragmentViewModelFactory_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectInlineResourceConverter(instance, getInlineResourceConverter());
        MailViewFragmentViewModelFactory_MembersInjector.injectPgpInviteDelegate(instance, getPgpInviteDelegate());
        // The setter is named injectMailRefreshProvider, but its value comes from
        // getMailRefresherProvider(). Both names stand as written.
        MailViewFragmentViewModelFactory_MembersInjector.injectMailRefreshProvider(instance, getMailRefresherProvider());
        MailViewFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectPgpBodyDelegate(instance, getPgpBodyDelegate());
        MailViewFragmentViewModelFactory_MembersInjector.injectInlineAttachmentDownloader(instance, getInlineAttachmentDownloader());
        MailViewFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectMailPrinter(instance, mailPrinterProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
        MailViewFragmentViewModelFactory_MembersInjector.injectNewsletterUnsubscribeCommandProvider(instance, newsletterUnsubscribeCommandProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectSaveAttachmentToFile(instance, saveAttachmentToFileProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectTrackingModulePlugin(instance, getTrackingModulePlugin());
        MailViewFragmentViewModelFactory_MembersInjector.injectSmartActionsService(instance, smartActionsServiceProvider.get());
        MailViewFragmentViewModelFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }
  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;
    private Provider<InboxAdDao> provideInboxAdDaoProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<Boolean> provideIsInstrumentationTestProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;
    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;
  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;
  private Provider<MailProviderClient> provideMailProviderClientProvider;
  private Provider<MailRepository> provideMailRepositoryProvider;
    private Provider<OutboxRepo> provideOutboxRepoProvider;

  private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;
  private Provider<PayMailManager> providePayMailManagerProvider;
  private Provider<Preferences> providePreferencesProvider;
    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<PclHandler> providePclHandlerProvider;
  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;
    private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;
  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  /**
   * One builder per cleanup subcomponent. The module must be set before build(), because it
   * supplies the account-specific values.
   */
  private final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {
    private AccountCleanupModule accountCleanupModule;

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(
        AccountCleanupModule accountCleanupModule) {
      // A null module is rejected here with a NullPointerException, so the failure shows at the
      // caller rather than later in build().
      this.accountCleanupModule = Preconditions.checkNotNull(accountCleanupModule);
      return this;
    }

    @Override
    public AccountCleanupComponent build() {
      // Throws IllegalStateException if accountCleanupModule(...) was never called, so build()
      // cannot produce a component without its module.
      Preconditions.checkBuilderRequirement(
          accountCleanupModule, AccountCleanupModule.class);
      return new AccountCleanupComponentImpl(accountCleanupModule);
    }
  }
    private Provider<PushProblemTracker> pushProblemTrackerProvider;
  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;
  private Provider<SmartActionsService> smartActionsServiceProvider;
  private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;
  private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;
  private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;
  private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;
  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;
  private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;
  private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;
  private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;
  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<SecurityPushPreferences> securityPushPreferencesProvider;
  private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;
  private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;
  private Provider<SpinnerStateManager> spinnerStateManagerProvider;
  private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<OperationEnqueuer> operationEnqueuerProvider;
    private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;
  private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;
  private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;
  private Provider<SyncPreferences> syncPreferencesProvider;
  private Provider<TANUrlParser> tANUrlParserProvider;
  private Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;
  private Provider<TimeProvider> timeProvider;
  private Provider<TimeTracker> timeTrackerProvider;

    /**
     * Writes the BaseActivity fields first and then the HostActivity fields. This follows the
     * javax.inject rule that supertype members are injected before subtype members. Keep that
     * order when adding fields, so no subclass setter runs before its base state is set.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        HostActivity_MembersInjector.injectPushProblemTracker(instance, this.pushProblemTrackerProvider.get());
        HostActivity_MembersInjector.injectMailPclActionExecutor(instance, this.mailPCLActionExecutorProvider.get());
        HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        HostActivity_MembersInjector.injectMailAppMonProxy(instance, this.mailAppMonProxyProvider.get());
        HostActivity_MembersInjector.injectViewModelFactory(instance, getHostActivityViewModelFactory());
        HostActivity_MembersInjector.injectTimeTracker(instance, this.timeTrackerProvider.get());
        HostActivity_MembersInjector.injectConsentStorage(instance, this.consentStorageProvider.get());
        // Constructed directly on every call, so each HostActivity gets its own helper and no
        // state is shared between activity instances.
        HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
        HostActivity_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        // The enqueuer is wrapped in a Lazy, so it is not requested while the activity is being
        // injected. The provider is queried on the first Lazy.get(); later calls on that same Lazy
        // return the cached object, even if the provider would hand out new ones.
        HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(this.persistentCommandEnqueuerProvider));
        HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        HostActivity_MembersInjector.injectPclHandler(instance, this.providePclHandlerProvider.get());
        HostActivity_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        HostActivity_MembersInjector.injectEsimTrackerHelper(instance, this.esimTrackerHelperProvider.get());
        HostActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(this.applicationModule));
        return instance;
    }

    /**
     * Base-class fields are written first, then the two LockScreenActivity fields.
     */
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // The tracker provider is queried a second time for a LockScreenActivity field that is
        // separate from the BaseActivity one. Whether both fields hold the same object depends on
        // how that provider is scoped, not on this method.
        LockScreenActivity_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        LockScreenActivity_MembersInjector.injectViewModelFactory(instance, this.lockScreenViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Shares the BaseActivity block with the other activities. It also adds two lazily resolved
     * dependencies and one resolved at once.
     */
    private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(AbstractAppWidgetConfigurationActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // Lazy: the folder repository is only obtained when the configuration screen first calls
        // get(), and is cached per Lazy after that.
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance, DoubleCheck.lazy(this.provideFolderRepositoryProvider));
        // Despite the field name, this receives a Lazy around the provider of
        // MailRefresherProvider. It is resolved on first get() and then reused by this activity.
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance, DoubleCheck.lazy(this.mailRefresherProvider));
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderManagementRepo(instance, getFolderManagementRepo());
        return instance;
    }

    /**
     * Writes the BaseActivity fields, then the PGPKeysListActivity fields. The tracker and the
     * preferences are each requested twice, once for the base class and once for the subclass.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // A second provider call that fills a separate subclass field. It does not reuse the value
        // passed to BaseActivity above.
        PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PGPKeysListActivity_MembersInjector.injectExecutorService(instance, this.provideExecutorServiceProvider.get());
        PGPKeysListActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, this.mailComposeStarterProvider.get());
        // The application context is handed over as a Lazy, so it is only read when the activity
        // first calls get(), and it stays cached in that Lazy afterwards.
        PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(this.provideApplicationContextProvider));
        return instance;
    }

    /**
     * Fragments do not pass through the BaseActivity block. Note that this tracker field takes the
     * mail module tracker, not the Tracker used by the activities.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
        NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Here the command enqueuer is requested at once, while HostActivity receives it as a Lazy.
     * Whatever the enqueuer needs must therefore be ready as soon as the service is injected.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(MessageNotificationIntentHandlingService instance) {
        MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, this.providePreferencesProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, this.provideMailProviderClientProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, this.persistentCommandEnqueuerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, getMessageNotificationManager());
        return instance;
    }

    /**
     * Only the tracker and the PIN lock manager are set. Nothing from the activity injection block
     * reaches this fragment.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
        PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        return instance;
    }

    /**
     * Like the navigation drawer, this takes the mail module tracker. The context it gets is the
     * application context from the component, not the hosting activity.
     */
    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
        ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        ActionModeMenuActions_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, this.persistentCommandEnqueuerProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, this.mailComposeStarterProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, this.mailListActionProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailRepository(instance, this.provideMailRepositoryProvider.get());
        ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, getSearchRepo());
        ActionModeMenuActions_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        return instance;
    }

    /**
     * The context set here is the application context, not the fragment's own context.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(ActivatePGPOnMobileDialogFragment instance) {
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The Play Store availability helper is obtained through the same getter that HostActivity
     * uses.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
        PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * Writes the BaseActivity fields, then two PGPSetupActivity fields.
     */
    private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        PGPSetupActivity_MembersInjector.injectExecutorService(instance, this.provideExecutorServiceProvider.get());
        // Preferences are requested again for the subclass field. This is separate from the
        // BaseActivity preferences field set above.
        PGPSetupActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        return instance;
    }
  private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;
  private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;
  private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;
  private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;
  private Provider<Tracking2Adapter> tracking2AdapterProvider;

  private Provider<PCLProvider> providePCLProvider;
  private Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;
  private Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;
  private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;
  private Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterImplProvider;
  private Provider<TrackingModulePlugin> trackingModulePluginProvider;
  private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;
  private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;
  private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;
  private Provider<TrafficControlProvider> trafficControlProvider;
  private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;
  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;
  private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;
  private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;
  private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;
  private Provider<URLUtilWrapper> uRLUtilWrapperProvider;
  private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;
  private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;
  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
  private Provider<VersionCodeProvider> versionCodeProvider;
  private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;
  private Provider<VirtualFolderProvider> virtualFolderProvider;
  private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;
  private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;
  private Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;
  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    /**
     * Fills the fields of a helper created elsewhere and returns that same instance, so a caller
     * can use the result directly. The consent status provider comes from
     * getConsentStatusProvider(), called again for each injection, rather than from a stored
     * provider.
     */
    private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
        AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
        AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
        AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
        AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
        AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The worker already exists when this runs, so the fields set here are null during its
     * construction and only usable afterwards.
     */
    private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
        LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance,
                notificationChannelManagerProvider.get());
        LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
        LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * This worker receives the shared OkHttpClient binding directly. The local display filter
     * manager comes from a getter called once per injection.
     */
    private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
        RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
        RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
        return instance;
    }

    /**
     * Only the crash manager is injected. getCrashManager() is called again for every injection
     * here, as in the workers, fragments and activities below.
     */
    private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
        ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * The view model factory is injected after construction. The mail list and search repositories
     * come from getter calls made once per injection, not from provider fields.
     */
    private MailViewActivityViewModelFactory injectMailViewActivityViewModelFactory(
            MailViewActivityViewModelFactory instance) {
        MailViewActivityViewModelFactory_MembersInjector.injectMailListRepository(instance, getMailListRepository());
        MailViewActivityViewModelFactory_MembersInjector.injectSearchRepo(instance, getSearchRepo());
        // Takes the MailModuleTracker binding, not the general Tracker that the workers and
        // activities receive.
        MailViewActivityViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
        MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance,
                provideVirtualFolderRepositoryProvider.get());
        MailViewActivityViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * The retry worker receives the main operation queue together with the persistent command
     * enqueuer and the crash manager.
     */
    private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
        RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
        RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance,
                persistentCommandEnqueuerProvider.get());
        return instance;
    }

    /**
     * The refresher is passed exactly as getMailRefresherProvider() returns it. The operation
     * queue is the same main queue binding that the retry worker uses.
     */
    private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
        RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
        RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * All three members come from getter calls made once per injection. None comes from a provider
     * field.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
        DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, getOneInboxPreferences());
        DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, getFeedbackBuilder());
        DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
        return instance;
    }

    /**
     * Neither dependency comes from a provider field. Both come from calling the ApplicationModule
     * factory methods with applicationModule each time an activity is injected.
     */
    private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
        MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance,
                ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(
                        applicationModule));
        MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The mail communicator provider binding is shared with the RFC header download command
     * further down.
     */
    private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
        PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance,
                provideMailCommunicatorProvider.get());
        PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(SmartInboxPrivacyActivity instance) {
        SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    /**
     * The fifteen BaseActivity members are injected in the same order in all four activity
     * injectors in this class. A member added to or removed from BaseActivity has to be changed in
     * each of them, or that activity keeps a null field.
     */
    private ImprintActivity injectImprintActivity(ImprintActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    private TermsAndConditionsActivity injectTermsAndConditionsActivity(TermsAndConditionsActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // Members specific to the subclass come after the BaseActivity ones, so every base field
        // is already set when these are assigned.
        TermsAndConditionsActivity_MembersInjector.injectWebviewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The member injector method here is named injectWebViewDayNightHandler, with a capital V,
        // unlike injectWebviewDayNightHandler in the other activities. It still receives the same
        // webviewDayNightHandlerProvider.
        AccountDeletionActivity_MembersInjector.injectWebViewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
        // The custom tabs launcher is built through the module factory method directly, as in
        // injectMfARedirectActivity, not through a stored provider.
        DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The attachment view model factory binding is shared with AttachmentGalleryActivity. The
     * folder manager opener comes from a getter called once per injection.
     */
    private AttachmentPreviewFragment injectAttachmentPreviewFragment(AttachmentPreviewFragment instance) {
        AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance,
                attachmentViewModelFactoryProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        return instance;
    }

    private UnsubscribeConsentDialogFragment injectUnsubscribeConsentDialogFragment(
            UnsubscribeConsentDialogFragment instance) {
        // Receives the MailModuleTracker binding under the name trackerHelper, where the other
        // fragments and activities pass the general Tracker as trackerHelper.
        UnsubscribeConsentDialogFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(AttachmentGalleryActivity instance) {
        AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance,
                attachmentViewModelFactoryProvider.get());
        AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * Commands are injected the same way as screens and workers. The instance exists before this
     * call, so its mail provider client, communicator provider and preferences stay null until it
     * runs.
     */
    private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
            DownloadMessageRFCHeaderCommand instance) {
        DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance,
                provideMailProviderClientProvider.get());
        DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance,
                provideMailCommunicatorProvider.get());
        DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }
  private Provider<WidgetNotifier> widgetNotifierProvider;

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    AboutActivity_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
    return instance;
  }

  private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
    AboutPreferenceFragment_MembersInjector.injectViewModelFactory(instance, getAboutPreferencesViewModelFactory());
    AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(AndroidAccountUpdateHandlerCommand instance) {
    AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, provideMailApplicationProvider.get());
    AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
    AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, provideCrashReporterProvider.get());
    return instance;
  }

  private DoubleclickNetwork injectDoubleclickNetwork(DoubleclickNetwork instance) {
    DoubleclickNetwork_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    DoubleclickNetwork_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
    return instance;
  }

  private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(EnterPasswordViewModelFactory instance) {
    EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, provideCrashReporterProvider.get());
    EnterPasswordViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
    GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
    GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
    GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, deleteNotUndoableSwipesPreferencesProvider.get());
    GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule));
    GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, getAttachmentsPreviewMailListPreferences());
    GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    return instance;
  }

  private MailModule injectMailModule(MailModule instance) {
    MailModule_MembersInjector.injectStepFactory(instance, getMailLoginWizardStepFactory());
    MailModule_MembersInjector.injectIapConfigurationProvider(instance, iAPConfigurationProvider.get());
    MailModule_MembersInjector.injectAppContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
    MainFragment_MembersInjector.injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, getMainFragmentViewModelFactory());
    MainFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
    MainFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    MainFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    MainFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    return instance;
  }

  private NavigationDrawerFragmentViewModelFactory injectNavigationDrawerFragmentViewModelFactory(NavigationDrawerFragmentViewModelFactory instance) {
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, getInAppUpdateHelper());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    return instance;
  }

  private NewsModule injectNewsModule(NewsModule instance) {
    NewsModule_MembersInjector.injectAttentionMessageSharedPreferences(instance, getAttentionMessageSharedPreferences());
    NewsModule_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    NewsModule_MembersInjector.injectAccountEventHandler(instance, getAccountEventHandler());
    return instance;
  }

  private NewsPushSubscriptionUpdateWorker injectNewsPushSubscriptionUpdateWorker(NewsPushSubscriptionUpdateWorker instance) {
    NewsPushSubscriptionUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    NewsPushSubscriptionUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(PermissionPlayOutLogicFragment instance) {
    PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, getPermissionPlayOutLogicViewModelFactory());
    PermissionPlayOutLogicFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(PermissionPlayOutProgressFragment instance) {
    PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
    return instance;
  }

  private PostAviseUserStateUpdateWorker injectPostAviseUserStateUpdateWorker(PostAviseUserStateUpdateWorker instance) {
    PostAviseUserStateUpdateWorker_MembersInjector.injectPostAviseRequestManager(instance, getPostAviseRequestManager());
    PostAviseUserStateUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    PostAviseUserStateUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(SmartInboxHeaderFragment instance) {
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounterProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
    return instance;
  }

  private SmartInboxPermissionsReloadWorker injectSmartInboxPermissionsReloadWorker(SmartInboxPermissionsReloadWorker instance) {
    SmartInboxPermissionsReloadWorker_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    SmartInboxPermissionsReloadWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private StorageQuotaLocalPclWorker injectStorageQuotaLocalPclWorker(StorageQuotaLocalPclWorker instance) {
    StorageQuotaLocalPclWorker_MembersInjector.injectStorageQuotaLocalPclScheduler(instance, getStorageQuotaLocalPclScheduler());
    StorageQuotaLocalPclWorker_MembersInjector.injectIoDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
    TracoUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    TracoUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, getTracoConsentUpdater());
    return instance;
  }

  private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
    ShoppingListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    ShoppingListFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, getAttachmentsPreviewMailListPreferences());
    ShoppingListFragment_MembersInjector.injectOrderConverter(instance, getOrderConverter());
    ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
    ShoppingListFragment_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
    ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider.get());
    ShoppingListFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  @Override
  public void inject(Account account) {
    injectAccount(account);
  }

  @Override
  public void inject(MailApplication mailApplication) {
    injectMailApplication(mailApplication);
  }

  @Override
  public void inject(GetMailMetaInfoCommand target) {
    injectGetMailMetaInfoCommand(target);
  }

  @Override
  public void inject(MailProviderBatchOperation target) {
    injectMailProviderBatchOperation(target);
  }

  @Override
  public void inject(DoubleClickInterstitialManager doubleClickInterstitialManager) {
    injectDoubleClickInterstitialManager(doubleClickInterstitialManager);
  }

  @Override
  public void inject(InterstitialFactory interstitialFactory) {
    injectInterstitialFactory(interstitialFactory);
  }

  @Override
  public void inject(RESTPushRegistrar target) {
    injectRESTPushRegistrar(target);
  }

  @Override
  public void inject(RefreshFolderWorker target) {
    injectRefreshFolderWorker(target);
  }

  @Override
  public void inject(AppWidgetUpdater target) {
    injectAppWidgetUpdater(target);
  }

  @Override
  public void inject(CompactAppWidgetUpdater target) {
    injectCompactAppWidgetUpdater(target);
  }

  @Override
  public void inject(HostActivity target) {
    injectHostActivity(target);
  }

  @Override
  public void inject(LockScreenActivity target) {
    injectLockScreenActivity(target);
  }

  @Override
  public void inject(AccountSettingsActivity target) {
    injectAccountSettingsActivity(target);
  }

  @Override
  public void inject(DebugSettingsFragment target) {
    injectDebugSettingsFragment(target);
  }

  @Override
  public void inject(SmartInboxPrivacyActivity target) {
    injectSmartInboxPrivacyActivity(target);
  }

  @Override
  public void inject(MailViewActivity target) {
    injectMailViewActivity(target);
  }

  @Override
  public void inject(ActionModeMenuActions target) {
    injectActionModeMenuActions(target);
  }

  @Override
  public void inject(TermsAndConditionsActivity target) {
    injectTermsAndConditionsActivity(target);
  }

  @Override
  public void inject(MfARedirectActivity mfaRedirectActivity) {
    injectMfARedirectActivity(mfaRedirectActivity);
  }

  @Override
  public void inject(SearchMailActivity target) {
    injectSearchMailActivity(target);
  }

  @Override
  public void inject(MessageNotificationIntentHandlingService target) {
    injectMessageNotificationIntentHandlingService(target);
  }

  @Override
  public void inject(GeneralSettingsActivity target) {
    injectGeneralSettingsActivity(target);
  }

  @Override
  public void inject(PGPSetupActivity target) {
    injectPGPSetupActivity(target);
  }

  @Override
  public void inject(DownloadMessagesHeadersCommand target) {
    injectDownloadMessagesHeadersCommand(target);
  }

  @Override
  public void inject(ChangeServerSideIdentitiesCommand target) {
    injectChangeServerSideIdentitiesCommand(target);
  }

  @Override
  public void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker) {
    injectDownloadOnboardingWizardConfigWorker(downloadOnboardingWizardConfigWorker);
  }

  @Override
  public void inject(DownloadFAQConfigWorker worker) {
    injectDownloadFAQConfigWorker(worker);
  }

  @Override
  public void inject(LoginFailedDialogFragment loginFailedDialogFragment) {
    injectLoginFailedDialogFragment(loginFailedDialogFragment);
  }

  @Override
  public void inject(AddFolderRestCommand target) {
    injectAddFolderRestCommand(target);
  }

  @Override
  public void inject(NotificationChannelManager target) {
    injectNotificationChannelManager(target);
  }

  @Override
  public void inject(RequestPCLWorker target) {
    injectRequestPCLWorker(target);
  }

  @Override
  public void inject(RegisterPushCommand target) {
    injectRegisterPushCommand(target);
  }

  @Override
  public void inject(UnRegisterPushCommand target) {
    injectUnRegisterPushCommand(target);
  }

  @Override
  public void inject(ImprintActivity target) {
    injectImprintActivity(target);
  }

  @Override
  public void inject(GetSpamSettingCommand target) {
    injectGetSpamSettingCommand(target);
  }

  @Override
  public void inject(NewsletterTeaserSmartViewFragment target) {
    injectNewsletterTeaserSmartViewFragment(target);
  }

  @Override
  public void inject(DataPrivacyActivity target) {
    injectDataPrivacyActivity(target);
  }

  @Override
  public void inject(LocalPCLWorker target) {
    injectLocalPCLWorker(target);
  }

  @Override
  public void inject(OnboardingActivity target) {
    injectOnboardingActivity(target);
  }

  @Override
  public void inject(AttachmentPreviewFragment target) {
    injectAttachmentPreviewFragment(target);
  }

  @Override
  public void inject(OnboardingViewModelFactory target) {
    injectOnboardingViewModelFactory(target);
  }

  @Override
  public void inject(CleanMailDatabaseWorker target) {
    injectCleanMailDatabaseWorker(target);
  }

  @Override
  public void inject(ActivatePGPOnMobileDialogFragment target) {
    injectActivatePGPOnMobileDialogFragment(target);
  }

  @Override
  public void inject(PublicKeySearchDialogFragment target) {
    injectPublicKeySearchDialogFragment(target);
  }

  @Override
  public void inject(RetryOperationsWorker retryOperationsWorker) {
    injectRetryOperationsWorker(retryOperationsWorker);
  }

  @Override
  public void inject(PGPEnterCodeFragment target) {
    injectPGPEnterCodeFragment(target);
  }

  @Override
  public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
    injectTnTSmartViewFragment(tnTSmartViewFragment);
  }

  @Override
  public void inject(MailViewFragmentViewModelFactory target) {
    injectMailViewFragmentViewModelFactory(target);
  }

  @Override
  public void inject(SmartInboxSettingsActivity target) {
    injectSmartInboxSettingsActivity(target);
  }

  @Override
  public void inject(SmartInboxSettingsOverviewActivity target) {
    injectSmartInboxSettingsOverviewActivity(target);
  }

  @Override
  public void inject(AttachmentGalleryActivity target) {
    injectAttachmentGalleryActivity(target);
  }

  @Override
  public void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory) {
    injectSmartInboxSettingsViewModelFactory(smartInboxSettingsViewModelFactory);
  }

  @Override
  public void inject(FirebasePushPreferences target) {
    injectFirebasePushPreferences(target);
  }

  @Override
  public void inject(MailFirebaseMessagingService target) {
    injectMailFirebaseMessagingService(target);
  }

  @Override
  public void inject(PushController target) {
    injectPushController(target);
  }

  @Override
  public void inject(ReschedulePollWorker target) {
    injectReschedulePollWorker(target);
  }

  @Override
  public void inject(NavigationDrawerFragment target) {
    injectNavigationDrawerFragment(target);
  }

  @Override
  public void inject(FolderManagementActivity target) {
    injectFolderManagementActivity(target);
  }

  @Override
  public void inject(OnAppUpdatedReceiver target) {
    injectOnAppUpdatedReceiver(target);
  }

  @Override
  public void inject(PackageTrackingSettingsActivity activity) {
    injectPackageTrackingSettingsActivity(activity);
  }

  @Override
  public void inject(EditFolderNameFragment target) {
    injectEditFolderNameFragment(target);
  }

  @Override
  public void inject(HelpAndFeedbackActivity helpAndFeedbackActivity) {
    injectHelpAndFeedbackActivity(helpAndFeedbackActivity);
  }

  @Override
  public void inject(AbstractAppWidgetConfigurationActivity target) {
    injectAbstractAppWidgetConfigurationActivity(target);
  }

  @Override
  public void inject(MailViewActivityViewModelFactory target) {
    injectMailViewActivityViewModelFactory(target);
  }

  @Override
  public void inject(SmartAdSettingsActivity target) {
    injectSmartAdSettingsActivity(target);
  }

  @Override
  public void inject(PacsRequestWorker worker) {
    injectPacsRequestWorker(worker);
  }

  @Override
  public void inject(NewsFragment target) {
    injectNewsFragment(target);
  }

  @Override
  public void inject(NewsPreferenceFragment target) {
    injectNewsPreferenceFragment(target);
  }

  @Override
  public void inject(DoAdditionalServiceCommand target) {
    injectDoAdditionalServiceCommand(target);
  }

  @Override
  public void inject(UnsubscribeConsentDialogFragment target) {
    injectUnsubscribeConsentDialogFragment(target);
  }

  @Override
  public void inject(RfcHeaderDialogFragment target) {
    injectRfcHeaderDialogFragment(target);
  }

  @Override
  public void inject(ChangeSenderNameProgressFragment target) {
    injectChangeSenderNameProgressFragment(target);
  }

  @Override
  public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
    injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
  }

  @Override
  public void inject(AdvertisementHelper advertisementHelper) {
    injectAdvertisementHelper(advertisementHelper);
  }

  @Override
  public void inject(DownloadMessageRFCHeaderCommand target) {
    injectDownloadMessageRFCHeaderCommand(target);
  }

  @Override
  public void inject(GetMessagesIdsCommand target) {
    injectGetMessagesIdsCommand(target);
  }

  @Override
  public void inject(DownloadAttachmentRestCommand target) {
    injectDownloadAttachmentRestCommand(target);
  }

  @Override
  public void inject(DownloadAttachmentThumbnailCommand target) {
    injectDownloadAttachmentThumbnailCommand(target);
  }

  @Override
  public void inject(SendDenyDispositionNotificationRestCommand target) {
    injectSendDenyDispositionNotificationRestCommand(target);
  }

  @Override
  public void inject(SendDispositionNotificationRestCommand target) {
    injectSendDispositionNotificationRestCommand(target);
  }

  @Override
  public void inject(DownloadUserDataCommand target) {
    injectDownloadUserDataCommand(target);
  }

  @Override
  public void inject(ChangeFolderExpireDaysRestCommand target) {
    injectChangeFolderExpireDaysRestCommand(target);
  }

  @Override
  public void inject(DebugSmartInboxWizardConfigActivity target) {
    injectDebugSmartInboxWizardConfigActivity(target);
  }

  @Override
  public void inject(ConversionHelper target) {
    injectConversionHelper(target);
  }

  @Override
  public void inject(ModuleCrashReporter target) {
    injectModuleCrashReporter(target);
  }

  @Override
  public void inject(NewsPushHandler target) {
    injectNewsPushHandler(target);
  }

  @Override
  public void inject(RegisterNewsPushCommand target) {
    injectRegisterNewsPushCommand(target);
  }

  @Override
  public void inject(UnregisterNewsPushCommand target) {
    injectUnregisterNewsPushCommand(target);
  }

  @Override
  public void inject(BaseActivity target) {
    injectBaseActivity(target);
  }

  @Override
  public void inject(PGPKeysListActivity target) {
    injectPGPKeysListActivity(target);
  }

  @Override
  public void inject(PinPreferenceFragment target) {
    injectPinPreferenceFragment(target);
  }

  @Override
  public void inject(AccountDeletionActivity target) {
    injectAccountDeletionActivity(target);
  }

  private Provider<NotificationDelayProvider> notificationDelayProvider;

  private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

  private Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

  private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private Provider<OutboxGetter> outboxGetterProvider;

  private Provider<OutboxItemConverter> outboxItemConverterProvider;

  private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

  private Provider<PCLActions> pCLActionsProvider;

  private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

  private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

  private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

  private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

  private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

  private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

  private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

  private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

  private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

  private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

  private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

  private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

  private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

  private Provider<PermissionDao> providePermissionDaoProvider;

  private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

  private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

  private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;

  private Provider<SecurityVerificationModuleAdapter> provideSecurityModuleAdapterProvider;

  private Provider<SecurityNotificationManager> provideSecurityNotificationManagerProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

  private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

  private Provider<Set<Interceptor>> provideTrafficControlInterceptorProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

  private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private Provider<RestUiController> restUiControllerProvider;

  private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  private Provider<SearchRepo> searchRepoProvider;

  private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private Provider<Set<Interceptor>> setOfInterceptorProvider;

  private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

  private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

  private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

  private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

  /**
   * Takes one instance of every module the component uses. Each parameter is passed in the same
   * position to all four initialize methods, so adding or reordering a module means changing every
   * one of those calls.
   */
  private DaggerLiveApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      AppWidgetModule appWidgetModuleParam,
      TrackerModule trackerModuleParam,
      DeveloperModule developerModuleParam,
      CocosModule cocosModuleParam,
      OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      FAQCocosModule fAQCocosModuleParam,
      MailSearchModule mailSearchModuleParam,
      ComposeDaggerModule composeDaggerModuleParam,
      DraftSyncDaggerModule draftSyncDaggerModuleParam,
      MailOperationQueueModule mailOperationQueueModuleParam,
      AppMonModule appMonModuleParam,
      TrackAndTraceModule trackAndTraceModuleParam,
      MailTrustedDialogModule mailTrustedDialogModuleParam,
      LoginDaggerModule loginDaggerModuleParam,
      OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      MailSyncDaggerModule mailSyncDaggerModuleParam,
      MailListExtensionModule mailListExtensionModuleParam,
      SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      Tracking2DaggerModule tracking2DaggerModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
    this.tracking2DaggerModule = tracking2DaggerModuleParam;
    this.appWidgetModule = appWidgetModuleParam;
    this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
    this.composeDaggerModule = composeDaggerModuleParam;
    this.loginDaggerModule = loginDaggerModuleParam;
    // The four initialize methods together assign the provider fields. Every getter below
    // dereferences those fields, so none of them may run before initialize4 has returned. That
    // holds as long as they are only reached after the constructor completes.
    initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
  }

  /**
   * The only way to create this component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DeleteNotUndoableSwipesPreferences getDeleteNotUndoableSwipesPreferences() {
    return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
  }

  private InboxAdPreferences getInboxAdPreferences() {
    // Resolves Context, the advertisement config block and Preferences from their providers each
    // time a new InboxAdPreferences is built.
    return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
  }

  private FolderListPersister getFolderListPersister() {
    return new FolderListPersister(provideFolderRepositoryProvider.get());
  }

  private RestUiController getRestUiController() {
    // The folder management repo and the Room database are passed as DoubleCheck.lazy wrappers.
    // Neither provider is queried while the controller is built, only when the controller first
    // calls get(). Each wrapper then returns that same first instance on later calls. The other
    // arguments are resolved right away, and getFolderListPersister() gives each controller its
    // own persister.
    return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), getFolderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
  }

  private FolderLastVisitDateUpdater getFolderLastVisitDateUpdater() {
    // Uses both the regular and the virtual folder repository plus the mail provider client. All
    // three are resolved when the updater is created, not when it is used.
    return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
  }

  private InAppRatingManager getInAppRatingManager() {
    // This is com.meltarix.portal.util.TimeProvider, a different class from the imported
    // tracking.helper.TimeProvider behind the timeProvider field. It is written out in full
    // because the two share a simple name. It is created fresh here rather than taken from a
    // provider.
    return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), new com.meltarix.portal.util.TimeProvider());
  }

  private TrustedDialogPromotionProvider getTrustedDialogPromotionProvider() {
    return new TrustedDialogPromotionProvider(trustedDialogConfigBlockProvider.get());
  }

  private MailSettingsRepository getMailSettingsRepository() {
    // The mail communicator is wrapped lazily, so its provider is not queried until the repository
    // first asks for it. Context and Preferences are resolved immediately. Like
    // getInAppRatingManager, this gets its own util.TimeProvider instead of the injected tracking
    // TimeProvider.
    return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), new com.meltarix.portal.util.TimeProvider());
  }

  private AddressParser getAddressParser() {
    // Builds the parser from a new Rfc822TokenizerWrapper and a new AtomQuoter on every call. It
    // takes nothing from the provider fields, so it does not depend on the initialize methods
    // having run.
    return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
  }

  private FolderNameExtractor getFolderNameExtractor() {
    return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private SearchRequestExecutor getSearchRequestExecutor() {
    return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
  }

  private SearchRepo getSearchRepo() {
    // Nine arguments, passed in the order the SearchRepo constructor declares them. Each
    // SearchRepo gets a new SearchRequestExecutor from getSearchRequestExecutor(). The remaining
    // dependencies come from the shared provider fields.
    return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), getSearchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get(), provideFeatureManagerProvider.get());
  }

  private FeatureManagerModuleAdapter getFeatureManagerModuleAdapter() {
    // Unlike the other getters, this one does not call a constructor. It goes through the
    // ApplicationModule factory method, which receives the stored module instance together with
    // the resolved Preferences, FeatureManager and PayMailManager.
    return ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.provideFeatureManagerModuleAdapter(applicationModule, providePreferencesProvider.get(), provideFeatureManagerProvider.get(), providePayMailManagerProvider.get());
  }

  private SmartInboxViewFragmentFactory getSmartInboxViewFragmentFactory() {
    // The background dispatcher is resolved here and handed to the factory along with the feature
    // manager and the virtual folder repository.
    return new SmartInboxViewFragmentFactory(provideFeatureManagerProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideBackgroundDispatcherProvider.get());
  }

  private ConfirmDeletePreferences getConfirmDeletePreferences() {
    return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
  }

  private FolderManagerOpener getFolderManagerOpener() {
    // Each call creates a new opener and also calls getCrashManager() for its second argument.
    return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
  }

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

  /**
   * This is a raw Provider, so get() returns Object and callers must cast to the resolver type
   * themselves.
   */
  private Provider newsIntentResolverProvider;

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

    private Provider<PollController> pollControllerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

  @Override
  public void inject(RestUiController restUiController) {
  }

  @Override
  public void inject(AditionNetwork aditionNetwork) {
  }

  @Override
  public void inject(TropEndpoint tropEndpoint) {
  }

  @Override
  public void inject(ConfigUpdater command) {
  }

  @Override
  public void inject(CommandFactory commandFactory) {
  }

  @Override
  public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {
  }

  @Override
  public void inject(RefreshFolderUseCase refreshFolderUseCase) {
  }

  @Override
  public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
  }

  @Override
  public void inject(EmptySpamOrTrashFolderUseCase command) {
  }

  @Override
  public void inject(MailFolderTreeRefresher command) {
  }

  @Override
  public void inject(TextBodyDownloader command) {
  }

  @Override
  public void inject(VirtualFolder virtualFolder) {
  }

  @Override
  public void inject(BadgesModule badgesModule) {
  }

  @Override
  public void inject(OneInboxModule oneInboxModule) {
  }

  @Override
  public void inject(RatingTypeModule ratingTypeModule) {
  }

  @Override
  public void inject(Swipe2UpsellModule swipe2UpsellModule) {
  }

  @Override
  public void inject(PGPRemoteStatusUpdater pGPRemoteStatusUpdater) {
  }

  @Override
  public void inject(ProcessHelper processHelper) {
  }

  @Override
  public void inject(MailCommunicatorProvider mailCommunicatorProvider) {
  }

  @Override
  public void inject(NewsViewModelFactory newsViewModelFactory) {
  }

  @Override
  public void inject(PollController pollController) {
  }

  @Override
  public void inject(UserActionServiceHelper userActionServiceHelper) {
  }

  @Override
  public void inject(OnboardingPermissionFragment onboardingPermissionFragment) {
  }

  @Override
  public void inject(ActivityLifecycleTracker activityLifecycleTracker) {
  }

  @Override
  public void inject(MailEventBuilderHelper mailEventBuilderHelper) {
  }

  @Override
  public void inject(SentryCustomEventBuilderHelper sentryCustomEventBuilderHelper) {
  }

  @Override
  public void inject(AttachmentViewModelFactory attachmentViewModelFactory) {
  }

  @Override
  public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {
  }

  @Override
  public void inject(ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment) {
  }

  @Override
  public void inject(LogoutEventManager logoutEventManager) {
  }

  @Override
  public void inject(InlineResourceConverter inlineResourceConverter) {
  }

  @Override
  public void inject(MailTimeFormatter mailTimeFormatter) {
  }

  /**
   * Values are resolved once, when this runs. The worker keeps those objects even if the providers
   * would hand out different ones later. Passing the same worker twice re-reads all three
   * providers and overwrites its fields.
   */
  private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
    UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Fills only the poll controller. A PollWorker needs nothing else from this graph.
   */
  private PollWorker injectPollWorker(PollWorker instance) {
    PollWorker_MembersInjector.injectPollController(instance, getPollController());
    return instance;
  }

  /**
   * Five fields, each taken from its own provider or helper. The background dispatcher is injected
   * under the name coroutine context, so the fragment receives a CoroutineDispatcher there.
   */
  private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(CorruptedAccountDialogFragment instance) {
    CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
    CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
    CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  /**
   * The request executor and the crash manager come from helper methods, not stored Provider
   * fields.
   */
  private ObfuscatedUserIdWorker injectObfuscatedUserIdWorker(ObfuscatedUserIdWorker instance) {
    ObfuscatedUserIdWorker_MembersInjector.injectObfuscatedUserIdRequestExecutor(instance, getObfuscatedUserIdRequestExecutor());
    ObfuscatedUserIdWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    ObfuscatedUserIdWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(BaseStatusIndicatorItem instance) {
    BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
    return instance;
  }

  /**
   * Gathers every store the cleanup touches: paymail, preferences, feedback data, smart inbox
   * permission store and login wizard storage. Also adds a crash manager. Leaving one out means
   * that store is not reachable from the worker.
   */
  private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(AccountDataCleanerPostWorker instance) {
    AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
    AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
    AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, getLoginWizardStorage());
    return instance;
  }

  private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
    MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
    return instance;
  }

  /**
   * The largest set of fields in this class, nineteen in all. The tracker passed as tracker helper
   * is the MailModuleTracker provider, not the plain Tracker provider used elsewhere.
   */
  private NavigationDrawerViewModelFactory injectNavigationDrawerViewModelFactory(NavigationDrawerViewModelFactory instance) {
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, getInAppUpdateHelper());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
    // A new IapWrapper is built on every injection. Each view model factory gets its own wrapper
    // rather than one shared through a provider.
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, getDrawerAccountListRepo());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, getDefaultNavigationDrawerRepo());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, getAccountPickerStateManager());
    return instance;
  }

  private PgpWorker injectPgpWorker(PgpWorker instance) {
    PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, getPgpWorkerHelper());
    PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, getExpeditedWorkerHelper());
    return instance;
  }

  /**
   * Sixteen fields. MailDatabase, TrackAndTraceRepo, VirtualFolderRepository and the command
   * enqueuer come from stored providers. Inbox ads, converters and message providers come from
   * helper methods.
   */
  private ShoppingListViewModelFactory injectShoppingListViewModelFactory(ShoppingListViewModelFactory instance) {
    ShoppingListViewModelFactory_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectTrackAndTraceRepo(instance, provideTrackAndTraceRepoProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectOrderConverter(instance, getOrderConverter());
    ShoppingListViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectFolderLastVisitDateUpdater(instance, getFolderLastVisitDateUpdater());
    ShoppingListViewModelFactory_MembersInjector.injectMailPclMessageProvider(instance, getMailPclMessageProvider());
    ShoppingListViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, getInboxAdsRepository());
    ShoppingListViewModelFactory_MembersInjector.injectInboxAdTrackerHelper(instance, getInboxAdTrackerHelper());
    // A fresh TimeProvider is created per injection, with no provider in between. The type is
    // named by its full package because no import for it exists in this file.
    ShoppingListViewModelFactory_MembersInjector.injectTimeProvider(instance, new com.meltarix.portal.android.mail.compose.helper.TimeProvider());
    ShoppingListViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectRestUiController(instance, getRestUiController());
    ShoppingListViewModelFactory_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
    return instance;
  }

  private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
    // The launcher is requested from applicationModule on every call, not through a stored
    // Provider. Nothing in this class caches it, so any reuse depends on the module itself.
    EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
    // Only the view model factory is injected here. It comes from a helper, not a stored provider.
    NewsDrawerFragment_MembersInjector.injectViewModelFactory(instance, getNewsDrawerViewModelFactory());
    return instance;
  }

  /**
   * Subcomponent for the mail host API. As a non-static inner class, each instance holds a
   * reference to the enclosing component. That lets it use the outer graph while it owns its own
   * HostApi provider.
   */
  private final class MailHostApiComponentImpl implements MailHostApiComponent {
    private Provider<HostApi> provideHostApiProvider;

    /**
     * Fills every injected member of the fragment and returns the same instance. Each call runs
     * get() on the providers again, so what the fragment receives depends on how those providers
     * are scoped.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(
        AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, getOneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
      // This launcher is not cached behind a Provider field. applicationModule is asked for it
      // each time a fragment is injected.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Only the HostApi is injected. It comes from this subcomponent's provider, not from the outer
     * component.
     */
    private NewsPreferenceManager injectNewsPreferenceManager(
        NewsPreferenceManager instance) {
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }

    /**
     * Private, so only the enclosing component creates these. initialize runs exactly once per
     * instance, before any getter can be called.
     */
    private MailHostApiComponentImpl(MailHostApiModule mailHostApiModuleParam) {

      initialize(mailHostApiModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailHostApiModule mailHostApiModuleParam) {
      // DoubleCheck.provider memoizes the factory with double-checked locking. The first get()
      // creates the HostApi, and every later call on this subcomponent returns that same object,
      // also across threads. A second MailHostApiComponentImpl gets its own, separate HostApi.
      this.provideHostApiProvider = DoubleCheck.provider(MailHostApiModule_ProvideHostApiFactory.create(mailHostApiModuleParam));
    }

    @Override
    public HostApi getHostApi() {
      // Same HostApi on every call for the lifetime of this subcomponent.
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      // Delegates to the member injection for the settings fragment. The fragment is filled in
      // place.
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      // Delegates in the same way for the news preference manager.
      injectNewsPreferenceManager(newsPreferenceManager);
    }
  }

  /**
   * One instance is bound to a single AccountCleanupModule, so it serves one account's cleanup. A
   * new instance is needed for each account.
   */
  private final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    /**
     * The module is stored as given, without a null check. Every provide call below dereferences
     * it through the static factory methods.
     */
    private AccountCleanupComponentImpl(AccountCleanupModule accountCleanupModuleParam) {
      this.accountCleanupModule = accountCleanupModuleParam;
    }

    @Override
    public AccountDataCleaner accountDataCleaner() {
      // Every call runs the module's provider method again, and nothing is cached here. The
      // arguments are positional, so their order must match provideAccountDataCleaner's parameter
      // list exactly. The account UUID and deletion helper come from this subcomponent's module;
      // everything else comes from the application graph.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, DaggerLiveApplicationComponent.this.provideMailApplicationProvider.get(), DaggerLiveApplicationComponent.this.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), getSetOfAccountDataHolder(), DaggerLiveApplicationComponent.this.getPushManager(), DaggerLiveApplicationComponent.this.newsPushAccountManagerProvider.get(), AccountCleanupModule_ProvideMagazinePreferenceManagerFactory.provideMagazinePreferenceManager(accountCleanupModule), getNotificationManagerCompat(), DaggerLiveApplicationComponent.this.notificationChannelManagerProvider.get(), DaggerLiveApplicationComponent.this.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), getEnqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(DaggerLiveApplicationComponent.this.composeDaggerModule), DaggerLiveApplicationComponent.this.provideFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideVirtualFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideMailRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideAttachmentRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(DaggerLiveApplicationComponent.this.securityVerificationDaggerModule), DaggerLiveApplicationComponent.this.getCrashManager());
    }

    /**
     * The account UUID is read from the same module that receives it. Both values therefore always
     * describe the same account.
     */
    private AccountDataHolder getProvideMobsiManager() {
      return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(accountCleanupModule, AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
    }

    private AccountDataHolder getProvideTracoConsentStorage() {
      return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, getTracoUserConsentStorage());
    }

    private AccountDataHolder getProvideMailQuotaPreferences() {
      return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, getMailQuotaUpsellPreferences());
    }

    private AccountDataHolder getProvideSecurityPushPreferences() {
      return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, securityPushPreferencesProvider.get());
    }

    /**
     * Builds a fresh set of per-account data holders on every call. Each holder is created from
     * this component's AccountCleanupModule, so all of them act on the same account.
     */
    private Set<AccountDataHolder> getSetOfAccountDataHolder() {
      // ImmutableSet keeps insertion order, so holders are visited in the listed order. Equal
      // holders collapse into one entry, and a null from any provide method throws
      // NullPointerException here instead of reaching the cleaner later.
      return ImmutableSet.of(getProvideMobsiManager(), AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule), AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule), getProvideTracoConsentStorage(), getProvideMailQuotaPreferences(), getProvideSecurityPushPreferences());
    }

    /**
     * Uses the application Context from the outer graph, so the notification manager does not hold
     * on to any Activity.
     */
    private NotificationManagerCompat getNotificationManagerCompat() {
      return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, provideApplicationContextProvider.get());
    }

    /**
     * A new Enqueuer is created on every call. It gets the application Context, so it can outlive
     * the screen that requested it.
     */
    private AccountDataCleanerPostWorker.Enqueuer getEnqueuer() {
      return new AccountDataCleanerPostWorker.Enqueuer(provideApplicationContextProvider.get());
    }
  }

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;
    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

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

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    private Provider<OTTProvider> oTTProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

  // This provider yields a whole Set<Interceptor>, not one interceptor, which is why it is added
  // as a collection contribution.
  private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    /**
     * The database is passed as a Dagger Lazy, so it is not requested from its provider until the
     * repository first reads it, and then at most once per Lazy. The context and the dispatcher
     * are resolved right away.
     */
    private MailListRepository getMailListRepository() {
        return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private CocosBucketProvider getCocosBucketProvider() {
        return new CocosBucketProvider(provideApplicationContextProvider.get());
    }

    /**
     * These are the traffic control preferences from the application module. A new call to the
     * module method is made on every request.
     */
    private SharedPreferences getNamedSharedPreferences() {
        return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
    }

    /**
     * The util TimeProvider is written fully qualified because the imported TimeProvider names the
     * tracking helper type. Each wrapper gets its own new util TimeProvider.
     */
    private TrafficControlPreferencesWrapper getTrafficControlPreferencesWrapper() {
        return new TrafficControlPreferencesWrapper(getNamedSharedPreferences(), new com.meltarix.portal.util.TimeProvider());
    }

    /**
     * This is the widest graph in the component. Every call creates a fresh CocosBucketProvider,
     * TrafficControlPreferencesWrapper and the other get* results, along with new module-provided
     * delete draft dialog preferences.
     */
    private FeedbackBuilder getFeedbackBuilder() {
        return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), getCocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), getConfirmDeletePreferences(), getBillingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), getSmartCategoriesForInboxAdProvider(), getTrafficControlPreferencesWrapper());
    }

    private RfcHeaderFragmentViewModelFactory getRfcHeaderFragmentViewModelFactory() {
        return new RfcHeaderFragmentViewModelFactory(provideCommandExecutorProvider.get(), commandsProvider.get());
    }

    private MailDbCompressor getMailDbCompressor() {
        return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
    }

    private SmartInboxViewCounter getSmartInboxViewCounter() {
        return new SmartInboxViewCounter(provideApplicationContextProvider.get());
    }

    /**
     * A new FeedbackBuilder is built for every factory. Two factories made one after the other do
     * not share a builder.
     */
    private HelpAndFeedbackViewModelFactory getHelpAndFeedbackViewModelFactory() {
        return new HelpAndFeedbackViewModelFactory(getFeedbackDataRepo(), getFeedbackBuilder(), providePreferencesProvider.get());
    }

    /**
     * The two enqueuers are passed as Lazy, so they are not requested until PollController first
     * uses them. The folder repository, the refresh use case and the tree refresher are resolved
     * when the controller is built. The TimeProvider here is the util type, created new for each
     * controller.
     */
    private PollController getPollController() {
        return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider5), DoubleCheck.lazy(enqueuerProvider6), new com.meltarix.portal.util.TimeProvider(), mailFolderTreeRefresherProvider.get(), getCrashManager());
    }

    private OrderConverter getOrderConverter() {
        return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
    }

    /**
     * The OrderConverter and the network watcher wrapper are created for this factory alone. The
     * other arguments come from the shared providers.
     */
    private TnTSmartViewFragmentViewModelFactory getTnTSmartViewFragmentViewModelFactory() {
        return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), getOrderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
    }

    private FolderManagementViewModelFactory getFolderManagementViewModelFactory() {
        return new FolderManagementViewModelFactory(getFolderManagementRepo(), getFolderListPersister(), providePreferencesProvider.get(), provideTrackerProvider.get(), getMailRefresherProvider());
    }

    /**
     * The background dispatcher and the tracker are resolved when the helper is built. A later
     * change to those bindings affects only helpers built after it.
     */
    private InAppUpdateHelper getInAppUpdateHelper() {
        return new InAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    /**
     * A fresh InAppUpdateHelper, together with its app update manager, is built for each settings
     * factory.
     */
    private SettingsViewModelFactory getSettingsViewModelFactory() {
        return new SettingsViewModelFactory(providePreferencesProvider.get(), getMailQuotaRepo(), getInAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager());
    }

    private WebAppHeaderProvider getWebAppHeaderProvider() {
        return new WebAppHeaderProvider(provideApplicationContextProvider.get());
    }

    /**
     * The identity repo is requested from the compose module on each call and is not held here.
     */
    private PostAviseWebviewViewModelFactory getPostAviseWebviewViewModelFactory() {
        return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), getWebAppHeaderProvider());
    }

    private AccountEventHandler getAccountEventHandler() {
        return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
    }

    private PostAviseRequestManager getPostAviseRequestManager() {
        return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
    }

    /**
     * Every call creates a new AccountOttProvider on the non-redirect OkHttpClient.
     */
    private AccountOttProvider getAccountOttProvider() {
        return new AccountOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionUriBuilder getAccountPermissionUriBuilder() {
        return new AccountPermissionUriBuilder(provideApplicationContextProvider.get());
    }

    private AccountPermissionRequestProvider getAccountPermissionRequestProvider() {
        return new AccountPermissionRequestProvider(getAccountOttProvider(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), getAccountPermissionUriBuilder());
    }

    private OttJumpUrlProvider getOttJumpUrlProvider() {
        return new OttJumpUrlProvider(getAccountOttProvider(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * getAccountOttProvider runs twice here, once through the request provider and once through
     * the URL provider. The result therefore holds two separate AccountOttProvider instances that
     * share no state.
     */
    private AccountPermissionOttJumpResultProvider getAccountPermissionOttJumpResultProvider() {
        return new AccountPermissionOttJumpResultProvider(getAccountPermissionRequestProvider(), getOttJumpUrlProvider());
    }

    private AboutPreferencesViewModelFactory getAboutPreferencesViewModelFactory() {
        return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), getAccountPermissionOttJumpResultProvider(), provideTrackerProvider.get());
    }

    private StorageQuotaLocalPclCreator getStorageQuotaLocalPclCreator() {
        return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get());
    }

    /**
     * The scheduler gets its own StorageQuotaLocalPclCreator and a new util TimeProvider. The
     * PclHandler and the preferences come from the shared providers.
     */
    private StorageQuotaLocalPclScheduler getStorageQuotaLocalPclScheduler() {
        return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), new com.meltarix.portal.util.TimeProvider(), getStorageQuotaLocalPclCreator());
    }

    private TracoConsentUpdater getTracoConsentUpdater() {
        return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get(), getTracoUserConsentStorage());
    }

    private AttachmentsPreviewMailListPreferences getAttachmentsPreviewMailListPreferences() {
        return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
    }

    /**
     * A new FakePermissionPlayout is passed on every call, so no playout state carries over
     * between factories.
     */
    private PermissionPlayOutLogicViewModelFactory getPermissionPlayOutLogicViewModelFactory() {
        return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), getPermissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
    }

    /**
     * The sync contacts use case comes from the login module on each call, and the
     * MailWizardStepProvider is created fresh.
     */
    private MailLoginWizardStepFactory getMailLoginWizardStepFactory() {
        return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), getPlayStoreAvailabilityHelper(), new MailWizardStepProvider(), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule));
    }

    private PCLDisplayFilterValidator getPCLDisplayFilterValidator() {
        return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get());
    }

    private IapPclValidator getIapPclValidator() {
        return new IapPclValidator(getBillingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
    }

    /**
     * The display filter validator and the IAP validator are rebuilt for each message provider.
     * The PCLProvider and the action executor come from the shared providers.
     */
    private MailPclMessageProvider getMailPclMessageProvider() {
        return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), getPCLDisplayFilterValidator(), getIapPclValidator());
    }

    private MainFragmentViewModelFactory getMainFragmentViewModelFactory() {
        return new MainFragmentViewModelFactory(providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get());
    }

    private ObfuscatedUserIdRequestExecutor getObfuscatedUserIdRequestExecutor() {
        return new ObfuscatedUserIdRequestExecutor(provideMailCommunicatorProvider.get(), providePreferencesProvider.get());
    }

    /**
     * This uses the tracking helper TimeProvider from the timeProvider field, not the util
     * TimeProvider that the traffic control, poll and storage quota objects receive.
     */
    private LoginWizardStorage getLoginWizardStorage() {
        return new LoginWizardStorage(provideApplicationContextProvider.get(), timeProvider.get());
    }

    private OneInboxTextProvider getOneInboxTextProvider() {
        return new OneInboxTextProvider(getCoCosConfigModuleAdapter(), provideApplicationContextProvider.get());
    }

    private DrawerAccountListRepo getDrawerAccountListRepo() {
        return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
    }

    private DefaultNavigationDrawerRepo getDefaultNavigationDrawerRepo() {
        return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
    }

    /**
     * The account picker state manager is created through the application module on every call.
     * Callers that need one shared state must keep the instance they receive.
     */
    private AccountPickerStateManager getAccountPickerStateManager() {
        return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private PgpWorkerHelper getPgpWorkerHelper() {
        return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
    }

    private ExpeditedWorkerHelper getExpeditedWorkerHelper() {
        return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
    }

    /**
     * As with the mail list repository, the inbox ad database is requested only when the
     * repository first uses it.
     */
    private InboxAdsRepository getInboxAdsRepository() {
        return new InboxAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
    }

    private NewsDrawerViewModelFactory getNewsDrawerViewModelFactory() {
        return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
    }

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailPrinter> mailPrinterProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;
    private Provider<ExecutorService> provideExecutorServiceProvider;

    /**
     * Assigns the provider fields in dependency order. Each create call reads the fields it is
     * given at that moment, and the returned factory keeps those references. So every field passed
     * in must already be assigned above, or earlier, or the factory holds null and fails on first
     * get(). Inputs that are read here but never assigned here, such as
     * provideApplicationContextProvider, providePreferencesProvider and provideTrackerProvider,
     * must be set before this method runs.
     */
    private void initialize3(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
            final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
            final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam,
            final MailTrustedDialogModule mailTrustedDialogModuleParam, final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam) {
        // onboardingWizardConfigSharedPrefWrapperProvider is not assigned in this method but is
        // read here and again by the PCL display filter below, so it must already be set. The
        // block is cached once, without locking.
        this.onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory.create(this.onboardingWizardConfigSharedPrefWrapperProvider));
        // The module wraps the cached block without a scope of its own. Every get() goes back
        // through the module method, but it is handed the same SingleCheck-cached block.
        this.provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory.create(onboardingWizardCocosModuleParam, this.onBoardingWizardConfigBlockProvider);
        // Must follow the line above, since the handler captures
        // provideOnBoardingUIConfigBlockProvider.
        this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(CocosOnboardingWizardConfigHandler_Factory.create(this.provideOnBoardingUIConfigBlockProvider));
        // The FAQ DAO is a locked singleton. The config block on the next line and anything
        // reached through it share this one DAO.
        this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory.create(fAQCocosModuleParam, this.provideApplicationContextProvider));
        this.fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory.create(this.provideApplicationContextProvider, this.provideFAQDaoProvider));
        this.provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory.create(fAQCocosModuleParam, this.fAQConfigBlockProvider);
        // This closes the FAQ chain: DAO, then block, then module wrapper, then handler. Each link
        // captures the one before, so the order cannot be changed.
        this.fAQConfigHandlerProvider = SingleCheck.provider(FAQConfigHandler_Factory.create(this.provideFAQConfigBlockProvider));
        this.cocosBucketProvider = CocosBucketProvider_Factory.create(this.provideApplicationContextProvider);
        // Must be assigned before the next line, which passes it as the last argument of the
        // command provider.
        this.enqueuerProvider3 = SingleCheck.provider(NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider));
        // Gathers the three config handlers assigned above, plus cocosBucketProvider and
        // enqueuerProvider3. All of them, and the inputs not set in this method
        // (cocosConfigHandlerProvider, mailAppMonProxyProvider, billingUserInventoryProvider,
        // versionCodeProvider, provideOkHttpClientProvider), must be non-null by this point.
        this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(this.provideApplicationContextProvider, this.cocosConfigHandlerProvider, this.cocosOnboardingWizardConfigHandlerProvider, this.fAQConfigHandlerProvider, this.providePayMailManagerProvider, this.providePreferencesProvider, this.versionCodeProvider, this.cocosBucketProvider, this.mailAppMonProxyProvider, this.billingUserInventoryProvider, this.provideOkHttpClientProvider, this.enqueuerProvider3));
        this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider));
        // Unscoped, so the service stub below receives a fresh factory each time it is built. The
        // stub itself is a locked singleton, so in practice it is built once.
        this.jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory.create(this.provideApplicationContextProvider);
        this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory.create(this.jsonAuthorityConfigFactoryFactoryProvider, this.providePreferencesProvider));
        this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(this.provideInboxAdRoomDatabaseProvider);
        this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
        // A single shared instance is needed here. The same categoryNavigationHelperProvider is
        // handed to OneInboxMailListRepo and MailModuleTracker, so both see one helper's state. It
        // has to be assigned before both lines that follow.
        this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
        this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(this.provideVirtualFolderRepositoryProvider, this.providePreferencesProvider, this.categoryNavigationHelperProvider);
        // Locked singleton over the real and virtual folder repositories. The mail module tracker,
        // the inbox ad tracker helper and the mail list adapter all capture this field, so it must
        // stay above them.
        this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider));
        this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(this.provideTrackerProvider, this.trackingModulePluginProvider, this.provideFeatureManagerProvider, this.provideFolderHelperWrapperProvider, this.categoryNavigationHelperProvider, this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideMailRepositoryProvider, this.provideBackgroundDispatcherProvider));
        // Must precede the OutboxSyncWorker enqueuer on the next line, which captures it.
        this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
        // The outbox enqueuer has to exist before mailRefresherProvider, which takes it as an
        // argument.
        enqueuerProvider4 = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider, this.networkStateTrackingHelperProvider));
        mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(this.provideListSmartFolderOperationProvider));
        // Unscoped: each get() builds a new NotificationDelayProvider over
        // notificationConfigBlockProvider, which must already be set.
        notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
        // The fully qualified compose helper TimeProvider_Factory is a different class from the
        // imported com.meltarix.portal.util.TimeProvider_Factory used further down. The two
        // are not interchangeable. This refresher depends on enqueuerProvider4,
        // mailFolderTreeRefresherProvider and notificationDelayProvider, all assigned just above.
        mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.persistentCommandEnqueuerProvider, this.connectivityManagerWrapperProvider, this.messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider4, mailFolderTreeRefresherProvider, notificationDelayProvider, this.smartInboxPermissionStoreProvider, com.meltarix.portal.android.mail.compose.helper.TimeProvider_Factory.create(), provideCrashReporterProvider);
        provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
        // Unscoped. Each get() builds a new click executor, and MailListActionProvider below
        // captures this factory.
        mailListClickExecutorProvider = MailListClickExecutor_Factory.create(this.provideBackgroundDispatcherProvider, this.provideTrackerProvider, provideInboxAdRoomDatabaseProvider, restUiControllerProvider, provideVirtualFolderRepositoryProvider, this.provideFolderRepositoryProvider, provideCustomTabsLauncherProvider);
        mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(this.persistentCommandEnqueuerProvider, this.provideMailRepositoryProvider);
        this.draftItemConverterProvider = SingleCheck.provider(DraftItemConverter_Factory.create());
        // Both the getter and its converter capture provideDraftRepoProvider and
        // draftItemConverterProvider, which must already be assigned. The converter is cached
        // once, so every getter shares it.
        draftsGetterProvider = DraftsGetter_Factory.create(draftItemConverterProvider, this.provideDraftRepoProvider);
        draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(this.provideDraftRepoProvider);
        draftFolderObserverProvider = DraftFolderObserver_Factory.create(this.provideDraftRepoProvider);
        // mailComposeStarterProvider is read here but not assigned in this method, so it must
        // already be set.
        draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(this.mailComposeStarterProvider);
        // The drafts connector is built from the four draft pieces above and is not scoped. Every
        // get() through the map below yields a new connector with new getter, handler, observer
        // and executor instances.
        provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModuleParam, this.draftsGetterProvider, this.draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
        outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
        // Mirrors the drafts chain for the outbox. It relies on provideOutboxRepoProvider, which
        // is assigned near the top of this method, so that line must stay above.
        outboxGetterProvider = OutboxGetter_Factory.create(this.provideOutboxRepoProvider, this.outboxItemConverterProvider);
        this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(this.provideOutboxRepoProvider);
        this.outboxFolderObserverProvider = OutboxFolderObserver_Factory.create(this.provideOutboxRepoProvider);
        this.outboxListItemClickExecutorProvider = OutboxListItemClickExecutor_Factory.create(this.provideApplicationContextProvider);
        // Unscoped like the drafts connector: each get() builds a new outbox connector.
        this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModuleParam, this.outboxGetterProvider, this.outboxDeletionActionHandlerProvider, this.outboxFolderObserverProvider, this.outboxListItemClickExecutorProvider);
        // Keys 1 and 4 select the drafts and outbox connectors. The builder is sized for exactly
        // these two entries. The map stores providers, not connectors, so a lookup only builds a
        // connector when get() is called on the entry. Both connector fields must be assigned
        // before this line.
        mapOfIntegerAndMailListConnectorProvider = ((MapFactory.Builder) MapFactory.builder(2)).put(1, provideDraftsFolderConnectorProvider).put(4, provideOutboxFolderConnectorProvider).build();
        // Cached once without locking. The first instance captures the click executor, delete
        // handler and connector map, and later get() calls return that same instance.
        mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(mailListClickExecutorProvider, mailsDeleteActionHandlerProvider, mapOfIntegerAndMailListConnectorProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, provideCrashReporterProvider));
        inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(this.provideTrackerProvider, this.provideInboxAdDaoProvider, this.provideFolderHelperWrapperProvider, this.provideFeatureManagerProvider);
        // consentStatusProvider and googleConsentStorageProvider are read here but not assigned in
        // this method. They must be set before this line, or the cached status provider holds
        // null.
        googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(consentStatusProvider, googleConsentStorageProvider));
        // InboxAdMailListInserter_Factory.create() is inlined, so this inserter gets its own
        // unscoped factory that no other field shares.
        inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), this.mailAppMonProxyProvider, this.inboxAdPreferencesProvider, this.provideInboxAdRoomDatabaseProvider, this.smartCategoriesForInboxAdProvider, this.provideVirtualFolderRepositoryProvider, this.mailSyncRepositoryProvider, this.provideTrackAndTraceRepoProvider, this.providePreferencesProvider));
        // The PCL provider is a locked singleton. mailPclMessageProvider below captures it
        // together with the action executor, display filter and IAP validator assigned in between.
        this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModuleParam, this.provideApplicationContextProvider));
        this.pCLActionsProvider = PCLActions_Factory.create(this.provideApplicationContextProvider);
        this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(this.pCLActionsProvider, this.provideTrackerProvider, this.providePreferencesProvider));
        this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(this.provideMailApplicationProvider, this.onboardingWizardConfigSharedPrefWrapperProvider);
        // IapWrapper_Factory.create() is called separately here and in several later lines. Each
        // call yields an unscoped factory, so no IapWrapper instance is shared between these
        // consumers.
        this.iapPclValidatorProvider = IapPclValidator_Factory.create(this.billingUserInventoryProvider, this.providePayMailManagerProvider, IapWrapper_Factory.create());
        this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(this.providePCLProvider, this.mailPCLActionExecutorProvider, this.providePreferencesProvider, this.pCLDisplayFilterValidatorProvider, this.iapPclValidatorProvider);
        // searchRequestExecutorProvider, restMessageHeaderPersisterProvider and
        // textBodyDownloaderProvider are not assigned in this method and must already be set.
        searchRepoProvider = SearchRepo_Factory.create(this.providePreferencesProvider, provideMailProviderClientProvider, searchRequestExecutorProvider, this.provideBackgroundDispatcherProvider, restMessageHeaderPersisterProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, this.textBodyDownloaderProvider, this.provideFeatureManagerProvider);
        // Must come after both mailListActionProvider and searchRepoProvider, since it captures
        // both.
        this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(this.mailModuleTrackerProvider, this.provideApplicationContextProvider, this.persistentCommandEnqueuerProvider, this.mailComposeStarterProvider, this.mailListActionProvider, this.provideMailRepositoryProvider, this.searchRepoProvider, this.providePreferencesProvider);
        this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(this.advertisementConfigBlockProvider));
        this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());
        this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.mailSyncerProvider));
        this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(this.providePreferencesProvider, this.provideFeatureManagerProvider, this.provideBackgroundDispatcherProvider));
        // aditionTargetingProvider and advertisementHelperProvider are read here without being
        // assigned in this method, so they must already hold providers.
        this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam, aditionTargetingProvider, advertisementHelperProvider));
        this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
        this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));
        this.virtualFolderProvider = SingleCheck.provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));
        this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.create());
        // Must follow bodyFileHelperProvider. Both are cached once, so the decider keeps the first
        // helper instance.
        this.encryptedMailDeciderProvider = SingleCheck.provider(EncryptedMailDecider_Factory.create(this.bodyFileHelperProvider));
        // Wraps provideOkHttpClientProvider as a locked singleton. It has to be assigned before
        // accountOttProvider, which captures it further down.
        this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam, this.provideOkHttpClientProvider));
        this.webViewHitResultUrlSanitizerProvider = SingleCheck.provider(WebViewHitResultUrlSanitizer_Factory.create());
        this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
        this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideComapctAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory.create(applicationModuleParam, this.provideApplicationContextProvider));
        pushManagerProvider = PushManager_Factory.create(this.providePreferencesProvider);
        userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider, this.providePreferencesProvider));
        // Depends on cocosCommandProvider and configHandlerProvider from earlier in this method,
        // so it must stay below both. This one uses the util TimeProvider_Factory, not the compose
        // helper one.
        configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(this.cocosCommandProvider, TimeProvider_Factory.create(), this.configHandlerProvider, this.provideBackgroundDispatcherProvider));
        postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(this.provideMailCommunicatorProvider);
        // A single AccountRemover is shared, under a lock, by the account settings and lock screen
        // view model factories below.
        accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create(this.provideBackgroundDispatcherProvider));
        provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory.create(composeDaggerModuleParam);
        // Unscoped. The one accountOttProvider factory is passed to the deletion request provider,
        // the OTT jump URL provider and the permission request provider, but each get() through it
        // builds a separate AccountOttProvider.
        accountOttProvider = AccountOttProvider_Factory.create(this.provideApplicationContextProvider, this.provideNonRedirectOkHttpClientProvider, this.provideBackgroundDispatcherProvider);
        accountPacExposerProvider = AccountPacExposer_Factory.create(this.provideMailCommunicatorProvider, this.provideBackgroundDispatcherProvider);
        accountDeletionRequestProvider = AccountDeletionRequestProvider_Factory.create(accountOttProvider, accountPacExposerProvider, this.providePreferencesProvider, this.provideBackgroundDispatcherProvider, AccountDeletionUriBuilder_Factory.create());
        // One ottJumpUrlProvider factory is captured by both the deletion and the permission jump
        // result providers. It must be assigned before both.
        ottJumpUrlProvider = OttJumpUrlProvider_Factory.create(accountOttProvider, this.provideBackgroundDispatcherProvider);
        // Must follow both accountDeletionRequestProvider and ottJumpUrlProvider.
        accountDeletionOttJumpResultProvider = AccountDeletionOttJumpResultProvider_Factory.create(accountDeletionRequestProvider, ottJumpUrlProvider);
        accountPermissionUriBuilderProvider = AccountPermissionUriBuilder_Factory.create(this.provideApplicationContextProvider);
        accountPermissionRequestProvider = AccountPermissionRequestProvider_Factory.create(accountOttProvider, this.providePreferencesProvider, this.provideBackgroundDispatcherProvider, accountPermissionUriBuilderProvider);
        // Must follow accountPermissionRequestProvider and ottJumpUrlProvider. It also has to
        // precede the account settings view model factory, which captures it.
        accountPermissionOttJumpResultProvider = AccountPermissionOttJumpResultProvider_Factory.create(accountPermissionRequestProvider, ottJumpUrlProvider);
        // Captures both OTT jump result providers, accountRemoverProvider and
        // postAviseRequestManagerProvider. All of them must be assigned above, which is why this
        // line sits at the end of the account chain.
        accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory.create(this.postAviseRequestManagerProvider, this.connectivityManagerWrapperProvider, this.accountRemoverProvider, this.providePreferencesProvider, this.provideTrackerProvider, this.providePayMailManagerProvider, IapWrapper_Factory.create(), this.provideFeatureManagerProvider, this.provideIdentityRepoProvider, this.provideCrashReporterProvider, this.accountDeletionOttJumpResultProvider, this.accountPermissionOttJumpResultProvider));
        // The search suggestions database is a locked singleton and must be assigned before the
        // DAO on the next line, which reads from it.
        this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory.create(mailSearchModuleParam, this.provideApplicationContextProvider));
        this.provideOperationStoreDao$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory.create(mailSearchModuleParam, this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider));
        this.mailListTimeProvider = SingleCheck.provider(MailListTimeProvider_Factory.create());
        this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(this.provideApplicationContextProvider);
        this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideMailProviderClientProvider);
        // ratingTypeConfigBlockProvider is not assigned in this method and must already be set.
        this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(this.ratingTypeConfigBlockProvider, TimeProvider_Factory.create());
        // Unscoped over trustedDialogConfigBlockProvider, which must already be set. The mail list
        // adapter below captures it.
        trustedDialogPromotionProvider = TrustedDialogPromotionProvider_Factory.create(trustedDialogConfigBlockProvider);
        this.mailSettingsRepositoryProvider = MailSettingsRepository_Factory.create(this.provideMailCommunicatorProvider, this.provideApplicationContextProvider, this.providePreferencesProvider, TimeProvider_Factory.create());
        // AddressParser gets fresh, unshared tokenizer and quoter factories from inline create
        // calls.
        this.addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(), AtomQuoter_Factory.create());
        this.folderNameExtractorProvider = FolderNameExtractor_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider);
        // The widest dependency set in this method. Almost every provider assigned above is passed
        // in, so this line must stay after all of them. The adapter is not scoped here, so every
        // get() runs the module method again with freshly obtained arguments.
        provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam, this.provideRoomMailDatabaseProvider, this.provideInboxAdRoomDatabaseProvider, this.inboxAdsRepositoryProvider, this.provideDraftRepoProvider, this.provideOutboxRepoProvider, this.provideFolderRepositoryProvider, this.provideTrustedDialogRepoProvider, this.oneInboxMailListRepoProvider, this.mailModuleTrackerProvider, this.provideFolderHelperWrapperProvider, this.mailRefresherProvider, this.providePreferencesProvider, this.mailListActionProvider, this.deleteNotUndoableSwipesPreferencesProvider, this.mailComposeStarterProvider, this.connectivityManagerWrapperProvider, this.provideApplicationContextProvider, this.inboxAdPreferencesProvider, IapWrapper_Factory.create(), this.provideCrashReporterProvider, this.inboxAdTrackerHelperProvider, this.persistentCommandEnqueuerProvider, this.providePayMailManagerProvider, this.googlePersonalizedAdsStatusProvider, this.inboxAdDbInserterProvider, restUiControllerProvider, this.folderLastVisitDateUpdaterProvider, this.inAppRatingManagerProvider, this.mailPclMessageProvider, this.actionModeMenuActionsProvider, this.adPlacementProvider, this.configHandlerProvider, this.loadMoreMailsCommandProvider, this.navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, this.provideAdManagerBuilderExtensionInterfaceProvider, this.provideLoginWizardHelperProvider, trustedDialogPromotionProvider, this.smartInboxPermissionStoreProvider, this.provideCriteoProductMediaHelperProvider, this.mailSettingsRepositoryProvider, TimeProvider_Factory.create(), this.addressParserProvider, this.folderNameExtractorProvider, this.searchRepoProvider, provideFeatureManagerModuleAdapterProvider);
        // Must follow provideMailListModuleAdapterProvider. The helper is cached once, so it keeps
        // the adapter it got on its first get().
        googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(this.provideApplicationContextProvider, this.provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, this.provideBackgroundDispatcherProvider));
        // Locked singleton: everything that asks for the TimeTracker shares one instance and one
        // time source.
        timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(TimeProvider_Factory.create()));
        mailQuotaNotificationBuilderProvider = SingleCheck.provider(MailQuotaNotificationBuilder_Factory.create(this.provideApplicationContextProvider));
        this.providePclHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
        // TimeProvider and BuildVersionProvider factories are created inline for this helper only.
        // Since the helper is a locked singleton, each of them is built once through it.
        this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider, TimeProvider_Factory.create(), BuildVersionProvider_Factory.create(), this.provideBackgroundDispatcherProvider));
        // Uses accountRemoverProvider from above. pinLockManagerProvider is not assigned in this
        // method and must already be set.
        this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory.create(this.accountRemoverProvider, this.providePreferencesProvider, this.pinLockManagerProvider, this.provideCrashReporterProvider));
    }

    private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Assigns this method's bindings to provider fields. Each create() stores the Provider values it
   * is given at the moment it runs. A field must therefore be assigned before any line that passes
   * it, and reordering two dependent steps changes what the factory captures. Fields that this
   * method passes but never assigns are read as they stand when it runs. The module parameters are
   * only used by factories for module methods.
   */
  private void initialize4(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final AppWidgetModule appWidgetModuleParam,
      final TrackerModule trackerModuleParam,
      final DeveloperModule developerModuleParam,
      final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam,
      final MailSearchModule mailSearchModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam,
      final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam,
      final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam,
      final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      final Tracking2DaggerModule tracking2DaggerModuleParam) {

    // DoubleCheck creates the executor service on first get() under a lock and then returns that
    // same instance to every caller and thread.
    this.provideExecutorServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
    this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
    this.androidKeystoreTokenMigrationCallbackProvider =
        DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
    // SingleCheck caches without locking. If several threads ask for the first instance at once,
    // more than one AccountCapabilities may be built, and later calls return the cached one. Use
    // DoubleCheck wherever exactly one instance is required.
    this.accountCapabilitiesProvider =
        SingleCheck.provider(AccountCapabilities_Factory.create(providePreferencesProvider));
    this.provideDeveloperOptionsProvider =
        DoubleCheck.provider(
            DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
    this.pinLockLifecycleObserverProvider =
        SingleCheck.provider(PinLockLifecycleObserver_Factory.create(pinLockManagerProvider));
    this.processHelperProvider =
        SingleCheck.provider(
            ProcessHelper_Factory.create(
                provideApplicationContextProvider, provideCrashReporterProvider));
    // Not wrapped, unlike enqueuerProvider6 and enqueuerProvider7. Every get() yields a new
    // ReschedulePollWorker.Enqueuer.
    this.enqueuerProvider5 =
        ReschedulePollWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck-cached, so repeated get() calls return one PollWorker.Enqueuer, unlike
    // enqueuerProvider5 just above.
    this.enqueuerProvider6 =
        SingleCheck.provider(PollWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
    // Not wrapped, so every get() builds a new PollController. The enqueuerProvider5 and
    // enqueuerProvider6 values are read here, which is why both are assigned just above.
    // TimeProvider_Factory.create() is passed directly, so this controller's time source is not
    // shared through any field.
    this.pollControllerProvider =
        PollController_Factory.create(
            providePreferencesProvider,
            provideFolderRepositoryProvider,
            refreshFolderUseCaseProvider,
            enqueuerProvider5,
            enqueuerProvider6,
            TimeProvider_Factory.create(),
            mailFolderTreeRefresherProvider,
            provideCrashReporterProvider);
    this.appLifecycleTrackerProvider =
        DoubleCheck.provider(AppLifecycleTracker_Factory.create(provideTrackerProvider));
    this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
    this.provideAccountManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam));
    // Reads provideAccountManagerProvider, which is assigned just above. Moving this block higher
    // would capture an unassigned value.
    this.trackAndTraceAdapterProvider =
        SingleCheck.provider(
            TrackAndTraceAdapter_Factory.create(
                provideMailCommunicatorProvider,
                provideFolderHelperWrapperProvider,
                searchRepoProvider,
                persistentCommandEnqueuerProvider,
                textBodyDownloaderProvider,
                inboxAdDbInserterProvider,
                provideAccountManagerProvider));
    this.mailLoginAdapterProvider =
        DoubleCheck.provider(
            MailLoginAdapter_Factory.create(
                provideApplicationContextProvider,
                cocosCommandProvider,
                providePreferencesProvider,
                configUpdaterProvider,
                configHandlerProvider,
                provideFeatureManagerProvider,
                loginWizardConfigBlockProvider,
                provideBackgroundDispatcherProvider,
                provideCrashReporterProvider));
    this.trustedDialogAdapterProvider =
        SingleCheck.provider(
            TrustedDialogAdapter_Factory.create(
                provideApplicationContextProvider,
                cocosBucketProvider,
                provideOkHttpClientProvider));
    // Takes nearly fifty providers. The argument order must follow
    // MailListModuleAdapterImpl_Factory.create(). IapWrapper_Factory and TimeProvider_Factory are
    // created inline rather than read from fields, so no other binding in this method shares them.
    // The adapter is DoubleCheck-cached, so the whole graph behind it is built once.
    this.mailListModuleAdapterImplProvider =
        DoubleCheck.provider(
            MailListModuleAdapterImpl_Factory.create(
                provideRoomMailDatabaseProvider,
                provideInboxAdRoomDatabaseProvider,
                inboxAdsRepositoryProvider,
                provideDraftRepoProvider,
                provideOutboxRepoProvider,
                provideFolderRepositoryProvider,
                provideTrustedDialogRepoProvider,
                oneInboxMailListRepoProvider,
                mailModuleTrackerProvider,
                provideFolderHelperWrapperProvider,
                mailRefresherProvider,
                providePreferencesProvider,
                mailListActionProvider,
                deleteNotUndoableSwipesPreferencesProvider,
                mailComposeStarterProvider,
                connectivityManagerWrapperProvider,
                provideApplicationContextProvider,
                inboxAdPreferencesProvider,
                IapWrapper_Factory.create(),
                provideCrashReporterProvider,
                inboxAdTrackerHelperProvider,
                persistentCommandEnqueuerProvider,
                googlePersonalizedAdsStatusProvider,
                inboxAdDbInserterProvider,
                restUiControllerProvider,
                folderLastVisitDateUpdaterProvider,
                inAppRatingManagerProvider,
                mailPclMessageProvider,
                actionModeMenuActionsProvider,
                adPlacementProvider,
                configHandlerProvider,
                loadMoreMailsCommandProvider,
                navigationDrawerManagerProvider,
                provideVirtualFolderRepositoryProvider,
                provideAdManagerBuilderExtensionInterfaceProvider,
                provideLoginWizardHelperProvider,
                trustedDialogPromotionProvider,
                smartInboxPermissionStoreProvider,
                provideCriteoProductMediaHelperProvider,
                mailSettingsRepositoryProvider,
                TimeProvider_Factory.create(),
                addressParserProvider,
                folderNameExtractorProvider,
                searchRepoProvider,
                provideMailApplicationProvider,
                provideBackgroundDispatcherProvider,
                provideFeatureManagerModuleAdapterProvider));
    this.securityVerificationModuleAdapterImplProvider =
        DoubleCheck.provider(
            SecurityVerificationModuleAdapterImpl_Factory.create(
                provideApplicationContextProvider,
                provideMailCommunicatorProvider,
                provideAccountManagerProvider,
                provideNonRedirectOkHttpClientProvider,
                provideFeatureManagerProvider,
                clientConfirmationPromptConfigBlockProvider));
    this.trackingCrashesAdapterImplProvider =
        SingleCheck.provider(TrackingCrashesAdapterImpl_Factory.create(provideCrashReporterProvider));
    // Bindings from module methods without a wrapper, like this one, call the module method on
    // every get(). The same holds for the authorization code grant handler, the security
    // notification manager and the security module adapter below.
    this.provideSecurityPushSubscriberProvider =
        SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(
            securityVerificationDaggerModuleParam);
    // Not wrapped. It is assigned here because oAuth2LoginControllerProvider, built next, captures
    // it.
    this.provideAuthorizationCodeGrantHandlerProvider =
        ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.create(applicationModuleParam);
    // Reads provideAuthorizationCodeGrantHandlerProvider from the line above. Because the
    // controller is SingleCheck-cached, it is built at most once in the common case.
    this.oAuth2LoginControllerProvider =
        SingleCheck.provider(
            OAuth2LoginController_Factory.create(
                provideOkHttpClientProvider,
                provideAuthorizationCodeGrantHandlerProvider,
                provideApplicationContextProvider));
    // Not wrapped. It must be assigned before notificationChannelManagerProvider, which takes it
    // as an argument.
    this.provideSecurityNotificationManagerProvider =
        SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.create(
            securityVerificationDaggerModuleParam);
    // Reads provideSecurityNotificationManagerProvider, which is assigned just above.
    this.notificationChannelManagerProvider =
        SingleCheck.provider(
            NotificationChannelManager_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                provideSecurityNotificationManagerProvider));
    this.enqueuerProvider7 =
        SingleCheck.provider(
            ObfuscatedUserIdWorker_Enqueuer_Factory.create(
                provideApplicationContextProvider, providePreferencesProvider));
    // Not wrapped. It is assigned here because provideMobileContextListenerProvider, built next,
    // captures it.
    this.oneInboxRampUpManagerProvider =
        OneInboxRampUpManager_Factory.create(
            provideConfigHandlerSharedPreferencesProvider, smartInboxPermissionStoreProvider);
    // DoubleCheck-cached. It reads oneInboxRampUpManagerProvider from the line above and
    // networkModuleParam, which is the only use of that module in this method.
    this.provideMobileContextListenerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMobileContextListenerFactory.create(
                networkModuleParam,
                providePreferencesProvider,
                mailModuleTrackerProvider,
                providePayMailManagerProvider,
                oneInboxRampUpManagerProvider,
                provideFeatureManagerProvider));
    // Not wrapped, so every get() builds a new LogoutEventManager.
    this.logoutEventManagerProvider =
        LogoutEventManager_Factory.create(
            provideTrackerProvider,
            providePreferencesProvider,
            mailAppMonProxyProvider,
            enterPasswordNotificationManagerProvider);
    this.tracking2AdapterProvider =
        DoubleCheck.provider(
            Tracking2Adapter_Factory.create(
                tracking2ConfigurationProvider =
                    Tracking2ConfigurationProvider_Factory.create(tracking2ConfigBlockProvider),
                provideMailCommunicatorProvider,
                providePreferencesProvider,
                provideApplicationProvider,
                connectivityManagerWrapperProvider,
                provideBackgroundDispatcherProvider));
    this.activityLifecycleTrackerProvider =
        DoubleCheck.provider(ActivityLifecycleTracker_Factory.create(provideTrackerProvider));
    // Not wrapped, so every get() builds a new InAppPurchaseTrackingHelper.
    this.inAppPurchaseTrackingHelperProvider =
        InAppPurchaseTrackingHelper_Factory.create(
            provideApplicationContextProvider,
            provideTrackerProvider,
            providePreferencesProvider,
            providePayMailManagerProvider);
    this.newsIntentResolverProvider =
        SingleCheck.provider(NewsIntentResolver_Factory.create());
    this.newsAccessTokenProvider =
        DoubleCheck.provider(
            NewsAccessTokenProvider_Factory.create(
                newsAccountFilterProvider, provideMailCommunicatorProvider));
    this.smartInboxAccountProvider =
        SingleCheck.provider(
            SmartInboxAccountProvider_Factory.create(
                provideApplicationProvider,
                providePreferencesProvider,
                provideFeatureManagerProvider,
                smartInboxAccountBrandMatcherProvider));
    this.onboardingTrackerHelperProvider =
        SingleCheck.provider(OnboardingTrackerHelper_Factory.create(provideTrackerProvider));
    this.mailPrinterProvider = SingleCheck.provider(MailPrinter_Factory.create());
    // Must precede mailViewItemConverterProvider, which takes it as an argument.
    this.smartHeaderTypeProvider =
        SingleCheck.provider(
            SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));
    this.mailViewItemConverterProvider =
        SingleCheck.provider(
            MailViewItemConverter_Factory.create(
                provideAttachmentRepositoryProvider,
                provideApplicationContextProvider,
                addressWrapperProvider,
                contactBadgeHelperProvider,
                provideTrustedDialogRepoProvider,
                provideTrackerProvider,
                smartHeaderTypeProvider,
                encryptedMailDeciderProvider));
    this.newsletterUnsubscribeCommandProvider =
        SingleCheck.provider(NewsletterUnsubscribeCommandProvider_Factory.create());
    // Must precede attachmentViewModelFactoryProvider, which takes it as an argument.
    this.saveAttachmentToFileProvider =
        SingleCheck.provider(
            SaveAttachmentToFile_Factory.create(
                provideAttachmentRepositoryProvider,
                provideApplicationContextProvider,
                commandFactoryProvider));
    this.smartActionsServiceProvider =
        DoubleCheck.provider(
            SmartActionsService_Factory.create(
                provideMailCommunicatorProvider,
                smartInboxPermissionStoreProvider,
                provideFeatureManagerProvider,
                providePreferencesProvider));
    this.adNetworkFactoryProvider =
        SingleCheck.provider(AdNetworkFactory_Factory.create(aditionTargetingProvider));
    // Not wrapped, so pclConfigurationProvider and trackAndTraceTrackingHelperProvider each
    // receive their own SmartInboxViewCounter factory output and never share an instance. It must
    // be assigned before both of them.
    this.smartInboxViewCounterProvider =
        SmartInboxViewCounter_Factory.create(provideApplicationContextProvider);
    this.pclConfigurationProvider =
        SingleCheck.provider(
            PclConfigurationProvider_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                versionCodeProvider,
                smartInboxViewCounterProvider,
                cocosBucketProvider,
                billingUserInventoryProvider,
                provideFeatureManagerProvider));
    this.attachmentViewModelFactoryProvider =
        SingleCheck.provider(
            AttachmentViewModelFactory_Factory.create(
                provideAttachmentRepositoryProvider,
                commandFactoryProvider,
                tokenizedAttachmentUriCreatorProvider,
                connectivityManagerWrapperProvider,
                providePreferencesProvider,
                provideApplicationContextProvider,
                saveAttachmentToFileProvider));
    this.smartInboxHeaderViewModelFactoryProvider =
        SingleCheck.provider(
            SmartInboxHeaderViewModelFactory_Factory.create(
                smartInboxPermissionStoreProvider,
                providePreferencesProvider,
                provideBackgroundDispatcherProvider,
                mailModuleTrackerProvider));
    // Must precede trackAndTraceTrackingHelperProvider, which takes it as an argument.
    this.uRLUtilWrapperProvider =
        SingleCheck.provider(URLUtilWrapper_Factory.create());
    this.trackAndTraceTrackingHelperProvider =
        SingleCheck.provider(
            TrackAndTraceTrackingHelper_Factory.create(
                mailModuleTrackerProvider,
                uRLUtilWrapperProvider,
                smartInboxViewCounterProvider,
                provideFolderHelperWrapperProvider));
    this.onDataChangedParserProvider =
        SingleCheck.provider(OnDataChangedParser_Factory.create());
    this.postAviseWebpageUrlManagerProvider =
        SingleCheck.provider(
            PostAviseWebpageUrlManager_Factory.create(
                tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create())));
    this.oTTProvider =
        SingleCheck.provider(
            OTTProvider_Factory.create(
                provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
    this.iAPConfigurationProvider =
        SingleCheck.provider(
            IAPConfigurationProvider_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                versionCodeProvider,
                providePayMailManagerProvider,
                cocosBucketProvider,
                billingUserInventoryProvider));
    this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());
    // The tracking module's TimeProvider, not the util one imported above.
    this.timeProvider =
        SingleCheck.provider(
            com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory.create());
    // Not wrapped. It must precede securityPushPreferencesProvider, which captures it.
    this.provideSecurityModuleAdapterProvider =
        SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory.create(
            securityVerificationDaggerModuleParam);
    // DoubleCheck-cached. Built last, it depends on the module adapter binding assigned just
    // above.
    this.securityPushPreferencesProvider =
        DoubleCheck.provider(
            SecurityPushPreferences_Factory.create(
                provideApplicationContextProvider, provideSecurityModuleAdapterProvider));
  }

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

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

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<ProcessHelper> processHelperProvider;

  private Provider<PgpKeyImport> pgpKeyImportProvider;
    private Provider<AppMon> provideAppMonProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  /**
   * The arguments must stay in the constructor's order. Java evaluates them left to right, so the
   * providers are asked in that order.
   */
  private MailPgpModulePlugin getMailPgpModulePlugin() {
    return new MailPgpModulePlugin(providePreferencesProvider.get(), provideCommandExecutorProvider.get(), provideMailCommunicatorProvider.get());
  }

  private MailDraftSyncModuleAdapter getMailDraftSyncModuleAdapter() {
    return new MailDraftSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getCrashManager(), provideMailCommunicatorProvider.get());
  }

  private OutboxToDraftRepresentationConverter getOutboxToDraftRepresentationConverter() {
    // Fully qualified because the simple name TimeProvider is imported from the tracking helper
    // package. An unqualified new TimeProvider() here would build that class instead.
    return new OutboxToDraftRepresentationConverter(new com.meltarix.portal.util.TimeProvider());
  }

  private MailOutboxSyncModuleAdapter getMailOutboxSyncModuleAdapter() {
    // The draft repo is wrapped with DoubleCheck.lazy. Its provider is not consulted until the
    // adapter first calls get(), and that first result is kept for all later get() calls on the
    // same Lazy. Every other argument is resolved now, before the constructor runs.
    return new MailOutboxSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), DoubleCheck.lazy(provideDraftRepoProvider), getOutboxToDraftRepresentationConverter(), provideFolderRepositoryProvider.get(), mailAppMonProxyProvider.get(), getCrashManager());
  }

  private InboxAdResponseConverter getInboxAdResponseConverter() {
    return new InboxAdResponseConverter(advertisementConfigBlockProvider.get());
  }

  private InboxAdDownloader getInboxAdDownloader() {
    // Builds a fresh InboxAdResponseConverter and util TimeProvider on every call, so two
    // downloaders never share them.
    return new InboxAdDownloader(advertisementHelperProvider.get(), getInboxAdPreferences(), mailAppMonProxyProvider.get(), provideMailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), getInboxAdResponseConverter(), provideInboxAdRoomDatabaseProvider.get(), new com.meltarix.portal.util.TimeProvider(), provideFeatureManagerProvider.get(), getCrashManager(), getCriteoWrapper());
  }

  private SmartCategoriesForInboxAdProvider getSmartCategoriesForInboxAdProvider() {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlockProvider.get(), provideApplicationContextProvider.get());
  }

  private UimInboxAdLoader getUimInboxAdLoader() {
    // One call here builds a whole new downloader chain (downloader, response converter, smart
    // categories provider). It also fetches a DAO straight from the module.
    return new UimInboxAdLoader(provideMailRepositoryProvider.get(), getInboxAdDownloader(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), getSmartCategoriesForInboxAdProvider(), smartInboxPermissionStoreProvider.get(), advertisementConfigBlockProvider.get(), adControllerProvider.get());
  }

  private MailSyncModuleAdapterImpl getMailSyncModuleAdapterImpl() {
    // Pulls in getUimInboxAdLoader, so each adapter built here gets its own inbox-ad loader and
    // downloader.
    return new MailSyncModuleAdapterImpl(provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), provideRoomMailDatabaseProvider.get(), getRestUiController(), commandsProvider.get(), provideApplicationContextProvider.get(), inboxAdDbInserterProvider.get(), provideFeatureManagerProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), getSearchRequestExecutor(), getUimInboxAdLoader());
  }

  private CoCosConfigModuleAdapterImpl getCoCosConfigModuleAdapterImpl() {
    return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  private NetIdModuleAdapterImpl getNetIdModuleAdapterImpl() {
    return new NetIdModuleAdapterImpl(provideMailApplicationProvider.get(), netIdConfigBlockProvider.get(), provideFeatureManagerProvider.get());
  }

  private CorrectLoginIdentityVerifier getCorrectLoginIdentityVerifier() {
    return new CorrectLoginIdentityVerifier(provideMailCommunicatorProvider.get(), oAuth2LoginControllerProvider.get());
  }

  private DavSyncInitializer getDavSyncInitializer() {
    return ApplicationModule_ProvideDavSyncInitializerFactory.provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
  }

  private AuthenticationModuleAdapterImpl getAuthenticationModuleAdapterImpl() {
    // Identity repo, security push subscriber, folder tree refresher and notification channel
    // manager are lazy. None of them is resolved while this adapter is built, only when the
    // adapter first asks. Everything else, including enqueuerProvider7 and the DAV sync
    // initializer, is resolved now.
    return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(), getPlayStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider), providePreferencesProvider.get(), userActionServiceHelperProvider.get(), DoubleCheck.lazy(provideSecurityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), getCorrectLoginIdentityVerifier(), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider7.get(), mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(), getJsonAuthorityConfigFactoryFactory(), getDavSyncInitializer());
  }

  private GradleModuleInitializer getGradleModuleInitializer() {
    // The widest builder in this class. It calls most other get methods, so every call creates new
    // module adapters, plugins and a new authentication adapter. Only the mobile context listener
    // and logout event manager are deferred through DoubleCheck.lazy. Argument order must match
    // the GradleModuleInitializer constructor exactly. The regular and non-redirect OkHttpClient
    // share a type, so swapping them would still compile.
    return new GradleModuleInitializer(provideApplicationContextProvider.get(), getTrackingModulePlugin(), provideOkHttpClientProvider.get(), provideNonRedirectOkHttpClientProvider.get(), getMailComposeModulePlugin(), getMailPgpModulePlugin(), getMailDraftSyncModuleAdapter(), getMailOutboxSyncModuleAdapter(), getMailSyncModuleAdapterImpl(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), trustedDialogAdapterProvider.get(), providePreferencesProvider.get(), mailListModuleAdapterImplProvider.get(), getCoCosConfigModuleAdapterImpl(), getFeatureManagerModuleAdapter(), securityVerificationModuleAdapterImplProvider.get(), provideBackgroundDispatcherProvider.get(), getNetIdModuleAdapterImpl(), trackingCrashesAdapterImplProvider.get(), getAuthenticationModuleAdapterImpl(), DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get());
  }

  private AdManagerBuilderExtension getAdManagerBuilderExtension() {
    return new AdManagerBuilderExtension(aditionTargetingProvider.get(), advertisementHelperProvider.get());
  }

  private NotificationDelayProvider getNotificationDelayProvider() {
    return new NotificationDelayProvider(notificationConfigBlockProvider.get());
  }

  private MailRefresherProvider getMailRefresherProvider() {
    // This is the compose helper TimeProvider, a distinct class from the util one used by the ad,
    // outbox and news builders. The folder tree refresher is resolved eagerly here, unlike the
    // lazy one in the authentication adapter.
    return new MailRefresherProvider(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), provideVirtualFolderRepositoryProvider.get(), enqueuerProvider4.get(), mailFolderTreeRefresherProvider.get(), getNotificationDelayProvider(), smartInboxPermissionStoreProvider.get(), new com.meltarix.portal.android.mail.compose.helper.TimeProvider(), getCrashManager());
  }

  private NewsHeaderProvider getNewsHeaderProvider() {
    return new NewsHeaderProvider(newsAccountFilterProvider.get());
  }

  private NewsConfigBlock getNewsConfigBlock() {
    // The config SharedPreferences are wrapped lazily, so building this block does not touch the
    // provider. This block and OneInboxRampUpManager each get their own Lazy, so each resolves it
    // separately on first use.
    return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  private NewsViewModelFactory getNewsViewModelFactory() {
    // Builds a new NewsHeaderProvider and NewsConfigBlock on each call. Only the access token
    // provider and the background dispatcher come from shared providers.
    return new NewsViewModelFactory(newsAccessTokenProvider.get(), getNewsHeaderProvider(), getNewsConfigBlock(), new com.meltarix.portal.util.TimeProvider(), provideBackgroundDispatcherProvider.get());
  }

  private PclLocalDisplayFilterManager getPclLocalDisplayFilterManager() {
    // Takes the Application from its own provider, not the application Context provider the other
    // builders use.
    return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(), provideApplicationProvider.get(), provideFeatureManagerProvider.get());
  }

  private MailQuotaRepo getMailQuotaRepo() {
    return new MailQuotaRepo(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
  }

  private PGPRemoteStatusUpdater getPGPRemoteStatusUpdater() {
    return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get());
  }

  private OneInboxRampUpManager getOneInboxRampUpManager() {
    return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  private OnboardingFlowRepository getOnboardingFlowRepository() {
    return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
  }

  private OnboardingScreenRepository getOnboardingScreenRepository() {
    // Creates a new OnboardingFlowRepository each time, so two screen repositories never share a
    // flow repository.
    return new OnboardingScreenRepository(getOnboardingFlowRepository());
  }

  private MailBodyDownloader getMailBodyDownloader() {
    // Goes through MailBodyDownloader_Factory.newInstance with dependencies that are already
    // resolved. Each provider's get() runs before the downloader exists.
    return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(), provideCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
  }

  private ExternalContentManager getExternalContentManager() {
    return new ExternalContentManager(providePreferencesProvider.get());
  }

  private InlineResourceConverter getInlineResourceConverter() {
    return new InlineResourceConverter(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private PgpInviteDelegate getPgpInviteDelegate() {
    return new PgpInviteDelegate(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get());
  }

  private PgpBodyDelegate getPgpBodyDelegate() {
    return new PgpBodyDelegate(provideCommandExecutorProvider.get(), commandFactoryProvider.get(), provideApplicationContextProvider.get());
  }

  private InlineAttachmentDownloader getInlineAttachmentDownloader() {
    return new InlineAttachmentDownloader(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get());
  }

    /**
     * The numeric suffixes on the Enqueuer fields only tell them apart. They do not follow
     * declaration order (7, 4, 6, 2, 5, none, 3), so when wiring or reading these, match each
     * field by its generic type and not by its number.
     */
    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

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

  private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

  /**
   * Two OkHttpClient providers exist, this one and the non-redirect one. They have the same type,
   * so the compiler cannot catch one used in place of the other.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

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
