package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the live app: it holds the modules passed in through the Builder and a
 * Provider per shared dependency, and fills the injected members of each screen, worker and helper
 * listed below.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Kept as a field because MalwareInfoDialogFragment calls the module's launcher method
     * directly on every injection instead of going through a Provider.
     */
    private final ApplicationModule applicationModule;

    private final SmartDriveModule smartDriveModule;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    /**
     * This and the other inject overrides down to UpsellingPerformer have empty bodies, so calling
     * them leaves the passed object as it was.
     */
    @Override
    public void inject(ResourceBrowserActivity resourceBrowserActivity) {
    }

    @Override
    public void inject(PclDisplayer pclDisplayer) {
    }

    @Override
    public void inject(AppSettingsPreferences appSettingsPreferences) {
    }

    @Override
    public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
    }

    @Override
    public void inject(NavigationManager navigationManager) {
    }

    @Override
    public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {
    }

    @Override
    public void inject(AutoUploadManager autoUploadManager) {
    }

    @Override
    public void inject(BackupFolderManager backupFolderManager) {
    }

    @Override
    public void inject(MediaStoreHelper mediaStoreHelper) {
    }

    @Override
    public void inject(ExifDataManager exifDataManager) {
    }

    @Override
    public void inject(ExoPlayerWrapper exoPlayerWrapper) {
    }

    @Override
    public void inject(TransferNotificationManager transferNotificationManager) {
    }

    @Override
    public void inject(TransfererBase transfererBase) {
    }

    @Override
    public void inject(UpsellingPerformer upsellingPerformer) {
    }

    /**
     * Fills the members of an external share list row and returns the same instance, so callers
     * can inject and use it in one expression.
     */
    private ExternalShareListViewHolder injectExternalShareListViewHolder(
            ExternalShareListViewHolder instance) {
        // A new ShareExpirityDecider is built for every row injected; rows never share one through
        // this method.
        ExternalShareListViewHolder_MembersInjector
                .injectShareExpirityDecider(instance, new ShareExpirityDecider());
        ExternalShareListViewHolder_MembersInjector
                .injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    /**
     * Account manager and host API come from Providers, so each injection calls get() again;
     * whether that yields the same object depends on how those Providers were built.
     */
    private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
        ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance,
                getExternalSharesViewModelFactory());
        ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExternalSharesFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        return instance;
    }

    /**
     * Members are set from the most general type to the most specific: AbstractResourceViewHolder
     * first, then ResourceViewHolder, then the internal share row itself.
     */
    private InternalShareListViewHolder injectInternalShareListViewHolder(
            InternalShareListViewHolder instance) {
        AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        // As with external rows, each holder gets its own ShareExpirityDecider.
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        InternalShareListViewHolder_MembersInjector
                .injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
            OpenShareInBrowserFragment instance) {
        OpenShareInBrowserFragment_MembersInjector
                .injectShareUrlConstructor(instance, getShareUrlConstructor());
        OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * The fragment receives the event bus from confirmationDialogEventBusProvider, the same
     * Provider the component uses wherever it hands out that bus.
     */
    private ConfirmationDialogFragment injectConfirmationDialogFragment(
            ConfirmationDialogFragment instance) {
        ConfirmationDialogFragment_MembersInjector
                .injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
        return instance;
    }

    private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
            TimelineSearchFilterFragment instance) {
        TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance,
                getTimelineSearchFilterViewModelFactory());
        TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
            TimelineSearchSuggestionsFragment instance) {
        TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance,
                getTimelineSearchSuggestionsViewModelFactory());
        TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private NotificationPreferencesFragment injectNotificationPreferencesFragment(
            NotificationPreferencesFragment instance) {
        NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, getCloudPush());
        return instance;
    }

    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
            AttentionMessageOnboardingFragment instance) {
        AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
        AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Sets the host API and the account manager, the same two Providers ExternalSharesFragment
     * draws on.
     */
    private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
        BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BadCredentialsDialog_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * The wizard step gets the application Context from provideApplicationContextProvider, not an
     * Activity.
     */
    private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
            AutoUploadLoginWizardStep instance) {
        // Six members are set here; all but the auto-upload enabler come from Providers, and the
        // enabler comes from a helper method called on each injection.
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

    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
        OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance,
                getOnboardingViewModelFactory());
        return instance;
    }

    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
        AccountsFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
            AdbDebugBroadcastReceiver instance) {
        AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
        return instance;
    }

    /**
     * The worker gets a request executor and the account manager; both are set before the instance
     * is returned, so nothing sees the worker half filled.
     */
    private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
            ObfuscatedIapUserIdWorker instance) {
        ObfuscatedIapUserIdWorker_MembersInjector
                .injectRequestExecutor(instance, getObfuscatedIapUserIdNetworkExecutor());
        ObfuscatedIapUserIdWorker_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
        AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * The snackbar comes from getCloudSnackbar(), the same helper InternetConnectionChecker uses,
     * called again for each injection.
     */
    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
        PinDialogFragment_MembersInjector.injectPinlockStore(instance, getPinlockStore());
        PinDialogFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
        PinDialogFragment_MembersInjector.injectSnackBar(instance, getCloudSnackbar());
        return instance;
    }

    private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance) {
        SpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Upload and download workers are filled the same way: their own transfer object plus the
     * shared file notification manager and notification proxy Providers.
     */
    private UploadWorker injectUploadWorker(UploadWorker instance) {
        UploadWorker_MembersInjector.injectUploader(instance, getUploader());
        UploadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
        UploadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
        return instance;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
        DownloadWorker_MembersInjector.injectDownloader(instance, getDownloader());
        DownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
        DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
        return instance;
    }

    private InternetConnectionChecker injectInternetConnectionChecker(
            InternetConnectionChecker instance) {
        InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
        InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        return instance;
    }

    private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(
            MalwareInfoDialogFragment instance) {
        // The launcher is taken straight from the module method each time this fragment is
        // injected, with no Provider caching in between.
        MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
        MalwareInfoDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Collects the modules for the component. Only ApplicationModule must be set; the other three
     * fall back to fresh default instances in build().
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private TrackerModule trackerModule;

        private SmartDriveModule smartDriveModule;

        private AppMonModule appMonModule;

        /**
         * Private, so instances come only from inside this class.
         */
        private Builder() {
        }

        /**
         * Passing null throws NullPointerException here at once, not later in build(). Calling a
         * setter twice keeps the last module passed.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder trackerModule(TrackerModule trackerModule) {
            this.trackerModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
            this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
            return this;
        }

        public Builder appMonModule(AppMonModule appMonModule) {
            this.appMonModule = Preconditions.checkNotNull(appMonModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationModule was never set. The defaults are
         * written back into the builder fields, so a second build() on the same builder reuses the
         * same default TrackerModule, SmartDriveModule and AppMonModule objects as the first.
         */
        public LiveApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // TrackerModule, SmartDriveModule and AppMonModule are built with no arguments when
            // the caller did not supply them.
            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            if (smartDriveModule == null) {
                this.smartDriveModule = new SmartDriveModule();
            }
            if (appMonModule == null) {
                this.appMonModule = new AppMonModule();
            }
            // Module order here must match the component constructor's parameters: application,
            // tracker, smart drive, app monitoring.
            return new DaggerLiveApplicationComponent(applicationModule, trackerModule, smartDriveModule, appMonModule);
        }
    }
}
