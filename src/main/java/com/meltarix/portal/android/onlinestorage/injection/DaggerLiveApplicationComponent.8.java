package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component of the live application. Its private helpers inject members into
 * UI, worker, receiver and activity classes, using the providers and getters of the component.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * This module instance is kept for a binding that is called directly rather than through a
     * Provider field: the launcher in injectHelpAndFeedbackFragment.
     */
    private final ApplicationModule applicationModule;

    /**
     * The Provider fields have no initializer, so they are null until assigned. An inject method
     * called before then throws a NullPointerException on get(). Each get() goes back to the
     * provider, and whether it returns one shared object or a new one depends on its binding, not
     * on this class.
     */
    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Every inject method sets members on the given instance and returns that same instance, so a
     * caller can create and inject in one expression.
     */
    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
        // AccountStateAwareActivity members are injected before MediaBrowserActivity's own
        // members, because JSR-330 requires a supertype's members to be injected before a
        // subtype's. Keep this call ahead of the subclass calls so that order holds.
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

    /**
     * The timeline screen needs the widest set of members. Some come from Provider fields and the
     * rest from this component's getter methods, and each is fetched separately on every call.
     */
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

    /**
     * The search fragment gets roughly the timeline's set minus the timeline-only members such as
     * the PCL and auto-upload ones, plus a search view model factory.
     */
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

    /**
     * This activity needs only the account manager and the tracker.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * The dialog's only member is the event bus taken from its provider.
     */
    private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
        ResourceNameDialogFragment_MembersInjector
                .injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
        return instance;
    }

    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
        // This activity gets only the account manager declared on AccountStateAwareActivity,
        // through the supertype's injector.
        AccountStateAwareActivity_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * The monitoring worker receives its log store, its remote logger config and the account
     * manager here, before it is returned to the caller.
     */
    private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
        MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, getMonitoringLogStore());
        MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, getRemoteLoggerConfig());
        MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance,
                provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * The receiver gets two migrators, the backup folders one and the upselling config one, each
     * obtained from a getter on every injection.
     */
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(OnModuleAppUpdateReceiver instance) {
        OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, getBackupFoldersMigrator());
        OnModuleAppUpdateReceiver_MembersInjector
                .injectUpsellingConfigMigrator(instance, getUpsellingConfigMigrator());
        return instance;
    }

    private SharingPickerDialogFragment injectSharingPickerDialogFragment(SharingPickerDialogFragment instance) {
        // Two separate adapters are created, one for each list. Passing a single object to both
        // calls would make the two lists share one adapter's state.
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

    /**
     * Apart from the launcher, the help screen's members come from getters or Provider fields.
     */
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
        HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, getFaqConfig());
        HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, getFeedbackMailComposer());
        // The launcher comes from calling the module's factory method with applicationModule on
        // every injection. No Provider field holds it.
        HelpAndFeedbackFragment_MembersInjector
                .injectCustomTabsLauncher(instance,
                        ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
        return instance;
    }

    /**
     * The worker's only member is the command provider taken from faqCommandProvider.
     */
    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
        FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
        return instance;
    }

    /**
     * The retrying worker gets both the transfer queue helper and the auto-upload manager, and
     * both are fetched from their providers on every injection.
     */
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(UploadQueueRetryingWorker instance) {
        UploadQueueRetryingWorker_MembersInjector
                .injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        UploadQueueRetryingWorker_MembersInjector
                .injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * The resuming worker needs only the auto-upload manager.
     */
    private AutoUploadResumingWorker injectAutoUploadResumingWorker(AutoUploadResumingWorker instance) {
        AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * Onboarding needs only the tracker.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * The backup dialog combines the auto-upload state, manager and queue helper with account and
     * tracking members.
     */
    private BackupDialog injectBackupDialog(BackupDialog instance) {
        BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        BackupDialog_MembersInjector
                .injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        // A new icon setter is created on every injection rather than taken from a provider, so
        // each dialog gets its own.
        BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
        BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        BackupDialog_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BackupDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(TimelineSectionWithStatusViewHolder instance) {
        // Each view holder likewise gets a new icon setter of its own, while the UI state below
        // comes from the provider field.
        TimelineSectionWithStatusViewHolder_MembersInjector
                .injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
        TimelineSectionWithStatusViewHolder_MembersInjector
                .injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        return instance;
    }

    /**
     * The video player gets the video cache provider and an OkHttpClient, and both come from their
     * Provider fields.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
        VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
        VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }

    /**
     * The sort order dialog gets the tracker and the account manager.
     */
    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
        SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SortOrderDialog_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
        // The ExplorerFragment supertype members come first. The same six calls appear in the same
        // order in every explorer subtype method below, and only after them are the subtype's own
        // members set.
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        // These three members belong to AllFilesFragment itself, so they follow all six supertype
        // calls.
        AllFilesFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
        AllFilesFragment_MembersInjector
                .injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
        AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, getPhotoIntentLauncher());
        return instance;
    }

    /**
     * TrashFragment gets no members of its own, only the six shared ExplorerFragment members.
     */
    private TrashFragment injectTrashFragment(TrashFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    private TargetOperationFragment injectTargetOperationFragment(TargetOperationFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        // Of the explorer subtypes, only this one also gets the account manager, and it is set
        // after the shared supertype members.
        TargetOperationFragment_MembersInjector
                .injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
        ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance,getExplorerViewModelFactory());
        ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        // This is the one BrowserFragment-specific member, set after the six shared supertype
        // members.
        BrowserFragment_MembersInjector
                .injectShareNotificationsManager(instance, getShareNotificationsManager());
        return instance;
    }

    /**
     * The external share activity gets the host API, the account manager, a share URL constructor
     * and a user info repository.
     */
    private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
        ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        ExternalShareActivity_MembersInjector
                .injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
        ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, getUserInfoRepository());
        return instance;
    }

}
