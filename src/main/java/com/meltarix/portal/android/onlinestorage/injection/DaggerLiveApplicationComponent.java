/*
 * Builds the application's object graph with Dagger and hands its objects to the rest of the app.
 * Builder collects up to four module instances, and the constructor keeps two of them and runs
 * initialize, which assigns every provider field in dependency order. The public getters and
 * inject methods then return objects or fill the fields of Android components, activities,
 * fragments, workers and view holders. Providers wrapped in DoubleCheck give one lazily created
 * instance per component, SingleCheck ones cache their first result without locking, and bare
 * factories build a new object on each get. The private get helpers assemble unscoped objects with
 * new on every call and take shared pieces from the scoped providers.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.RemoteLoggerConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineRawDataToInfoConverter;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Implements LiveApplicationComponent, and each instance of this class is the boundary of every
 * DoubleCheck and SingleCheck scope below. Building two components therefore yields two account
 * managers, two OkHttp clients and two of every other scoped object. Callers normally build one
 * instance and keep it for the process.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  // Unscoped factory, so each get builds a new TrafficControlConfig from the application context.
  // It is passed into the account manager factory and the app-settings command factory, so it must
  // be assigned before either of those in initialize.
  private Provider<TrafficControlConfig> trafficControlConfigProvider;

  // Unscoped factory over the application context; its only reader is the app-settings command
  // factory, which receives the provider rather than an instance.
  private Provider<RegistrationConfig> registrationConfigProvider;

  // Unscoped factory built from context, developer preferences and host API providers. It feeds
  // the app-settings command factory and the upselling label builder provider; the
  // getUpsellingConfig helper builds its own instances separately and never reads this field.
  private Provider<UpsellingConfig> upsellingConfigProvider;

  // Unscoped factory combining the context with the unscoped background dispatcher provider; it
  // only feeds the attention messages manager factory, while getQuotaRepository builds instances
  // without it.
  private Provider<QuotaRepository> quotaRepositoryProvider;

  // Unscoped factory for transfer notification builders; the transfer notification manager
  // receives this provider and can ask it for builders itself.
  private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

  // Unscoped factory built from context and the upselling config provider; the SingleCheck quota
  // notification builder is the only consumer of this provider.
  private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    // Kept after construction because several helpers call ApplicationModule's static factory
    // methods directly with this instance: the custom tabs launcher, the PCL configuration, the
    // background dispatcher and the account picker state manager. Each such call runs the module
    // method again instead of reading a stored provider.
    private final ApplicationModule applicationModule;


    // DoubleCheck-scoped client created once per component from the module and the application
    // context. Most network users in this class share it, and the non-redirect client below is
    // derived from this provider, so it must exist first.
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    // DoubleCheck-scoped client that the module derives from the shared OkHttp provider. In this
    // class only the account deletion token provider reads it.
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;


    // DoubleCheck-scoped root dependency passed to most factories in initialize. It is assigned
    // right after the tracker; assigning it later would leave every earlier factory holding a null
    // provider reference, because Java passes the field's current value.
    private Provider<Context> provideApplicationContextProvider;

    // DoubleCheck-scoped resolver obtained from the context; the backup folder migrator and the
    // external-opening file downloader read it.
    private Provider<ContentResolver> provideContentResolverProvider;

    // DoubleCheck-scoped host API produced by the module without other component dependencies. The
    // AppMon configuration, upselling config factory and many screens share this one object.
    private Provider<HostApi> provideHostApiProvider;

    // DoubleCheck-scoped account manager built from context, traffic control config, OkHttp
    // client, a documents-provider notifier and the documents-provider enabler. It is the most
    // widely shared dependency here, so each getter and injector that asks for it receives the
    // same object.
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    // DoubleCheck-scoped resource helper from the module and context, shared by repositories,
    // upload items, preference screens and the REST client.
    private Provider<ResourceHelper> provideResourceHelperProvider;

    // Holds the SyncDatabaseHelper that SmartDriveModule builds on the transfer database helper
    // provider; initialize assigns that provider immediately before this one. The result is
    // DoubleCheck-scoped, so migrators, auto upload and the backup helpers all touch the same
    // helper.
    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    // DoubleCheck-scoped file notification manager from the module and context; transfers, workers
    // and the module notification manager share it.
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    // SingleCheck-cached proxy: after the first get the same proxy is returned, but two threads
    // racing on the very first get may each construct one. The backup and quota notification
    // pieces and the upload and download workers use it.
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    // DoubleCheck-scoped FAQ command provider built from account, package, config, preference and
    // HTTP providers; DeveloperActions and the FAQ worker share this one instance.
    private Provider<FaqCommandProvider> faqCommandProvider;

    // DoubleCheck-scoped auto backup advertising built on the auto upload manager, so that manager
    // must be assigned earlier in initialize. The media observer job, the auto upload presenter
    // and DeveloperActions share it.
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    // SingleCheck-cached backup notification manager built from context and the notification proxy
    // provider, which therefore has to be assigned first.
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    // DoubleCheck-scoped command provider whose factory takes a long list of mostly unscoped
    // providers. The public getter, DeveloperActions and the app-settings worker all receive this
    // single instance.
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;


    // DoubleCheck-scoped tracker from TrackerModule. It is the first provider assigned, because it
    // has no dependency on other providers and many later factories take it.
    private Provider<Tracker> provideTrackerHelperProvider;

    // SingleCheck-cached transfer helper built from context, transfer executor, account manager
    // and the AppMon proxy factory.
    private Provider<TransferHelper> transferHelperProvider;

    // DoubleCheck-scoped preferences created by the module with no other component dependency;
    // QuotaHelper receives this shared instance.
    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    // SingleCheck-cached quota notification builder. It is read by QuotaHelper, DeveloperActions
    // and the account info screen, so all three normally see the same builder.
    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    // DoubleCheck-scoped lookup with no dependencies. DownloadService, the external-opening
    // downloader, the download URL repository and the share view model factory all hold the same
    // object.
    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    // DoubleCheck-scoped bus, so the share view model factories, the upload repository and the
    // connected shares repository all reference one bus object rather than separate ones.
    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    // DoubleCheck-scoped rename bus shared by the rename dialog fragment, container events and the
    // media detail and share view model factories.
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    // DoubleCheck-scoped bus shared by the confirmation dialog fragment and every share, timeline
    // and explorer view model path that asks for confirmation.
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    // DoubleCheck-scoped decider built from context, network utils, account manager and three
    // small factories; the explorer, search, timeline and share view model factories share it.
    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    // DoubleCheck-scoped bus shared by container events, the media browser activity and the media
    // detail view model factory.
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    // DoubleCheck-scoped cache from the module, read by BackupFolderManager and by
    // AutoUploadEnabler.
    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;


  // DoubleCheck-scoped bus shared by the timeline view model wrapper and the timeline search
  // filter view model factory.
  private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;


  // SingleCheck-cached permission helper created from the context; auto upload, media observing
  // and several screens read it.
  private Provider<AndroidPermissions> androidPermissionsProvider;


  // DoubleCheck-scoped store built from context, account manager and the timeline item database
  // provider, which initialize assigns first.
  private Provider<TimelineStoreProvider> timelineStoreProvider;


  // DoubleCheck-scoped database provider; both the timeline store and ModuleDataCleaner use this
  // one instance.
  private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;


  // DoubleCheck-scoped auto upload manager whose factory takes most of the auto upload, tracking
  // and monitoring providers. Every provider it receives must be assigned before it, which is why
  // the run of assignments preceding it in initialize exists.
  private Provider<AutoUploadManager> autoUploadManagerProvider;


  // DoubleCheck-scoped network utilities from the module and context, shared by transfers,
  // advertising, monitoring conversion and several screens.
  private Provider<NetworkUtils> provideNetworkUtilsProvider;


  // DoubleCheck-scoped time tracker; the loading time tracker below wraps this same provider, so
  // both observe one tracker.
  private Provider<TimeTracker> timeTrackerProvider;


  // DoubleCheck-scoped timeline loading tracker built on the time tracker provider. The persisted
  // timeline data source and timeline monitoring both receive this instance.
  private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;


  // DoubleCheck-scoped PCL provider created by SmartDriveModule from the context and read by
  // PclDisplayer and CloudPclProvider.
  private Provider<PCLProvider> providePCLProvider;


  // Kept because getHeaderProvider calls SmartDriveModule's static factory with this instance on
  // every call.
  private final SmartDriveModule smartDriveModule;


  // Unscoped factory over context, converter and bucket factories; it feeds the app-settings
  // command, installation and FAQ command factories. getAppSettingsPreferences does not use it and
  // builds its own objects, so the two paths never share an instance.
  private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;


  // Unscoped factory whose only reader is the attention messages manager factory;
  // getAttentionMessageStore builds its own instances independently.
  private Provider<AttentionMessageStore> attentionMessageStoreProvider;


  // Unscoped factory passed into the app-settings command provider, which can therefore obtain
  // fresh managers on demand.
  private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;


  // Unscoped factory combining context and the media store helper provider; only auto backup
  // advertising consumes it.
  private Provider<AutoBackupAdvertisingMediaStore>
      autoBackupAdvertisingMediaStoreProvider;


  // Unscoped factory built from context, tracker and the notification proxy; only the auto backup
  // advertising factory receives it.
  private Provider<AutoBackupAdvertisingNotification>
      autoBackupAdvertisingNotificationProvider;


  // Unscoped factory over the context, consumed by the auto upload manager and auto backup
  // advertising factories.
  private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;


  // Unscoped factory: each get creates a new store from the context. The transfer queue helper,
  // auto upload manager and auto upload UI state factories each take this provider.
  private Provider<AutoUploadStore> autoUploadStoreProvider;


  // Unscoped factory built from the tracker, tracker store, permissions and a time source; only
  // the auto upload manager factory uses it, while injectors call getAutoUploadTrackingHelper.
  private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;


  // DoubleCheck-scoped UI state combining the auto upload store, manager, transfer queue helper,
  // account manager and container events. Uploader, Downloader, the timeline and backup dialogs
  // share it.
  private Provider<AutoUploadUiState> autoUploadUiStateProvider;


  // Unscoped factory over context and developer preferences, read by the auto upload manager and
  // app-settings command factories.
  private Provider<AutobackupConfig> autobackupConfigProvider;


  // DoubleCheck-scoped bus shared by the backup folder list presenter and the auto upload login
  // wizard step, so an event from one reaches the other's object.
  private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;


  // Unscoped factory: every get builds a new proxy, but each proxy is handed the same DoubleCheck
  // AppMon and a fresh monitoring config.
  private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;


  // Unscoped factory over context and the pinlock store provider; it is given to the account
  // manager factory, while FileModule receives a separately built enabler.
  private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;


  // DoubleCheck-scoped AppMon configured once by AppMonModule from context, host API and OkHttp
  // client; the host API provider is therefore assigned immediately before it.
  private Provider<AppMon> configureAppMonProvider;


  // Unscoped factory combining context, three event buses and a converter factory; only the auto
  // upload UI state factory takes it.
  private Provider<ContainerEvents> containerEventsProvider;


  // Unscoped factory over the context, used only by the app-settings command factory.
  private Provider<CrashTrackingConfig> crashTrackingConfigProvider;


  // Unscoped factory over the context that feeds several config and command factories;
  // getDeveloperPreferences builds a new object on its own.
  private Provider<DeveloperPreferences> developerPreferencesProvider;


  // DoubleCheck-scoped executor with no dependencies, handed to every Downloader built by
  // getDownloader.
  private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;


  // DoubleCheck-scoped repository built from the account manager, the unscoped share request
  // provider and the share context lookup; the media browser and video preview share it.
  private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;


  // Unscoped factory that creates an enqueuer from the context on each get; the auto upload
  // manager factory is its only consumer.
  private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;


  // SingleCheck-cached enqueuer built from context and account manager; its only reader is the
  // FileModule injector.
  private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;


  // Unscoped factory whose only consumer is the download URL repository; the other code paths call
  // getExternalShareNetworkRequest instead.
  private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;


  // Unscoped factory over context and OkHttp client. Both the request provider above and
  // getExternalShareNetworkRequest take builders from it, so each request gets its own builder.
  private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;


  // Unscoped factory over the context, used only by the FAQ command factory; the help screen
  // receives a builder from getFaqConfig.
  private Provider<FaqConfig> faqConfigProvider;


  // Unscoped factory over the context, passed into the transfer notification builder factory.
  private Provider<FolderManagerOpener> folderManagerOpenerProvider;


  // Unscoped factory over the app settings preferences provider, feeding the monitoring context
  // factory.
  private Provider<Installation> installationProvider;


  // Unscoped factory over the context, consumed by the auto upload manager factory.
  private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;


  // Unscoped factory over the context, consumed by the auto backup advertising media store
  // factory.
  private Provider<MediaStoreHelper> mediaStoreHelperProvider;


  // Unscoped factory over context and the monitoring log store provider, read by the AppMon proxy,
  // app-settings command and usage monitoring factories.
  private Provider<MonitoringConfig> monitoringConfigProvider;


  // Unscoped factory combining package information and installation providers; only usage
  // monitoring receives it.
  private Provider<MonitoringContextProvider> monitoringContextProvider;


  // Unscoped factory over the context used by the monitoring config and usage monitoring
  // factories.
  private Provider<MonitoringLogStore> monitoringLogStoreProvider;


  // SingleCheck-cached intent resolver with no dependencies, injected into SmartDriveFragment.
  private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;


  // Unscoped factory over the context feeding the app-settings, FAQ and monitoring context
  // factories.
  private Provider<PackageInformation> packageInformationProvider;


  // Unscoped factory over the context; it must be assigned before the documents-provider enabler
  // factory that takes it.
  private Provider<PinlockStore> pinlockStoreProvider;


  // Unscoped factory: every get runs the module's background dispatcher method again. Only the
  // quota repository provider uses this field; helpers call the same module method directly.
  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;


  // DoubleCheck-scoped command executor from the module, shared by the auto upload manager,
  // navigation drawer, backup folder presenter and media observer job.
  private Provider<RxCommandExecutor> provideCommandExecutorProvider;


  // DoubleCheck-scoped crash reporter from the module, exposed only through getCrashReporter.
  private Provider<CrashReporter> provideCrashReporterProvider;


  // DoubleCheck-scoped directories object shared by getDirectories and the REST file system
  // client.
  private Provider<Directories> provideDirectoriesProvider;


  // DoubleCheck-scoped notifications object handed to upload items, download items and
  // DownloadService.
  private Provider<EventBusNotifications> provideEventBusNotificationsProvider;


  // DoubleCheck-scoped FileModule created by the module; inject(FileModule) fills a FileModule's
  // fields separately and does not read this provider.
  private Provider<FileModule> provideFileModuleProvider;


  // DoubleCheck-scoped main thread handler from the module, exposed only through
  // getMainThreadHandler.
  private Provider<Handler> provideMainThreadHandlerProvider;


  // DoubleCheck-scoped presenter provider shared by the backup folder list activity and the auto
  // upload preference fragment.
  private Provider<PresenterProvider> providePresenterProvider;


  // DoubleCheck-scoped preferences; the tracker store factory takes this provider, so it is
  // assigned just before it.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;


    // SingleCheck-cached manager built from context, queue helper, tracker store, tracker and the
    // transfer notification builder provider; every Uploader and Downloader gets this instance.
    private Provider<TransferNotificationManager> transferNotificationManagerProvider;


    // SingleCheck-cached usage monitoring built from context, monitoring context, config and log
    // store providers; Uploader and SmartDriveFragment share it.
    private Provider<UsageMonitoring> usageMonitoringProvider;


    // DoubleCheck-scoped queue helper built from the transfer database helper, context, auto
    // upload store and transfer executor. It is among the most shared transfer objects.
    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;


    // DoubleCheck-scoped video cache over the context, shared by the video player and
    // ModuleDataCleaner.
    private Provider<VideoCacheProvider> videoCacheProvider;


    // DoubleCheck-scoped executor with no dependencies, given to every Uploader.
    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;


    // DoubleCheck-scoped transfer database helper; the sync database accessor is built from it, so
    // it is assigned immediately before that one.
    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;


  // DoubleCheck-scoped bus shared by the auto upload manager, MediaUploader and
  // SmartDriveFragment.
  private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;


  // DoubleCheck-scoped tracker store read by tracking helpers, the auto upload manager and
  // MediaUploader.
  private Provider<TrackerStore> provideTrackerStoreProvider;


  // DoubleCheck-scoped executor from the module, shared by the transfer queue helper, the transfer
  // helper and MediaUploader.
  private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

  // Reachable only through Builder.build, which has already replaced any missing optional module
  // with a default. It keeps the application and SmartDrive modules for later helper calls; the
  // tracker and AppMon modules are only read during initialize and are not stored.
  private DaggerLiveApplicationComponent(ApplicationModule applicationModuleParam,
      TrackerModule trackerModuleParam, SmartDriveModule smartDriveModuleParam,
      AppMonModule appMonModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.smartDriveModule = smartDriveModuleParam;
    // Must run here: every getter and inject method dereferences provider fields that stay null
    // until initialize assigns them.
    initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
  }

  // Entry point: callers chain the module setters and then call build; only the application module
  // is mandatory.
  public static Builder builder() {
    return new Builder();
  }


    // Each call yields a fresh labels provider that carries its own new ShareExpirityDecider; only
    // the context is shared.
    private ShareLabelsProvider getShareLabelsProvider() {
        return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }


    // Pairs a newly built snackbar with the shared tracker; every fragment that asks for an opener
    // gets its own.
    private ResourceOpener getResourceOpener() {
        return new ResourceOpener(getCloudSnackbar(), provideTrackerHelperProvider.get());
    }


    // Builds its own database accessor each call, so two repositories created in one injection do
    // not share the accessor, though they share the account manager.
    private UserInfoRepository getUserInfoRepository() {
        return new UserInfoRepository(getUserInfoDbAccessor(), provideOnlineStorageAccountManagerProvider.get());
    }


    // Combines the shared account manager and external-share bus with a fresh expiry decider and a
    // fresh user info repository.
    private ConnectedSharesRepository getConnectedSharesRepository() {
        return new ConnectedSharesRepository(provideOnlineStorageAccountManagerProvider.get(),
                new ShareExpirityDecider(), externalShareAlteredEventBusProvider.get(), getUserInfoRepository());
    }


    // New accessor over the application context; also injected directly into the upload queue
    // fragment.
    private UserInfoDbAccessor getUserInfoDbAccessor() {
        return new UserInfoDbAccessor(provideApplicationContextProvider.get());
    }


    // Mixes shared state with per-call objects: the transfer helper, share context lookup, the
    // three dialog and share buses and the opener decider are the component-wide ones. The network
    // request, sorter and connected shares repository are new for this factory.
    private ExternalShareViewModelFactory getExternalShareViewModelFactory() {
        return new ExternalShareViewModelFactory(
                getExternalShareNetworkRequest(),
                transferHelperProvider.get(),
                externalShareContextProvider.get(),
                new ResourceListSorter(),
                externalShareAlteredEventBusProvider.get(),
                resourceNameDialogEventBusProvider.get(),
                confirmationDialogEventBusProvider.get(),
                getConnectedSharesRepository(),
                resourceOpenerDeciderProvider.get());
    }


    // New launcher from context, shared tracker and a fresh snackbar; used by the external share,
    // timeline and all-files screens.
    private PhotoIntentLauncher getPhotoIntentLauncher() {
        return new PhotoIntentLauncher(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), getCloudSnackbar());
    }


    // Builds a new config with its own DeveloperPreferences on every call; nothing caches it, so
    // each holder has a separate config object.
    private UpsellingConfig getUpsellingConfig() {
        return new UpsellingConfig(provideApplicationContextProvider.get(), getDeveloperPreferences(), provideHostApiProvider.get());
    }


    // Calls getUpsellingConfig again, so every label builder owns a config separate from any other
    // config in the same object graph.
    private UpsellingLabelBuilder getUpsellingLabelBuilder() {
        return new UpsellingLabelBuilder(provideApplicationContextProvider.get(), getUpsellingConfig());
    }


    // Calls the factory's static newInstance, which constructs directly without providers.
    // QuotaHelper ends up with two distinct UpsellingConfig objects: one passed directly and one
    // held inside the label builder built two arguments later.
    private QuotaHelper getQuotaHelper() {
        return QuotaHelper_Factory.newInstance(provideApplicationContextProvider.get(), provideUpsellingPreferencesProvider.get(), getUpsellingConfig(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), provideTrackerHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getUpsellingLabelBuilder());
    }


    // New manager over the scoped backup folder cache and account manager, so all managers see the
    // same cached folders.
    private BackupFolderManager getBackupFolderManager() {
        return new BackupFolderManager(provideApplicationContextProvider.get(), provideBackupFolderCacheProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }


    // Assembles a repository that shares the account manager and external-share bus but gets fresh
    // request, folder manager and media store helper objects.
    private UploadRepository getUploadRepository() {
        return new UploadRepository(provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), getExternalShareNetworkRequest(), getBackupFolderManager(), getMediaStoreHelper());
    }


    // New enqueuer over the context; used by the auto upload presenter and onboarding view model
    // factory.
    private LocalPclEnqueuer getLocalPclEnqueuer() {
        return new LocalPclEnqueuer(provideApplicationContextProvider.get());
    }


    // Separate from folderManagerOpenerProvider; this path is used by the notification service,
    // transfer notification builder and navigation drawer injectors.
    private FolderManagerOpener getFolderManagerOpener() {
        return new FolderManagerOpener(provideApplicationContextProvider.get());
    }


    // Fresh config over the context for DeveloperActions, the about screen and settings.
    private DevelopmentConfig getDevelopmentConfig() {
        return new DevelopmentConfig(provideApplicationContextProvider.get());
    }


    // New manager from context, shared tracker and the SingleCheck notification proxy.
    private ShareNotificationsManager getShareNotificationsManager() {
        return new ShareNotificationsManager(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), notificationManagerProxyProvider.get());
    }


    // New repository combining the shared account manager, context and resource helper.
    private ResourceRepository getResourceRepository() {
        return new ResourceRepository(provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), provideResourceHelperProvider.get());
    }


    // Builds a fresh notifications manager and resource repository for each handler.
    private WritableSharePushDataHandler getWritableSharePushDataHandler() {
        return new WritableSharePushDataHandler(getShareNotificationsManager(), provideOnlineStorageAccountManagerProvider.get(), getResourceRepository());
    }


    // Tail of the push chain handler → writable-share data handler → notifications manager and
    // resource repository, all rebuilt per call. FileModule and DeveloperActions therefore each
    // hold their own chain.
    private PushMessageHandler getPushMessageHandler() {
        return new PushMessageHandler(getWritableSharePushDataHandler());
    }


    // New spotlight store over the context; spotlight managers and DeveloperActions each get their
    // own.
    private SpotlightStore getSpotlightStore() {
        return new SpotlightStore(provideApplicationContextProvider.get());
    }


    // New store over the context, separate from attentionMessageStoreProvider and from other calls
    // to this helper.
    private AttentionMessageStore getAttentionMessageStore() {
        return new AttentionMessageStore(provideApplicationContextProvider.get());
    }


    // New store over the context, used by Onboarding and DeveloperActions.
    private OnboardingStore getOnboardingStore() {
        return new OnboardingStore(provideApplicationContextProvider.get());
    }


    // Uses the factory's static newInstance rather than the stored provider, yielding a fresh
    // preferences object for DeveloperActions.
    private AutoBackupAdvertisingPreferences getAutoBackupAdvertisingPreferences() {
        return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }


    // New package information object; several monitoring and config helpers call this separately.
    private PackageInformation getPackageInformation() {
        return new PackageInformation(provideApplicationContextProvider.get());
    }


    // Calls ApplicationModule's static method with the kept module and freshly built package
    // information, developer and app settings preferences. The result is not cached, so
    // DeveloperActions and the PCL config worker each get a newly created configuration.
    private CocosPCLConfiguration getCocosPCLConfiguration() {
        return ApplicationModule_PclConfigurationFactory.pclConfiguration(applicationModule, provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getPackageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
    }


    // Heaviest helper here: each call rebuilds the developer and development configs, push chain,
    // stores, PCL configuration and app settings preferences. It shares the scoped FAQ command
    // provider, advertising, notification and quota managers, host API, account manager and OkHttp
    // client. AppSettingsModule and the debug broadcast receiver each receive a separate
    // DeveloperActions.
    private DeveloperActions getDeveloperActions() {
        return new DeveloperActions(provideApplicationContextProvider.get(), getDeveloperPreferences(), getDevelopmentConfig(), faqCommandProvider.get(), getPushMessageHandler(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), getSpotlightStore(), getAttentionMessageStore(), getOnboardingStore(), getAutoBackupAdvertisingPreferences(), getCocosPCLConfiguration(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), getAppSettingsPreferences(), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get());
    }


    // New helper over the context for the general preference screen.
    private DayAndNightModeHelper getDayAndNightModeHelper() {
        return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }


    // Asks the module for a custom tabs launcher on every call and adds a new jump handler and a
    // new upselling config to the shared account manager, HTTP client, context and tracker.
    private UpsellingPerformer getUpsellingPerformer() {
        return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideApplicationContextProvider.get(), new OTTJumpHandler(), getUpsellingConfig(), provideTrackerHelperProvider.get());
    }


    // Runs the module's static method with the kept module on each call; the navigation drawer is
    // the only reader.
    private AccountPickerStateManager getAccountPickerStateManager() {
        return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }


    // New EXIF manager from context and account manager, used only inside the media detail view
    // model factory.
    private ExifDataManager getExifDataManager() {
        return new ExifDataManager(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }


    // Builds a fresh repository and EXIF manager but reuses the rename and timeline-altered buses,
    // so media detail actions go through the same buses as other screens.
    private MediaDetailViewModelFactory getMediaDetailViewModelFactory() {
        return new MediaDetailViewModelFactory(getResourceRepository(), getExifDataManager(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
    }


    // Uses the non-redirect client instead of the main one; it is the only reader of that client
    // here.
    private AccountDeletionOttProvider getAccountDeletionOttProvider() {
        return new AccountDeletionOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get());
    }


    // Obtains its dispatcher by calling the module method directly; since the stored dispatcher
    // provider is unscoped, this gives the same result as reading it.
    private AccountDeletionUrlProvider getAccountDeletionUrlProvider() {
        return new AccountDeletionUrlProvider(getAccountDeletionOttProvider(), provideOnlineStorageAccountManagerProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
    }


    // Wraps a fresh deletion URL provider together with the shared tracker and host API.
    private AccountInfoActivityViewModelFactory getAccountInfoActivityViewModelFactory() {
        return new AccountInfoActivityViewModelFactory(provideTrackerHelperProvider.get(), getAccountDeletionUrlProvider(), provideHostApiProvider.get());
    }


    // Builds a new session controller for each URL constructor; the account manager is the shared
    // one.
    private ShareUrlConstructor getShareUrlConstructor() {
        return new ShareUrlConstructor(getSessionController(), provideOnlineStorageAccountManagerProvider.get());
    }


    // New helper from context and account manager, used only by getSharesRepository.
    private RepositoryHelper getRepositoryHelper() {
        return new RepositoryHelper(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }


    // Combines shared resource helper, account manager and context with a new repository helper.
    private SharesRepository getSharesRepository() {
        return new SharesRepository(provideResourceHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), getRepositoryHelper());
    }


    // Shares the tracker and confirmation bus; URL constructor, repository, expiry decider and app
    // settings preferences are fresh.
    private ShareDetailViewModelFactory getShareDetailViewModelFactory() {
        return new ShareDetailViewModelFactory(provideTrackerHelperProvider.get(), getShareUrlConstructor(), getSharesRepository(), new ShareExpirityDecider(), confirmationDialogEventBusProvider.get(), getAppSettingsPreferences());
    }


    // Pairs the scoped file notification manager with a freshly built share notifications manager.
    private ModuleNotificationManager getModuleNotificationManager() {
        return new ModuleNotificationManager(provideFileNotificationManagerProvider.get(), getShareNotificationsManager());
    }


    // Static factory construction combining context, the shared OkHttp client and a fresh session
    // controller.
    private PushNetworkExecutor getPushNetworkExecutor() {
        return PushNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), getSessionController());
    }


    // Uses the shared host API plus a new network executor and a new URN provider.
    private CloudPushRequestHandler getCloudPushRequestHandler() {
        return new CloudPushRequestHandler(provideHostApiProvider.get(), getPushNetworkExecutor(), new CloudPushUrnProvider());
    }


    // Holds two separate AppSettingsPreferences objects: one passed directly and one inside the
    // push preferences that getCloudPushPreferences builds. A new CurrentTime is created for it as
    // well.
    private CloudPush getCloudPush() {
        return new CloudPush(provideOnlineStorageAccountManagerProvider.get(), getCloudPushRequestHandler(), getAppSettingsPreferences(), getCloudPushPreferences(), new CurrentTime(), provideHostApiProvider.get());
    }


    // Calls the module's dispatcher method directly instead of the quota repository provider, so
    // each repository is constructed here.
    private QuotaRepository getQuotaRepository() {
        return new QuotaRepository(provideApplicationContextProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
    }


    // Builds a manager with its own store, quota repository and clock, sharing only the host API
    // and account manager.
    private AttentionMessagesManager getAttentionMessagesManager() {
        return new AttentionMessagesManager(getAttentionMessageStore(), provideHostApiProvider.get(), new CurrentTime(), getQuotaRepository(), provideOnlineStorageAccountManagerProvider.get());
    }


    // Builds the nested migrator type from the shared content resolver and sync database helper.
    private BackupFoldersMigrator.Migrator getMigrator() {
        return new BackupFoldersMigrator.Migrator(provideContentResolverProvider.get(), provideSyncDatabaseAccessorProvider.get());
    }


    // Both the migrator and this object receive the same scoped sync database helper, so reads and
    // writes during migration go to one helper.
    private BackupFoldersMigrator getBackupFoldersMigrator() {
        return new BackupFoldersMigrator(getMigrator(), provideSyncDatabaseAccessorProvider.get());
    }


    // New store over the context, consumed only by the system update migrator.
    private SystemUpdateStore getSystemUpdateStore() {
        return new SystemUpdateStore(provideApplicationContextProvider.get());
    }


    // Chains a fresh backup folders migrator with a fresh system update store.
    private SystemUpdateMigrator getSystemUpdateMigrator() {
        return new SystemUpdateMigrator(getBackupFoldersMigrator(), getSystemUpdateStore());
    }


    // Fresh provider combining context, account manager, package information and app settings
    // preferences.
    private CloudIapConfigProvider getCloudIapConfigProvider() {
        return new CloudIapConfigProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getPackageInformation(), getAppSettingsPreferences());
    }


  // Mixes the scoped auto upload manager, tracker, time tracker and permissions with a fresh
  // tracking helper.
  private Android11PermissionsMigrator getAndroid11PermissionsMigrator() {
    return new Android11PermissionsMigrator(
        autoUploadManagerProvider.get(),
        provideTrackerHelperProvider.get(),
        timeTrackerProvider.get(),
        androidPermissionsProvider.get(),
        getAutoUploadTrackingHelper()
    );
  }


  // New store over the context; each call is independent of autoUploadStoreProvider.
  private AutoUploadStore getAutoUploadStore() {
    return new AutoUploadStore(
        provideApplicationContextProvider.get()
    );
  }


  // Combines the shared auto upload manager with a new store and a new clock.
  private AutoUploadModuleFeature getAutoUploadModuleFeature() {
    return new AutoUploadModuleFeature(
        autoUploadManagerProvider.get(),
        getAutoUploadStore(),
        new CurrentTime()
    );
  }


  // New store over the context; the pin dialog and the documents-provider enabler each get their
  // own.
  private PinlockStore getPinlockStore() {
    return new PinlockStore(
        provideApplicationContextProvider.get()
    );
  }


  // Independent of cloudDocumentsProviderEnablerProvider, so the enabler FileModule receives is
  // not the one given to the account manager.
  private CloudDocumentsProviderEnabler getCloudDocumentsProviderEnabler() {
    return new CloudDocumentsProviderEnabler(
        provideApplicationContextProvider.get(),
        getPinlockStore()
    );
  }


  // Fresh config with its own DeveloperPreferences, used by the settings fragment.
  private AutobackupConfig getAutobackupConfig() {
    return new AutobackupConfig(
        provideApplicationContextProvider.get(),
        getDeveloperPreferences()
    );
  }


  // Wraps a new navigation store; only SmartDriveFragment receives it.
  private Navigation getNavigation() {
    return new Navigation(
        getNavigationStore()
    );
  }


  // Combines a fresh onboarding store with a fresh attention message store.
  private Onboarding getOnboarding() {
    return new Onboarding(
        getOnboardingStore(),
        getAttentionMessageStore()
    );
  }


  // Shares the context, account manager, confirmation bus and opener decider; nothing here is
  // newly built besides the factory.
  private InternalSharesViewModelFactory getInternalSharesViewModelFactory() {
    return new InternalSharesViewModelFactory(
        provideApplicationContextProvider.get(),
        provideOnlineStorageAccountManagerProvider.get(),
        confirmationDialogEventBusProvider.get(),
        resourceOpenerDeciderProvider.get()
    );
  }


  // Shares the scoped PCL provider and host API; each screen still gets its own displayer.
  private PclDisplayer getPclDisplayer() {
    return new PclDisplayer(
        providePCLProvider.get(),
        provideHostApiProvider.get()
    );
  }


  // Wraps a freshly built upselling performer.
  private PclIapActionExecutor getPclIapActionExecutor() {
    return new PclIapActionExecutor(
        getUpsellingPerformer()
    );
  }


  // Builds its own performer chain through getPclIapActionExecutor and a separate label builder,
  // so the two hold distinct upselling configs. It asks the module for a new custom tabs launcher
  // and creates a new jump handler.
  private OnlineStoragePclActionExecutor getOnlineStoragePclActionExecutor() {
    return new OnlineStoragePclActionExecutor(
        provideApplicationContextProvider.get(),
        provideTrackerHelperProvider.get(),
        ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule),
        new OTTJumpHandler(),
        getPclIapActionExecutor(),
        provideOkHttpClientProvider.get(),
        getUpsellingLabelBuilder()
    );
  }


  // New validator over a freshly built IAP action executor.
  private LocalPclValidator getLocalPclValidator() {
    return new LocalPclValidator(
        getPclIapActionExecutor()
    );
  }


  // Shares the scoped PCL provider and adds a new local validator.
  private CloudPclProvider getCloudPclProvider() {
    return new CloudPclProvider(
        providePCLProvider.get(),
        getLocalPclValidator()
    );
  }


  // Same construction as containerEventsProvider but called directly, so the buses are the shared
  // ones while the converter is new.
  private ContainerEvents getContainerEvents() {
    return new ContainerEvents(
        provideApplicationContextProvider.get(),
        resourceNameDialogEventBusProvider.get(),
        new EventBusToRxJavaConverter(),
        timelineAlteredEventBusProvider.get(),
        confirmationDialogEventBusProvider.get()
    );
  }


  // New repository from the account manager and a new aggregation response converter.
  private SearchRepository getSearchRepository() {
    return new SearchRepository(
        provideOnlineStorageAccountManagerProvider.get(),
        new DailyAggregationResponseConverter()
    );
  }


  // New installation object over freshly built app settings preferences.
  private Installation getInstallation() {
    return new Installation(
        getAppSettingsPreferences()
    );
  }


  // Combines fresh package information with a fresh installation.
  private MonitoringContextProvider getMonitoringContextProvider() {
    return new MonitoringContextProvider(
        getPackageInformation(),
        getInstallation()
    );
  }


  // Builds fresh monitoring context, config and log store for each monitoring object.
  private TimelineInconsistencyMonitoring getTimelineInconsistencyMonitoring() {
    return new TimelineInconsistencyMonitoring(
        provideApplicationContextProvider.get(),
        getMonitoringContextProvider(),
        getMonitoringConfig(),
        getMonitoringLogStore()
    );
  }


  // Wraps a freshly built inconsistency monitoring; each detector has its own.
  private NetworkResponseInconsistencyDetector getNetworkResponseInconsistencyDetector() {
    return new NetworkResponseInconsistencyDetector(
        getTimelineInconsistencyMonitoring()
    );
  }


  // Shares the timeline store and loading time tracker and builds the search repository,
  // converters and detector anew.
  private TimelinePersistedDataSource getTimelinePersistedDataSource() {
    return new TimelinePersistedDataSource(
        getSearchRepository(),
        new DailyAggregationConverter(),
        new TimelineStoreItemToTimelineItemConverter(),
        timelineStoreProvider.get(),
        timeLineLoadingTimeTrackerProvider.get(),
        getNetworkResponseInconsistencyDetector()
    );
  }


  // Receives two separate inconsistency monitoring objects: one inside the detector and one passed
  // directly.
  private TimelineMemoryDataSource getTimelineMemoryDataSource() {
    return new TimelineMemoryDataSource(
        getNetworkResponseInconsistencyDetector(),
        getSearchRepository(),
        new DailyAggregationConverter(),
        getTimelineInconsistencyMonitoring()
    );
  }


  // Combines a fresh spotlight store and user info repository with the shared account manager.
  private SpotlightManager getSpotlightManager() {
    return new SpotlightManager(
        getSpotlightStore(),
        provideOnlineStorageAccountManagerProvider.get(),
        getUserInfoRepository()
    );
  }


  // Each TimelineFragment injection builds its own resource repository, PCL provider, container
  // events, both data sources, user info repository and spotlight manager. Only the transfer
  // helper, search bus, account manager and opener decider are shared.
  private TimelineViewModelFactoryWrapper getTimelineViewModelFactoryWrapper() {
    return new TimelineViewModelFactoryWrapper(
        getResourceRepository(),
        getCloudPclProvider(),
        getContainerEvents(),
        transferHelperProvider.get(),
        timelineSearchEventBusProvider.get(),
        getTimelinePersistedDataSource(),
        getTimelineMemoryDataSource(),
        provideOnlineStorageAccountManagerProvider.get(),
        getUserInfoRepository(),
        getSpotlightManager(),
        resourceOpenerDeciderProvider.get()
    );
  }


  // New converter over the shared network utilities.
  private TimelineRawDataToInfoConverter getTimelineRawDataToInfoConverter() {
    return new TimelineRawDataToInfoConverter(
        provideNetworkUtilsProvider.get()
    );
  }


  // Shares the loading time tracker with the persisted data source, while context provider,
  // config, log store and converter are new.
  private TimelineMonitoring getTimelineMonitoring() {
    return new TimelineMonitoring(
        provideApplicationContextProvider.get(),
        getMonitoringContextProvider(),
        getMonitoringConfig(),
        getMonitoringLogStore(),
        getTimelineRawDataToInfoConverter(),
        timeLineLoadingTimeTrackerProvider.get()
    );
  }


  // Builds fresh search and resource repositories and container events around the shared transfer
  // helper and opener decider.
  private SearchViewModelFactory getSearchViewModelFactory() {
    return new SearchViewModelFactory(
        getSearchRepository(),
        getResourceRepository(),
        transferHelperProvider.get(),
        getContainerEvents(),
        resourceOpenerDeciderProvider.get()
    );
  }


  // Calls SmartDriveModule's static method with the kept module on every call.
  private HeaderProvider getHeaderProvider() {
    return SmartDriveModule_ProvideHeaderProviderFactory.provideHeaderProvider(smartDriveModule, provideApplicationContextProvider.get());
  }


  // Combines fresh package information with a header provider from the module.
  private RemoteLoggerConfig getRemoteLoggerConfig() {
    return new RemoteLoggerConfig(
        getPackageInformation(),
        getHeaderProvider()
    );
  }


  // Wraps a freshly built upselling config; only the app update receiver uses it.
  private UpsellingConfigMigrator getUpsellingConfigMigrator() {
    return new UpsellingConfigMigrator(
        getUpsellingConfig()
    );
  }


  // New handler over the account manager for the sharing picker dialog.
  private FileHandler getFileHandler() {
    return new FileHandler(
        provideOnlineStorageAccountManagerProvider.get()
    );
  }


  // New retriever over the context, combined with the store into CompatibleApps.
  private ExportedActivitiesRetriever getExportedActivitiesRetriever() {
    return new ExportedActivitiesRetriever(
        provideApplicationContextProvider.get()
    );
  }


  // New store over the context used only by getCompatibleApps.
  private SharingPickerStore getSharingPickerStore() {
    return new SharingPickerStore(
        provideApplicationContextProvider.get()
    );
  }


  // Combines a fresh retriever and store.
  private CompatibleApps getCompatibleApps() {
    return new CompatibleApps(
        getExportedActivitiesRetriever(),
        getSharingPickerStore()
    );
  }


  // Builds compatible apps, URL constructor, expiry decider and shares repository per call; the
  // tracker is shared.
  private SharingPickerViewModelFactory getSharingPickerViewModelFactory() {
    return new SharingPickerViewModelFactory(
        getCompatibleApps(),
        getShareUrlConstructor(),
        new ShareExpirityDecider(),
        getSharesRepository(),
        provideTrackerHelperProvider.get()
    );
  }


  // Separate from faqConfigProvider; the help screen receives this instance.
  private FaqConfig getFaqConfig() {
    return new FaqConfig(
        provideApplicationContextProvider.get()
    );
  }


  // Combines context, host API, auto upload manager and account manager, all of them the shared
  // ones.
  private FeedbackMailComposer getFeedbackMailComposer() {
    return new FeedbackMailComposer(
        provideApplicationContextProvider.get(),
        provideHostApiProvider.get(),
        autoUploadManagerProvider.get(),
        provideOnlineStorageAccountManagerProvider.get()
    );
  }


  // New converter over the context; each explorer repository has its own.
  private ContentObserverToRxJavaConverter getContentObserverToRxJavaConverter() {
    return new ContentObserverToRxJavaConverter(
        provideApplicationContextProvider.get()
    );
  }


  // Builds a repository with a fresh converter and sorter on top of the shared account manager and
  // resource helper.
  private ExplorerRepository getExplorerRepository() {
    return new ExplorerRepository(
        provideOnlineStorageAccountManagerProvider.get(),
        provideResourceHelperProvider.get(),
        getContentObserverToRxJavaConverter(),
        new ResourceListSorter()
    );
  }


  // Wraps a freshly built cloud PCL provider.
  private ResourceListPclHelper getResourceListPclHelper() {
    return new ResourceListPclHelper(
        getCloudPclProvider()
    );
  }


  // Pairs the context with a new clock.
  private SendTextIntentHelper getSendTextIntentHelper() {
    return new SendTextIntentHelper(
        provideApplicationContextProvider.get(),
        new CurrentTime()
    );
  }


  // The folder state machine gets its dispatcher from the CDispatchers object's default dispatcher
  // instead of from a provider here. Each call also builds its own repository, container events,
  // performance indicator, PCL helper, text helper and spotlight manager. The all-files, trash,
  // target-operation and browser fragments each call this.
  private ExplorerViewModelFactory getExplorerViewModelFactory() {
    return new ExplorerViewModelFactory(
        getExplorerRepository(),
        provideOnlineStorageAccountManagerProvider.get(),
        getContainerEvents(),
        getDevicePerformanceIndicator(),
        new FolderContentStateMachine(CDispatchers.INSTANCE.getDefault()),
        getResourceRepository(),
        transferHelperProvider.get(),
        androidPermissionsProvider.get(),
        provideTrackerHelperProvider.get(),
        provideApplicationContextProvider.get(),
        resourceOpenerDeciderProvider.get(),
        getResourceListPclHelper(),
        getSendTextIntentHelper(),
        getSpotlightManager()
    );
  }


  // Shares the external-share and confirmation buses and the account manager, adding a fresh
  // expiry decider, converter and user info repository.
  private ExternalSharesViewModelFactory getExternalSharesViewModelFactory() {
    return new ExternalSharesViewModelFactory(
        new ShareExpirityDecider(),
        provideOnlineStorageAccountManagerProvider.get(),
        externalShareAlteredEventBusProvider.get(),
        new EventBusToRxJavaConverter(),
        getUserInfoRepository(),
        confirmationDialogEventBusProvider.get()
    );
  }


  // Shares the account manager, search bus, item database and tracker.
  private TimelineSearchFilterViewModelFactory getTimelineSearchFilterViewModelFactory() {
    return new TimelineSearchFilterViewModelFactory(
        provideOnlineStorageAccountManagerProvider.get(),
        timelineSearchEventBusProvider.get(),
        timelineItemDatabaseProvider.get(),
        provideTrackerHelperProvider.get()
    );
  }


  // New extension over the context for the suggestions view model factory.
  private SuggestionsExtension getSuggestionsExtension() {
    return new SuggestionsExtension(
        provideApplicationContextProvider.get()
    );
  }


  // New history provider over the context.
  private SuggestionsHistoryProvider getSuggestionsHistoryProvider() {
    return new SuggestionsHistoryProvider(
        provideApplicationContextProvider.get()
    );
  }


  // Combines a new merger and a new uniquifier into one cleaner.
  private SuggestionsListCleaner getSuggestionsListCleaner() {
    return new SuggestionsListCleaner(
        new SuggestionsMerger(),
        new SuggestionsNameUniquifier()
    );
  }


  // Builds extension, history provider, spotlight manager and cleaner fresh for each call.
  private TimelineSearchSuggestionsViewModelFactory getTimelineSearchSuggestionsViewModelFactory() {
    return new TimelineSearchSuggestionsViewModelFactory(
        provideOnlineStorageAccountManagerProvider.get(),
        getSuggestionsExtension(),
        getSuggestionsHistoryProvider(),
        getSpotlightManager(),
        getSuggestionsListCleaner()
    );
  }


  // Combines context and host API with a new local PCL enqueuer.
  private OnboardingViewModelFactory getOnboardingViewModelFactory() {
    return new OnboardingViewModelFactory(
        provideApplicationContextProvider.get(),
        provideHostApiProvider.get(),
        getLocalPclEnqueuer()
    );
  }


  // New executor from context, shared OkHttp client and a fresh session controller; its only
  // caller is the matching worker injector.
  private ObfuscatedIapUserIdNetworkExecutor getObfuscatedIapUserIdNetworkExecutor() {
    return new ObfuscatedIapUserIdNetworkExecutor(
        provideApplicationContextProvider.get(),
        provideOkHttpClientProvider.get(),
        getSessionController()
    );
  }


  // Assigns every provider field once, in an order where each factory's inputs are already set:
  // create stores the provider references it receives, so passing a still-null field would leave a
  // null that fails only when the provider is first used. DoubleCheck and SingleCheck wrappers
  // create nothing yet; objects are built lazily on the first get.
  private void initialize(final ApplicationModule applicationModuleParam, final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam, final AppMonModule appMonModuleParam) {
    // First because it depends only on TrackerModule, and many later factories take it.
    this.provideTrackerHelperProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory.create(trackerModuleParam));
    // Root dependency for most later factories, so it is assigned before any of them.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
    // Needs the shared preferences provider assigned on the previous line.
    this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));
    // Needed by the account manager factory a few lines later.
    this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
    // Depends on the context provider; the account manager, AppMon and non-redirect client
    // factories take it later.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
    // Needs the pinlock provider from the previous line; both feed the account manager factory.
    this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
    // The notifier factory is created inline and never stored, so no other code can reach it. All
    // five other inputs were assigned above.
    this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
    this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
    // Built on the transfer database helper from the previous line.
    this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
    this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
    this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
    this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
    this.provideTransferServiceExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
    // Depends on the database helper, context, auto upload store and transfer executor, all
    // assigned above.
    this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider));
    this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
    this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
    this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
    this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck, not DoubleCheck, so two threads may race on creating the first helper;
    // afterwards one is cached.
    this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
    this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
    // Takes the tracker, tracker store and permissions providers assigned earlier, plus a time
    // source factory.
    this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
    this.provideHostApiProvider = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
    // AppMon needs the host API provider assigned on the previous line.
    this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider, provideOkHttpClientProvider));
    this.monitoringLogStoreProvider = MonitoringLogStore_Factory.create(provideApplicationContextProvider);
    this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider, monitoringLogStoreProvider);
    // Combines the AppMon and monitoring config providers from the lines just above.
    this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
    // Largest dependency list in the graph; every provider passed here has been assigned by this
    // point, which fixes the order of the assignments above it.
    this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
    this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
    this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
    this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
    this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
    this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
    this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
    this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
    this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideTrackerHelperProvider, notificationManagerProxyProvider);
    this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
    this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
    // Requires the auto upload manager, so it must follow that assignment.
    this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
    this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
    this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
    this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
    this.provideBackgroundDispatcherProvider = ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam);
    this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider);
    // Depends on the attention store, host API, quota repository and account manager providers
    // assigned above.
    this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
    this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
    // Last of the big assignments: needs the package information, crash tracking, advertising,
    // monitoring, registration, autobackup, upselling, traffic control, attention, developer,
    // HTTP, app settings and AppMon proxy providers.
    this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
    this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
    // Needs the item database provider from the previous line.
    this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
    this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
    this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
    this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
    this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
    this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider, installationProvider);
    // Depends on the installation and monitoring context providers built on the two lines above.
    this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider, monitoringLogStoreProvider));
    this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
    this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
    // Depends on the transfer notification builder provider from the previous line.
    this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideTrackerHelperProvider, transferNotificationBuilderProvider));
    this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
    this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
    this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
    // Built after the three event buses it takes, and used by the auto upload UI state on the next
    // line.
    this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
    this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
    this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
    this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
    // Needs the AppMon proxy provider defined earlier.
    this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
    this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
    // Three of its inputs are factories created inline and kept nowhere else.
    this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), DownloadService_DownloadServiceLauncher_Factory.create()));
    this.provideEventBusNotificationsProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
    this.provideUpsellingPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
    this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
    // Uses the label builder provider from the previous line.
    this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, provideTrackerHelperProvider, upsellingLabelBuilderProvider));
    this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
    // Takes the FAQ config provider from the previous line plus earlier account, package,
    // developer, HTTP and app settings providers.
    this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider));
    this.provideFileModuleProvider = DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
    // Built on the main OkHttp provider, so it must come after it.
    this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(applicationModuleParam, provideOkHttpClientProvider));
    this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
    this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
    this.onlineStorageIntentResolverProvider = SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
    this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
    this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
    // Needs the share request provider, which in turn needs the REST API builder from the two
    // preceding lines.
    this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider));
    this.providePCLProvider = DoubleCheck.provider(SmartDriveModule_ProvidePCLProviderFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
    this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
    // Wraps the time tracker provider, so both trackers share one underlying TimeTracker.
    this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
  }


    // Returns the same DoubleCheck tracker on every call.
    @Override
    public Tracker getTracker() {
        return provideTrackerHelperProvider.get();
    }


    // Returns the component's single auto upload manager.
    @Override
    public AutoUploadManager getAutoUploadManager() {
        return autoUploadManagerProvider.get();
    }


    // Builds a new enabler on each call from the shared permissions, account manager, queue
    // helper, auto upload manager, folder cache and sync database helper plus fresh folder helper
    // tools. The presenter and login wizard injectors call this too, so each gets its own enabler.
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
        return new AutoUploadEnabler(androidPermissionsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(),
                provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(),
                getBackupFolderHelperTools());

    }


    // Same client that most network users in this component share.
    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }


    // Same queue helper the upload and download paths use.
    @Override
    public TransferQueueHelper getTransferQueueHelper() {
        return providerTransferQueueHelperProvider.get();
    }


    // Main thread handler created once by the module.
    @Override
    public Handler getMainThreadHandler() {
        return provideMainThreadHandlerProvider.get();
    }


    // Same account manager instance every getter and injector in this class uses.
    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
        return provideOnlineStorageAccountManagerProvider.get();
    }


    // Directories object created once by the module.
    @Override
    public Directories getDirectories() {
        return provideDirectoriesProvider.get();
    }


    // Host API created once by the module.
    @Override
    public HostApi getHostApi() {
        return provideHostApiProvider.get();
    }


    // Presenter provider created once by the module.
    @Override
    public PresenterProvider getPresenterProvider() {
        return providePresenterProvider.get();
    }


    // Crash reporter created once by the module.
    @Override
    public CrashReporter getCrashReporter() {
        return provideCrashReporterProvider.get();
    }


    // Application context created once by the module.
    @Override
    public Context getContext() {
        return provideApplicationContextProvider.get();
    }


    // Builds with direct constructors instead of appSettingsPreferencesProvider; two calls return
    // two separate objects. Many helpers here call it, so graphs built in one injection can hold
    // several instances.
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
        return new AppSettingsPreferences(provideApplicationContextProvider.get(),
                new PreferencesToRxJavaConverter(), new BucketProvider());
    }


    // New config on every call, separate from the one the account manager factory receives.
    @Override
    public TrafficControlConfig getTrafficControlConfig() {
        return new TrafficControlConfig(provideApplicationContextProvider.get());
    }


    // Shared file notification manager.
    @Override
    public FileNotificationManager getFileNotificationManager() {
        return provideFileNotificationManagerProvider.get();
    }


    // Runs the module's static method on each call; whether a new launcher results depends on the
    // module.
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
        return ApplicationModule_ProvideCustomTubsLauncherFactory
                .provideCustomTubsLauncher(applicationModule);
    }


    // Static factory construction with context, shared OkHttp client and a fresh session
    // controller.
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
        return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(), getSessionController());
    }


    // Same command provider that DeveloperActions and the app-settings worker receive.
    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
        return applyAppSettingsCommandProvider.get();
    }


    // New config on every call.
    @Override
    public RegistrationConfig getRegistrationConfig() {
        return new RegistrationConfig(provideApplicationContextProvider.get());
    }


    // Shared resource helper.
    @Override
    public ResourceHelper getResourceHelper() {
        return provideResourceHelperProvider.get();
    }


    // Gathers the scoped timeline store and database, account manager, auto upload manager, sync
    // and transfer databases and video cache, plus a fresh core data cleaner and push preferences.
    // Because the scoped pieces are the live ones, cleaning through it affects what other holders
    // see. The DeleteAccountCommand injector uses it.
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
        return new ModuleDataCleaner(provideApplicationContextProvider.get(),
                timelineStoreProvider.get(), timelineItemDatabaseProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(),
                provideSyncDatabaseAccessorProvider.get(),
                provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(),
                getCloudCoreDataCleaner(), getCloudPushPreferences());

    }


    // New preferences on every call; several helpers rely on this to build their configs.
    @Override
    public DeveloperPreferences getDeveloperPreferences() {
        return new DeveloperPreferences(provideApplicationContextProvider.get());
    }


    // New repository over shared context, account manager and resource helper.
    @Override
    public ResourcesRepository getResourcesRepository() {
        return new ResourcesRepository(provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get());
    }


    // Combines shared network utils with a fresh external-opening downloader and file utils
    // wrapper.
    @Override
    public ResourceDownloader getResourceDownloader() {
        return new ResourceDownloader(provideNetworkUtilsProvider.get(),
                getFileDownloaderForExternalOpening(), new FileUtilsWrapper());
    }


    // New uploader per call, wired entirely from shared transfer, monitoring, notification and
    // auto upload objects; each upload worker injection builds one.
    @Override
    public Uploader getUploader() {
        return new Uploader(uploadServiceExecutorProvider.get(),
                providerTransferQueueHelperProvider.get(), usageMonitoringProvider.get(),
                transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(),
                provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(),
                provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(),
                autoUploadUiStateProvider.get());
    }


    // Same construction pattern as getUploader but with the download executor and without usage
    // monitoring.
    @Override
    public Downloader getDownloader() {
        return new Downloader(downloadServiceExecutorProvider.get(),
                providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(),
                provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(),
                autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }


    // Fills the base activity's account manager, then the presenter provider and tracker.
    @Override
    public void inject(BackupFolderListActivity backupFolderListActivity) {
        injectBackupFolderListActivity(backupFolderListActivity);
    }


    // Sets sync database, auto upload manager, command executor, fresh folder helper tools and the
    // shared finish bus.
    @Override
    public void inject(BackupFolderListPresenter backupFolderListPresenter) {
        injectBackupFolderListPresenter(backupFolderListPresenter);
    }


    // Fills ten fields of the media uploader, including two freshly built tracking helpers.
    @Override
    public void inject(MediaUploader mediaUploader) {
        injectMediaUploader(mediaUploader);
    }


    // Sets the base activity's account manager and a fresh login helper.
    @Override
    public void inject(BaseFileListActivity baseFileListActivity) {
        injectBaseFileListActivity(baseFileListActivity);
    }


    // Runs the base activity injectors before the subclass's own fields.
    @Override
    public void inject(TargetOperationActivity targetOperationActivity) {
        injectTargetOperationActivity(targetOperationActivity);
    }


    // Sets the shared transfer helper and a fresh file import helper.
    @Override
    public void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
        injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
    }


    // Fills the external share fragment; the view model factory it receives builds its own network
    // request and repository.
    @Override
    public void inject(ExternalShareFragment fragment) {
        injectExternalShareFragment(fragment);
    }


    // Sets the tracker from the abstract holder injector, then a new expiry decider.
    @Override
    public void inject(ResourceGridViewHolder holder) {
        injectResourceGridViewHolder(holder);
    }


    // Only the tracker field is set.
    @Override
    public void inject(AbstractResourceViewHolder holder) {
        injectAbstractResourceViewHolder(holder);
    }


    // Sets the tracker via the media preview base injector.
    @Override
    public void inject(ImagePreviewFragment fragment) {
        injectImagePreviewFragment(fragment);
    }


    // Sets only the auto upload manager.
    @Override
    public void inject(BootReceiver bootReceiver) {
        injectBootReceiver(bootReceiver);
    }


    // Fills the upload item, including a fresh quota helper and upload repository per item.
    @Override
    public void inject(UploadItem uploadItem) {
        injectUploadItem(uploadItem);
    }


    // Sets presenter provider, a fresh snackbar and the account manager.
    @Override
    public void inject(AutouploadPreferenceFragment autouploadPreferenceFragment) {
        injectAutouploadPreferenceFragment(autouploadPreferenceFragment);
    }


    // Fills the presenter, building a new AutoUploadEnabler and new folder helper tools for it.
    @Override
    public void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter) {
        injectAutouploadPreferencesPresenter(autouploadPreferencesPresenter);
    }


    // Sets network utils, account manager and file notification manager.
    @Override
    public void inject(QueueWorkerService queueWorkerService) {
        injectQueueWorkerService(queueWorkerService);
    }


    // Sets backup notifications, account, queue, tracker, auto upload and two freshly built
    // helpers.
    @Override
    public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
        injectNotificationIntentHandlingService(notificationIntentHandlingService);
    }


    // Sets the queue helper, a fresh share network request and the event notifications.
    @Override
    public void inject(DownloadItem downloadItem) {
        injectDownloadItem(downloadItem);
    }


    // Fills an already created builder through member injection rather than construction.
    @Override
    public void inject(TransferNotificationBuilder transferNotificationBuilder) {
        injectTransferNotificationBuilder(transferNotificationBuilder);
    }


    // Sets the shared OkHttp client and the context.
    @Override
    public void inject(CGateUploadTransfer cGateUploadTransfer) {
        injectCGateUploadTransfer(cGateUploadTransfer);
    }


    // Sets the shared OkHttp client and the context.
    @Override
    public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
        injectCGateDownloadTransfer(cGateDownloadTransfer);
    }


    // Fills the debug-menu module, building a whole new DeveloperActions graph for it.
    @Override
    public void inject(AppSettingsModule appSettingsModule) {
        injectAppSettingsModule(appSettingsModule);
    }


    // Fills the download service with shared transfer objects and a fresh downloader.
    @Override
    public void inject(DownloadService downloadService) {
        injectDownloadService(downloadService);
    }


    // Sets preferences, account, host API, tracker, resource helper and a day/night helper.
    @Override
    public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
        injectGeneralPreferenceFragment(generalPreferenceFragment);
    }


    // Fills the drawer, including a fresh upselling performer and label builder.
    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
        injectNavigationDrawerFragment(navigationDrawerFragment);
    }


    // Sets only the account manager.
    @Override
    public void inject(ContentManager contentManager) {
        injectContentManager(contentManager);
    }


    // Fills the media detail fragment with a fresh view model factory and helpers.
    @Override
    public void inject(MediaDetailFragment mediaDetailFragment) {
        injectMediaDetailFragment(mediaDetailFragment);
    }


    // Sets the base account manager, then the activity's own account manager field with the same
    // instance, then upselling and view model pieces.
    @Override
    public void inject(AccountInfoActivity accountInfoActivity) {

        injectAccountInfoActivity(accountInfoActivity);

    }


    // Sets the queue helper and tracker.
    @Override

    public void inject(DownloadQueueFragment downloadQueueFragment) {

        injectDownloadQueueFragment(downloadQueueFragment);

    }


    // Fills the upload queue screen, including a fresh upselling performer and label builder.
    @Override

    public void inject(UploadQueueFragment uploadQueueFragment) {

        injectUploadQueueFragment(uploadQueueFragment);

    }


    // Sets only the base activity's account manager.
    @Override
    public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
        injectGeneralPreferencesActivity(generalPreferencesActivity);
    }


    // Sets only the account manager.
    @Override
    public void inject(AccountStateAwareActivity accountStateAwareActivity) {
        injectAccountStateAwareActivity(accountStateAwareActivity);
    }


    // Sets the base account manager, then the tracker.
    @Override
    public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
        injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
    }


    // Fills the share detail activity after its base account manager.
    @Override
    public void inject(ShareDetailActivity shareDetailActivity) {
        injectShareDetailActivity(shareDetailActivity);
    }


    // Fills the FileModule's fields one by one; this does not read provideFileModuleProvider.
    @Override
    public void inject(FileModule fileModule) {
        injectFileModule(fileModule);
    }


    // Sets context, directories and resource helper.
    @Override
    public void inject(FullRestFSClientImpl fullRestFSClient) {
        injectFullRestFSClientImpl(fullRestFSClient);
    }


    // Fills settings with fresh configs and the shared managers.
    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }


    // Fills the SmartDrive fragment with shared and fresh objects.
    @Override
    public void inject(SmartDriveFragment smartDriveFragment) {
        injectSmartDriveFragment(smartDriveFragment);
    }


    // Fills the command with a fresh data cleaner and module notification manager.
    @Override
    public void inject(DeleteAccountCommand deleteAccountCommand) {
        injectDeleteAccountCommand(deleteAccountCommand);
    }


    // Sets tracker and a new expiry decider.
    @Override
    public void inject(ResourceViewHolder resourceViewHolder) {
        injectResourceViewHolder(resourceViewHolder);
    }


    // Sets only the tracker via the abstract holder injector.
    @Override
    public void inject(TargetViewHolder targetViewHolder) {
        injectTargetViewHolder(targetViewHolder);
    }


    // Sets shared preferences and a new upselling config.
    @Override
    public void inject(UpsellingPreferences upsellingPreferences) {
        injectUpsellingPreferences(upsellingPreferences);
    }


    // Sets only the base activity's account manager.
    @Override
    public void inject(MediaDetailActivity mediaDetailActivity) {
        injectMediaDetailActivity(mediaDetailActivity);
    }


    // Sets tracker, the shared download URL repository, account manager and exception helper.
    @Override
    public void inject(VideoPreviewFragment videoPreviewFragment) {
        injectVideoPreviewFragment(videoPreviewFragment);
    }


    // Sets host API, development config and tracker.
    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
        injectAboutPreferenceFragment(aboutPreferenceFragment);
    }


  // Base class field first: the account manager comes from the account-state-aware activity
  // injector before the list activity's own members.
  private BackupFolderListActivity injectBackupFolderListActivity(
      BackupFolderListActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BackupFolderListActivity_MembersInjector.injectPresenterProvider(instance, providePresenterProvider.get());
    BackupFolderListActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // The finish bus is DoubleCheck-scoped, so this presenter and the login wizard step hold the
  // same bus; the folder helper tools are newly built.
  private BackupFolderListPresenter injectBackupFolderListPresenter(
      BackupFolderListPresenter instance) {
    BackupFolderListPresenter_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
    BackupFolderListPresenter_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    BackupFolderListPresenter_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    BackupFolderListPresenter_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
    BackupFolderListPresenter_MembersInjector.injectEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    return instance;
  }


  // The backup tracking helper and auto upload tracking helper are built anew; everything else is
  // a shared scoped object.
  private MediaUploader injectMediaUploader(MediaUploader instance) {
    MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
    MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
    MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, getBackupTrackingHelper());
    MediaUploader_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
    MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, getAutoUploadTrackingHelper());
    MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
    return instance;
  }


  // Inherited account manager first, then a fresh login helper built on the host API, account
  // manager and a new navigation store.
  private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    return instance;
  }


  // Base and subclass injectors each set a login helper, each call building a separate
  // LoginHelper, so the inherited field and the subclass field hold different objects.
  private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    TargetOperationActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    return instance;
  }


  // Shares the transfer helper; the import helper is created per fragment.
  private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
      PrepareFilesToUploadFragment instance) {
    PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
    PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, getFileImportHelper());
    return instance;
  }


  // Each injection builds its own indicator, exception helper, snackbar, labels provider, opener,
  // view model factory and photo launcher; the tracker, transfer helper, permissions and account
  // manager are shared.
  private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
    ExternalShareFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    ExternalShareFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    ExternalShareFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    ExternalShareFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
    ExternalShareFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    ExternalShareFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    ExternalShareFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalShareFragment_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    ExternalShareFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, getExternalShareViewModelFactory());
    ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, getPhotoIntentLauncher());
    return instance;
  }


    // Sets the command executor, advertising, permissions and fresh folder helper tools.
    @Override
    public void inject(MediaContentObserverJobService mediaContentObserverJobService) {
        injectMediaContentObserverJobService(mediaContentObserverJobService);
    }


    // Sets a fresh PCL configuration and the shared OkHttp client.
    @Override
    public void inject(DownloadPclConfigWorker downloadPclConfigWorker) {
        injectDownloadPclConfigWorker(downloadPclConfigWorker);
    }


    // Sets only the auto upload manager.
    @Override
    public void inject(AutoUploadWorker autoUploadWorker) {
        injectAutoUploadWorker(autoUploadWorker);
    }


    // Sets only the account manager.
    @Override
    public void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment) {
        injectRemoveAccountConfirmationFragment(removeAccountConfirmationFragment);
    }


    // Sets the shared command provider and fresh app settings preferences.
    @Override
    public void inject(AppSettingsCocosWorker cocosConfigJob) {
        injectAppSettingsCocosWorker(cocosConfigJob);
    }


    // Fills the internal shares fragment with a fresh view model factory.
    @Override
    public void inject(InternalSharesFragment internalSharesFragment) {
        injectInternalSharesFragment(internalSharesFragment);
    }


    // Sets only the tracker.
    @Override
    public void inject(SharesFragment sharesFragment) {
        injectSharesFragment(sharesFragment);
    }


    // Fills the media browser after its base account manager.
    @Override
    public void inject(MediaBrowserActivity mediaBrowserActivity) {
        injectMediaBrowserActivity(mediaBrowserActivity);
    }


    // Fills the timeline fragment, building a large fresh view model graph.
    @Override
    public void inject(TimelineFragment timelineFragment) {
        injectTimelineFragment(timelineFragment);
    }


    // Fills the search fragment with a fresh view model factory.
    @Override
    public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }


    // Sets the account manager and the tracker.
    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }


    // Sets only the shared rename bus.
    @Override
    public void inject(ResourceNameDialogFragment renameDialogFragment) {
        injectResourceNameDialogFragment(renameDialogFragment);
    }


    // Sets only the base account manager.
    @Override
    public void inject(SharingPickerActivity sharingPickerActivity) {
        injectSharingPickerActivity(sharingPickerActivity);
    }


    // Sets a fresh log store, remote logger config and the account manager.
    @Override
    public void inject(MonitoringLogWorker monitoringLogWorker) {
        injectMonitoringLogWorker(monitoringLogWorker);
    }


    // Sets fresh backup folder and upselling config migrators.
    @Override
    public void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
        injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
    }


    // Fills the dialog with two new adapters and fresh helpers.
    @Override
    public void inject(SharingPickerDialogFragment sharingPickerDialogFragment) {
        injectSharingPickerDialogFragment(sharingPickerDialogFragment);
    }


    // Fills help and feedback with fresh config and composer.
    @Override
    public void inject(HelpAndFeedbackFragment helpAndFeedbackFragment) {
        injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
    }


    // Sets only the shared FAQ command provider.
    @Override
    public void inject(FaqCocosWorker faqCocosWorker) {
        injectFaqCocosWorker(faqCocosWorker);
    }


    // Sets the queue helper and auto upload manager.
    @Override
    public void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker) {
        injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
    }


    // Sets only the auto upload manager.
    @Override
    public void inject(AutoUploadResumingWorker autoUploadResumingWorker) {
        injectAutoUploadResumingWorker(autoUploadResumingWorker);
    }


    // Sets only the tracker.
    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
    }


    // Fills the backup dialog with shared auto upload state and a new icon setter.
    @Override
    public void inject(BackupDialog backupDialog) {
        injectBackupDialog(backupDialog);
    }


    // Sets a new icon setter and the shared auto upload UI state.
    @Override
    public void inject(TimelineSectionWithStatusViewHolder viewHolder) {
        injectTimelineSectionWithStatusViewHolder(viewHolder);
    }


    // Sets the shared video cache and OkHttp client.
    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
        injectVideoPlayerFragment(videoPlayerFragment);
    }


    // Sets the tracker and account manager.
    @Override
    public void inject(SortOrderDialog sortOrderDialog) {
        injectSortOrderDialog(sortOrderDialog);
    }


    // Fills the explorer base fields, then the all-files specific ones.
    @Override
    public void inject(AllFilesFragment allFilesFragment) {
        injectAllFilesFragment(allFilesFragment);
    }


    // Fills only the explorer base fields.
    @Override
    public void inject(TrashFragment trashFragment) {
        injectTrashFragment(trashFragment);
    }


    // Fills the explorer base fields, then the account manager.
    @Override
    public void inject(TargetOperationFragment targetOperationFragment) {
        injectTargetOperationFragment(targetOperationFragment);
    }


    // Fills the explorer base fields, then a share notifications manager.
    @Override
    public void inject(BrowserFragment browserFragment) {
        injectBrowserFragment(browserFragment);
    }


    // Sets host API, account manager, URL constructor and user info repository.
    @Override
    public void inject(ExternalShareActivity externalShareActivity) {
        injectExternalShareActivity(externalShareActivity);
    }


    // Sets a new expiry decider and a fresh labels provider.
    @Override
    public void inject(ExternalShareListViewHolder externalShareListViewHolder) {
        injectExternalShareListViewHolder(externalShareListViewHolder);
    }


    // Fills the external shares list fragment.
    @Override
    public void inject(ExternalSharesFragment externalSharesFragment) {
        injectExternalSharesFragment(externalSharesFragment);
    }


    // Sets tracker, expiry decider and labels provider across three injectors.
    @Override
    public void inject(InternalShareListViewHolder internalShareListViewHolder) {
        injectInternalShareListViewHolder(internalShareListViewHolder);
    }


    // Sets a URL constructor and the tracker.
    @Override
    public void inject(OpenShareInBrowserFragment openShareInBrowserFragment) {
        injectOpenShareInBrowserFragment(openShareInBrowserFragment);
    }


    // Sets only the shared confirmation bus.
    @Override
    public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
        injectConfirmationDialogFragment(confirmationDialogFragment);
    }


    // Sets a fresh filter view model factory and the tracker.
    @Override
    public void inject(TimelineSearchFilterFragment timelineSearchFilterFragment) {
        injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
    }


    // Sets the suggestions view model factory, exception helper and tracker.
    @Override
    public void inject(TimelineSearchSuggestionsFragment fragment) {
        injectTimelineSearchSuggestionsFragment(fragment);
    }


    // Sets a freshly built CloudPush.
    @Override
    public void inject(NotificationPreferencesFragment fragment) {
        injectNotificationPreferencesFragment(fragment);
    }


    // Sets a fresh Onboarding and the tracker.
    @Override
    public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
        injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
    }


    // Sets host API and account manager.
    @Override
    public void inject(BadCredentialsDialog badCredentialsDialog) {
        injectBadCredentialsDialog(badCredentialsDialog);
    }


    // Fills the login wizard step, including a fresh AutoUploadEnabler.
    @Override
    public void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
        injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
    }


    // Sets a fresh onboarding view model factory.
    @Override
    public void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }


    // Sets only the account manager.
    @Override
    public void inject(AccountsFragment accountsFragment) {
        injectAccountsFragment(accountsFragment);
    }


    // Sets a freshly built DeveloperActions graph.
    @Override
    public void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
        injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
    }


    // Sets a fresh network executor and the account manager.
    @Override
    public void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
        injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
    }


    // Sets only the account manager.
    @Override
    public void inject(AccountsInfoModule accountsInfoModule) {
        injectAccountsInfoModule(accountsInfoModule);
    }


    // Sets a fresh pinlock store, the scoped FileModule and a fresh snackbar.
    @Override
    public void inject(PinDialogFragment pindialogFragment) {
        injectPinDialogFragment(pindialogFragment);
    }


    // Sets only the tracker.
    @Override
    public void inject(SpotlightOverlay spotlightOverlay) {
        injectSpotlightOverlay(spotlightOverlay);
    }


    // Sets a new Uploader plus the shared notification managers.
    @Override
    public void inject(UploadWorker uploadWorker) {
        injectUploadWorker(uploadWorker);
    }


    // Sets a new Downloader plus the shared notification managers.
    @Override
    public void inject(DownloadWorker downloadWorker) {
        injectDownloadWorker(downloadWorker);
    }


    // Sets network utils and a fresh snackbar.
    @Override
    public void inject(InternetConnectionChecker internetConnectionChecker) {
        injectInternetConnectionChecker(internetConnectionChecker);
    }


    // Sets a custom tabs launcher from the module and the tracker.
    @Override
    public void inject(MalwareInfoDialogFragment malwareInfoDialogFragment) {
        injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
    }


  // The abstract holder's single injectable member is the tracker, shared across every holder.
  private AbstractResourceViewHolder injectAbstractResourceViewHolder(
      AbstractResourceViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Abstract holder member first, then the grid-specific expiry decider, which is new per holder.
  private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(
        instance, new ShareExpirityDecider());
    return instance;
  }


  // Only the base preview fragment's tracker is injected for image previews.
  private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
    MediaPreviewBaseFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // The receiver only needs the component's single auto upload manager.
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
    return instance;
  }


  // Every upload item gets its own quota helper, which contains two separate upselling configs,
  // plus a new import helper, upload repository and backup tracking helper. Queue, notifications,
  // resource helper and account manager are shared.
  private UploadItem injectUploadItem(UploadItem instance) {
    UploadItem_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    UploadItem_MembersInjector.injectQuotaHelper(instance, getQuotaHelper());
    UploadItem_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    UploadItem_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    UploadItem_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
    UploadItem_MembersInjector.injectFileImportHelper(instance, getFileImportHelper());
    UploadItem_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    UploadItem_MembersInjector.injectUploadRepository(instance, getUploadRepository());
    UploadItem_MembersInjector.injectAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    UploadItem_MembersInjector.injectBackupTrackingHelper(instance, getBackupTrackingHelper());
    return instance;
  }


  // Presenter provider and account manager are shared; the snackbar is built for this fragment.
  private AutouploadPreferenceFragment injectAutouploadPreferenceFragment(
      AutouploadPreferenceFragment instance) {
    AutouploadPreferenceFragment_MembersInjector.injectPresenterProvider(
        instance, providePresenterProvider.get());
    AutouploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    AutouploadPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // getAutoUploadEnabler builds its own BackupFolderHelperTools, and injectBackupInitializer
  // receives another one, so the presenter holds two separate tools objects.
  private AutouploadPreferencesPresenter injectAutouploadPreferencesPresenter(
      AutouploadPreferencesPresenter instance) {
    AutouploadPreferencesPresenter_MembersInjector.injectManager(
        instance, autoUploadManagerProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectAndroidPermissions(
        instance, androidPermissionsProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectAutoUploadEnabler(
        instance, getAutoUploadEnabler());
    AutouploadPreferencesPresenter_MembersInjector.injectBackupInitializer(
        instance, getBackupFolderHelperTools());
    AutouploadPreferencesPresenter_MembersInjector.injectLocalPclEnqueuer(
        instance, getLocalPclEnqueuer());
    // The module method runs again here, so this launcher is obtained separately from launchers
    // handed to other screens.
    AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(
        instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(
            applicationModule));
    AutouploadPreferencesPresenter_MembersInjector.injectAutoBackupAdvertising(
        instance, autoBackupAdvertisingProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectBackupNotificationManager(
        instance, backupNotificationManagerProvider.get());
    return instance;
  }


  // Every dependency here is a component-wide scoped object.
  private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
    QueueWorkerService_MembersInjector.injectNetworkUtils(
        instance, provideNetworkUtilsProvider.get());
    QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    QueueWorkerService_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    return instance;
  }


  // The folder manager opener and folder helper tools are built for this service; the rest are
  // shared.
  private NotificationIntentHandlingService injectNotificationIntentHandlingService(
      NotificationIntentHandlingService instance) {
    NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(
        instance, backupNotificationManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(
        instance, autoUploadManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(
        instance, getBackupFolderHelperTools());
    return instance;
  }


  // The share network request is built per item from a new REST API builder, while the queue
  // helper and notifications are shared.
  private DownloadItem injectDownloadItem(DownloadItem instance) {
    DownloadItem_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    DownloadItem_MembersInjector.injectExternalShareNetworkRequest(
        instance, getExternalShareNetworkRequest());
    DownloadItem_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    return instance;
  }


  // Member injection fills an existing builder with context, notification managers and a new
  // folder opener.
  private TransferNotificationBuilder injectTransferNotificationBuilder(
      TransferNotificationBuilder instance) {
    TransferNotificationBuilder_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(
        instance, notificationManagerProxyProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    return instance;
  }


  // Both transfers receive the same component-wide OkHttp client.
  private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
    CGateUploadTransfer_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }


  // Mirrors the upload transfer: shared client plus context.
  private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
    CGateDownloadTransfer_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }


  // Builds a whole DeveloperActions graph, then separate developer preferences and app settings
  // preferences, so the module's own preference objects differ from those inside DeveloperActions.
  private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
    AppSettingsModule_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    AppSettingsModule_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
    AppSettingsModule_MembersInjector.injectDeveloperPreferences(
        instance, getDeveloperPreferences());
    AppSettingsModule_MembersInjector.injectAppSettingsPreferences(
        instance, getAppSettingsPreferences());
    AppSettingsModule_MembersInjector.injectCurrentTime(instance, new CurrentTime());
    return instance;
  }


  // Sets shared queue, notifications, account, file notifications and share context, plus a new
  // share request and a new downloader that builds yet another share request.
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadService_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    DownloadService_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    DownloadService_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
    DownloadService_MembersInjector.injectExternalShareContextLookup(instance, externalShareContextProvider.get());
    DownloadService_MembersInjector.injectFileDownloader(instance, getFileDownloaderForExternalOpening());
    return instance;
  }


  // Preferences here are the module-scoped SharedPreferences rather than a wrapper object.
  private GeneralPreferenceFragment injectGeneralPreferenceFragment(
      GeneralPreferenceFragment instance) {
    GeneralPreferenceFragment_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectResourceHelper(
        instance, provideResourceHelperProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(
        instance, getDayAndNightModeHelper());
    return instance;
  }


  // Upselling performer and label builder each build a separate upselling config; the opener and
  // account picker state manager are also per fragment.
  private NavigationDrawerFragment injectNavigationDrawerFragment(
      NavigationDrawerFragment instance) {
    NavigationDrawerFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectFileModule(
        instance, provideFileModuleProvider.get());
    NavigationDrawerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(
        instance, provideCommandExecutorProvider.get());
    NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    NavigationDrawerFragment_MembersInjector.injectUpsellingPerformer(
        instance, getUpsellingPerformer());
    NavigationDrawerFragment_MembersInjector.injectUpsellingLabelBuilder(
        instance, getUpsellingLabelBuilder());
    NavigationDrawerFragment_MembersInjector.injectAccountPickerStateManager(
        instance, getAccountPickerStateManager());
    return instance;
  }


  // Only the account manager is injected.
  private ContentManager injectContentManager(ContentManager instance) {
    ContentManager_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // The detail view model factory builds its own resource repository and EXIF manager; the
  // snackbar, exception helper, expiry decider and labels provider are per fragment too.
  private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
    MediaDetailFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(
        instance, getMediaDetailViewModelFactory());
    MediaDetailFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    MediaDetailFragment_MembersInjector.injectNetworkUtils(
        instance, provideNetworkUtilsProvider.get());
    MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    MediaDetailFragment_MembersInjector.injectShareExpirityDecider(
        instance, new ShareExpirityDecider());
    MediaDetailFragment_MembersInjector.injectShareLabelsProvider(
        instance, getShareLabelsProvider());
    return instance;
  }


  // The same account manager fills both the inherited field and this activity's own field.
  private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AccountInfoActivity_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    AccountInfoActivity_MembersInjector.injectUpsellingPerformer(
        instance, getUpsellingPerformer());
    AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(
        instance, quotaNotificationBuilderProvider.get());
    AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(
            applicationModule));
    AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(
        instance, getUpsellingLabelBuilder());
    AccountInfoActivity_MembersInjector.injectViewModelFactory(
        instance, getAccountInfoActivityViewModelFactory());
    return instance;
  }


  // The module data cleaner touches the scoped timeline, sync, transfer and video stores, and the
  // notification manager combines the shared file notifications with fresh share notifications.
  private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
    DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
    DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
    DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
    return instance;
  }


  // The base preview tracker is set first, then the video-specific fields.
  private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
    MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    return instance;
  }


  // The command executor, advertising and permissions are shared; the folder helper tools are
  // built for this job.
  private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
    MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
    return instance;
  }


  // Base activity account manager first; view model factory, decider and labels provider are new
  // for this activity.
  private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, getShareDetailViewModelFactory());
    ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
    return instance;
  }


  // Each injection builds its own view model factory, exception helper, indicator and opener.
  private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
    InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, getInternalSharesViewModelFactory());
    InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    InternalSharesFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    return instance;
  }


  // Development config is newly built; host API and tracker are shared.
  private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
    AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
    AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Base account manager first, then the tracker.
  private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Only the auto upload manager is injected.
  private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
    AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    return instance;
  }


  // Shared preferences come from the module scope; the upselling config is newly built.
  private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
    UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, getUpsellingConfig());
    return instance;
  }


  // Queue helper and tracker are both shared.
  private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
    DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Performer and label builder each carry their own upselling config; the user info accessor is
  // new.
  private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
    UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, getUpsellingPerformer());
    UploadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, getUpsellingLabelBuilder());
    UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, getUserInfoDbAccessor());
    return instance;
  }


  // Only the tracker is injected.
  private SharesFragment injectSharesFragment(SharesFragment instance) {
    SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Navigation and onboarding are built per fragment; usage monitoring, intent resolver,
  // permissions and the permission-revoked bus are cached objects.
  private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
    SmartDriveFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    SmartDriveFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    SmartDriveFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    SmartDriveFragment_MembersInjector.injectNavigation(instance, getNavigation());
    SmartDriveFragment_MembersInjector.injectUsageMonitoring(instance, usageMonitoringProvider.get());
    SmartDriveFragment_MembersInjector.injectIntentResolver(instance, onlineStorageIntentResolverProvider.get());
    SmartDriveFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
    SmartDriveFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    SmartDriveFragment_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
    return instance;
  }


  // The command provider is shared with DeveloperActions and the public getter; the preferences
  // are new.
  private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
    AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
    AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
    return instance;
  }


  // The PCL configuration is rebuilt per worker from fresh package, developer and app settings
  // objects.
  private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
    DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, getCocosPCLConfiguration());
    DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }


  // Most members are built here per injection: notification manager, push handler, CloudPush,
  // attention manager, migrators, IAP config, permissions migrator, preferences, auto upload
  // feature and documents-provider enabler. The account manager, auto upload manager, tracker and
  // SingleCheck enqueuer are shared.
  private FileModule injectFileModule(FileModule instance) {
    FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    FileModule_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
    FileModule_MembersInjector.injectPushMessageHandler(instance, getPushMessageHandler());
    FileModule_MembersInjector.injectCloudPush(instance, getCloudPush());
    FileModule_MembersInjector.injectAttentionMessagesManager(instance, getAttentionMessagesManager());
    FileModule_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    FileModule_MembersInjector.injectSystemUpdateMigrator(instance, getSystemUpdateMigrator());
    FileModule_MembersInjector.injectCloudIapConfigProvider(instance, getCloudIapConfigProvider());
    FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
    FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, getAndroid11PermissionsMigrator());
    FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
    FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, getAutoUploadModuleFeature());
    FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, getCloudDocumentsProviderEnabler());
    return instance;
  }


  // Context, directories and resource helper are all component-wide objects.
  private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
    FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
    FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
    return instance;
  }


  // Only the account manager is injected.
  private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // Abstract holder tracker first, then a new expiry decider.
  private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    return instance;
  }


  // Only the abstract holder's tracker is set.
  private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }


  // Only the base account manager is injected.
  private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // Only the base account manager is injected.
  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // Only the account manager is injected.
  private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(RemoveAccountConfirmationFragment instance) {
    RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }


  // Autobackup and development configs are new; the account manager, auto upload manager, tracker
  // and host API are shared.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    SettingsFragment_MembersInjector.injectAutobackupConfig(instance, getAutobackupConfig());
    SettingsFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    SettingsFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
    SettingsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    SettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    return instance;
  }


    // The download URL repository and timeline-altered bus are the scoped ones, so previews here
    // share state with other screens.
    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance,
                provideOnlineStorageAccountManagerProvider.get());
        MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance,
                downloadUrlRepositoryProvider.get());
        MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, getResourceRepository());
        MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance,
                timelineAlteredEventBusProvider.get());
        return instance;
    }


    // Builds the largest per-screen graph in this class, including both timeline data sources; the
    // auto upload UI state, account manager, tracker, permissions and host API are shared.
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
        TimelineFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        TimelineFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        TimelineFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        TimelineFragment_MembersInjector
                .injectAndroidPermissions(instance, androidPermissionsProvider.get());
        TimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        TimelineFragment_MembersInjector
                .injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        TimelineFragment_MembersInjector
                .injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
        TimelineFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
        TimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        TimelineFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        TimelineFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        TimelineFragment_MembersInjector
                .injectTimelineViewModelFactoryWrapper(instance, getTimelineViewModelFactoryWrapper());
        TimelineFragment_MembersInjector.injectTimelineMonitoring(instance, getTimelineMonitoring());
        TimelineFragment_MembersInjector.injectPhotoIntentLauncher(instance, getPhotoIntentLauncher());
        return instance;
    }


    // The search view model factory builds fresh repositories and container events per fragment.
    private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        SearchFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        SearchFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SearchFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, getSearchViewModelFactory());
        SearchFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
        SearchFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        SearchFragment_MembersInjector
                .injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        SearchFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }


    // Account manager and tracker are shared.
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // Only the shared rename bus is injected, linking the dialog to every other holder of that
    // bus.
    private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
        ResourceNameDialogFragment_MembersInjector
                .injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
        return instance;
    }


    // Only the inherited account manager is injected.
    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
        AccountStateAwareActivity_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Log store and remote logger config are new per worker.
    private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
        MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, getMonitoringLogStore());
        MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, getRemoteLoggerConfig());
        MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance,
                provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Both migrators are new per receiver.
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(OnModuleAppUpdateReceiver instance) {
        OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, getBackupFoldersMigrator());
        OnModuleAppUpdateReceiver_MembersInjector
                .injectUpsellingConfigMigrator(instance, getUpsellingConfigMigrator());
        return instance;
    }


    // Two separate adapter instances are injected, one per list field.
    private SharingPickerDialogFragment injectSharingPickerDialogFragment(SharingPickerDialogFragment instance) {
        SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance,
                new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, getFileHandler());
        SharingPickerDialogFragment_MembersInjector
                .injectViewModelFactory(instance, getSharingPickerViewModelFactory());
        SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }


    // Config and feedback composer are new; host API, tracker and a launcher from the module
    // complete the fragment.
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
        HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, getFaqConfig());
        HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, getFeedbackMailComposer());
        HelpAndFeedbackFragment_MembersInjector
                .injectCustomTabsLauncher(instance,
                        ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
        return instance;
    }


    // Only the shared FAQ command provider is injected.
    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
        FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
        return instance;
    }


    // Queue helper and auto upload manager are shared.
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(UploadQueueRetryingWorker instance) {
        UploadQueueRetryingWorker_MembersInjector
                .injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        UploadQueueRetryingWorker_MembersInjector
                .injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }


    // Only the auto upload manager is injected.
    private AutoUploadResumingWorker injectAutoUploadResumingWorker(AutoUploadResumingWorker instance) {
        AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }


    // Only the tracker is injected.
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // UI state, queue helper, auto upload manager, account manager and tracker are shared; the
    // icon setter is new.
    private BackupDialog injectBackupDialog(BackupDialog instance) {
        BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        BackupDialog_MembersInjector
                .injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
        BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        BackupDialog_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BackupDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // The icon setter is new per holder, while the auto upload UI state is the shared one.
    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(TimelineSectionWithStatusViewHolder instance) {
        TimelineSectionWithStatusViewHolder_MembersInjector
                .injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
        TimelineSectionWithStatusViewHolder_MembersInjector
                .injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        return instance;
    }


    // The video cache and client are both shared.
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
        VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
        VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }


    // Tracker and account manager are shared.
    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
        SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SortOrderDialog_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // The explorer base injector's fields come first, then the all-files fields; the PCL displayer
    // and action executor are built for this fragment.
    private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        AllFilesFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
        AllFilesFragment_MembersInjector
                .injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
        AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, getPhotoIntentLauncher());
        return instance;
    }


    // Only the explorer base injector's fields are set.
    private TrashFragment injectTrashFragment(TrashFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }


    // Explorer base fields first, then the account manager.
    private TargetOperationFragment injectTargetOperationFragment(TargetOperationFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        TargetOperationFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Explorer base fields first, then a share notifications manager built for this fragment.
    private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance,getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        BrowserFragment_MembersInjector
                .injectShareNotificationsManager(instance, getShareNotificationsManager());
        return instance;
    }


    // The URL constructor and user info repository are new; host API and account manager are
    // shared.
    private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
        ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExternalShareActivity_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
        ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, getUserInfoRepository());
        return instance;
    }


    // Accepts the activity and sets nothing on it.
    @Override
    public void inject(ResourceBrowserActivity resourceBrowserActivity) {
    }


    // Sets nothing; PclDisplayer objects here are built through getPclDisplayer instead.
    @Override
    public void inject(PclDisplayer pclDisplayer) {
    }


    // Sets nothing; preferences objects here come from constructor calls.
    @Override
    public void inject(AppSettingsPreferences appSettingsPreferences) {
    }


    // Sets nothing on the argument.
    @Override
    public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
    }


    // Sets nothing on the argument.
    @Override
    public void inject(NavigationManager navigationManager) {
    }


    // Sets nothing on the bottom sheet.
    @Override
    public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {
    }


    // Sets nothing; the scoped manager is built through its factory.
    @Override
    public void inject(AutoUploadManager autoUploadManager) {
    }


    // Sets nothing; managers are built by getBackupFolderManager.
    @Override
    public void inject(BackupFolderManager backupFolderManager) {
    }


    // Sets nothing; helpers come from getMediaStoreHelper or the factory.
    @Override
    public void inject(MediaStoreHelper mediaStoreHelper) {
    }


    // Sets nothing; the EXIF manager is built by getExifDataManager.
    @Override
    public void inject(ExifDataManager exifDataManager) {
    }


    // Sets nothing on the wrapper.
    @Override
    public void inject(ExoPlayerWrapper exoPlayerWrapper) {
    }


    // Sets nothing; the SingleCheck provider constructs the manager.
    @Override
    public void inject(TransferNotificationManager transferNotificationManager) {
    }


    // Sets nothing on the transferer.
    @Override
    public void inject(TransfererBase transfererBase) {
    }


    // Sets nothing; performers come from getUpsellingPerformer.
    @Override
    public void inject(UpsellingPerformer upsellingPerformer) {
    }


    // The decider and labels provider are both new per holder.
    private ExternalShareListViewHolder injectExternalShareListViewHolder(
            ExternalShareListViewHolder instance) {
        ExternalShareListViewHolder_MembersInjector
                .injectShareExpirityDecider(instance, new ShareExpirityDecider());
        ExternalShareListViewHolder_MembersInjector
                .injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }


    // The view model factory is built per fragment; the account manager and host API are shared.
    private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
        ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance,
                getExternalSharesViewModelFactory());
        ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExternalSharesFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        return instance;
    }


    // Three injectors run from base to subclass: tracker, then expiry decider, then labels
    // provider.
    private InternalShareListViewHolder injectInternalShareListViewHolder(
            InternalShareListViewHolder instance) {
        AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        InternalShareListViewHolder_MembersInjector
                .injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }


    // The URL constructor gets its own session controller.
    private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
            OpenShareInBrowserFragment instance) {
        OpenShareInBrowserFragment_MembersInjector
                .injectShareUrlConstructor(instance, getShareUrlConstructor());
        OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // Only the shared confirmation bus is injected.
    private ConfirmationDialogFragment injectConfirmationDialogFragment(
            ConfirmationDialogFragment instance) {
        ConfirmationDialogFragment_MembersInjector
                .injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
        return instance;
    }


    // The filter view model factory shares the search bus and item database with other timeline
    // screens.
    private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
            TimelineSearchFilterFragment instance) {
        TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance,
                getTimelineSearchFilterViewModelFactory());
        TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // The suggestions view model factory is rebuilt per fragment.
    private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
            TimelineSearchSuggestionsFragment instance) {
        TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance,
                getTimelineSearchSuggestionsViewModelFactory());
        TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // CloudPush is built per fragment with its own push handler chain.
    private NotificationPreferencesFragment injectNotificationPreferencesFragment(
            NotificationPreferencesFragment instance) {
        NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, getCloudPush());
        return instance;
    }


    // Onboarding gets fresh stores; the tracker is shared.
    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
            AttentionMessageOnboardingFragment instance) {
        AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
        AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // Host API and account manager are shared.
    private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
        BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BadCredentialsDialog_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Permissions, finish bus, auto upload manager and tracker are shared; the enabler is built
    // fresh, with its own folder helper tools.
    private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
            AutoUploadLoginWizardStep instance) {
        AutoUploadLoginWizardStep_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AutoUploadLoginWizardStep_MembersInjector
                .injectAndroidPermissions(instance, androidPermissionsProvider.get());
        AutoUploadLoginWizardStep_MembersInjector
                .injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
        AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
        AutoUploadLoginWizardStep_MembersInjector
                .injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        AutoUploadLoginWizardStep_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // Only the view model factory is injected, built per fragment.
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
        OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance,
                getOnboardingViewModelFactory());
        return instance;
    }


    // Only the account manager is injected.
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
        AccountsFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Each receiver injection builds a full DeveloperActions graph.
    private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
            AdbDebugBroadcastReceiver instance) {
        AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
        return instance;
    }


    // The request executor is new; the account manager is shared.
    private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
            ObfuscatedIapUserIdWorker instance) {
        ObfuscatedIapUserIdWorker_MembersInjector
                .injectRequestExecutor(instance, getObfuscatedIapUserIdNetworkExecutor());
        ObfuscatedIapUserIdWorker_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Only the account manager is injected, through the injector's method as named.
    private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
        AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }


    // Pinlock store and snackbar are new; the FileModule is the DoubleCheck-scoped one from the
    // module.
    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
        PinDialogFragment_MembersInjector.injectPinlockStore(instance, getPinlockStore());
        PinDialogFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
        PinDialogFragment_MembersInjector.injectSnackBar(instance, getCloudSnackbar());
        return instance;
    }


    // Only the tracker is injected.
    private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance) {
        SpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // The Uploader is new per worker but built entirely from shared transfer and monitoring
    // objects.
    private UploadWorker injectUploadWorker(UploadWorker instance) {
        UploadWorker_MembersInjector.injectUploader(instance, getUploader());
        UploadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
        UploadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
        return instance;
    }


    // The Downloader is new per worker, sharing the download executor and queue helper.
    private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
        DownloadWorker_MembersInjector.injectDownloader(instance, getDownloader());
        DownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
        DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
        return instance;
    }


    // Network utils are shared; the snackbar is new.
    private InternetConnectionChecker injectInternetConnectionChecker(
            InternetConnectionChecker instance) {
        InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
        InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        return instance;
    }


    private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(
            MalwareInfoDialogFragment instance) {
        // The launcher comes from the module method, called again for this dialog.
        MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
        MalwareInfoDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }


    // Collects module instances before construction; every setter returns this so calls can be
    // chained, and only build creates a component.
    public static final class Builder {
        /**
         * Required: build fails when this is still null.
         */
        private ApplicationModule applicationModule;

        /**
         * Optional; build substitutes a default TrackerModule.
         */
        private TrackerModule trackerModule;

        /**
         * Optional; build substitutes a default SmartDriveModule.
         */
        private SmartDriveModule smartDriveModule;

        /**
         * Optional; build substitutes a default AppMonModule.
         */
        private AppMonModule appMonModule;

        /**
         * Private so the only way to obtain a builder is DaggerLiveApplicationComponent.builder.
         */
        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull throws NullPointerException on null, so an explicit null is rejected
            // here rather than being replaced by a default at build.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder trackerModule(TrackerModule trackerModule) {
            // Rejects null just like the other setters; leaving the setter uncalled is the way to
            // get the default module.
            this.trackerModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
            // Rejects null just like the other setters.
            this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
            return this;
        }

        public Builder appMonModule(AppMonModule appMonModule) {
            // Rejects null just like the other setters.
            this.appMonModule = Preconditions.checkNotNull(appMonModule);
            return this;
        }

        /**
         * Builds one component from the collected modules. For example
         * builder().applicationModule(m).build() leaves the other three null, so each gets a new
         * default, and the constructor receives m plus three fresh modules.
         */
        public LiveApplicationComponent build() {
            // Throws IllegalStateException naming ApplicationModule when it was never set, before
            // any default is filled in.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Missing optional modules are replaced here, so the constructor never sees null
            // modules.
            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            if (smartDriveModule == null) {
                this.smartDriveModule = new SmartDriveModule();
            }
            if (appMonModule == null) {
                this.appMonModule = new AppMonModule();
            }
            // A new component, with new scoped instances, is created on every call.
            return new DaggerLiveApplicationComponent(applicationModule, trackerModule, smartDriveModule, appMonModule);
        }
    }


  // Helpers the component builds on demand; each call returns a new instance wired from the
  // providers above (none of these types is scoped).

  private CloudSnackbar getCloudSnackbar() {
    // Each fragment or helper that asks for a snackbar gets its own, bound to the application
    // context.
    return new CloudSnackbar(provideApplicationContextProvider.get());
  }

  private ExternalShareNetworkRequest getExternalShareNetworkRequest() {
    // Takes a new REST API builder from its unscoped provider for each request object.
    return new ExternalShareNetworkRequest(externalShareRestApiBuilderProvider.get());
  }

  private MediaStoreHelper getMediaStoreHelper() {
    // Used by the upload repository, folder helper tools and backup tracking helper, so each of
    // those has its own media store helper.
    return new MediaStoreHelper(provideApplicationContextProvider.get());
  }

  private SessionController getSessionController() {
    // A session controller is rebuilt for every URL constructor, push executor, quota executor and
    // IAP network executor that asks for one.
    return new SessionController(provideOnlineStorageAccountManagerProvider.get());
  }

  private CloudPushPreferences getCloudPushPreferences() {
    // Builds its own AppSettingsPreferences through the public getter, so push preferences never
    // share that object with their holder.
    return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
  }

  private AutoUploadTrackingHelper getAutoUploadTrackingHelper() {
    // Same inputs as autoUploadTrackingHelperProvider but with a new clock created here.
    return new AutoUploadTrackingHelper(provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(),
        androidPermissionsProvider.get(), new CurrentTime());
  }

  private NavigationStore getNavigationStore() {
    // Used by Navigation and LoginHelper, each with its own store.
    return new NavigationStore(provideApplicationContextProvider.get());
  }

  private MonitoringLogStore getMonitoringLogStore() {
    // Monitoring config and monitoring objects each call this separately, so one monitoring object
    // can hold two log stores.
    return new MonitoringLogStore(provideApplicationContextProvider.get());
  }

  private MonitoringConfig getMonitoringConfig() {
    // Builds a second log store internally via getMonitoringLogStore.
    return new MonitoringConfig(provideApplicationContextProvider.get(), getMonitoringLogStore());
  }

  private DevicePerformanceIndicator getDevicePerformanceIndicator() {
    // A new indicator per explorer, search, timeline and share fragment.
    return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
  }

  private BackupFolderHelperTools getBackupFolderHelperTools() {
    // Combines shared context, sync database, backup notifications and permissions with a new
    // camera folder detector and media store helper.
    return new BackupFolderHelperTools(provideApplicationContextProvider.get(),
        provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(),
        androidPermissionsProvider.get(), new CameraFolderDetector(), getMediaStoreHelper());
  }

  private CloudCoreDataCleaner getCloudCoreDataCleaner() {
    // Built only for ModuleDataCleaner.
    return new CloudCoreDataCleaner(provideApplicationContextProvider.get());
  }

  private FileDownloaderForExternalOpening getFileDownloaderForExternalOpening() {
    // Shares the content resolver, account manager and share context, adding a new network
    // request.
    return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(),
        provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(),
        getExternalShareNetworkRequest());
  }

  private BackupTrackingHelper getBackupTrackingHelper() {
    // Shares account, tracker, tracker store and AppMon's single instance through a new proxy; the
    // media store helper is new.
    return new BackupTrackingHelper(provideOnlineStorageAccountManagerProvider.get(),
        provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(), getMediaStoreHelper(),
        cloudAppMonProxyProvider.get());
  }

  private LoginHelper getLoginHelper() {
    // Host API and account manager are shared; the navigation store is new.
    return new LoginHelper(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(),
        getNavigationStore());
  }

  private FileImportHelper getFileImportHelper() {
    // The outer helper and its properties resolver each receive a separate CurrentTime.
    return new FileImportHelper(new CurrentTime(),
        new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime()));
  }

  private ExceptionHelper getExceptionHelper() {
    // Each exception helper gets its own snackbar, plus the shared account manager and host API.
    return new ExceptionHelper(getCloudSnackbar(), provideOnlineStorageAccountManagerProvider.get(),
        provideHostApiProvider.get());
  }
}
