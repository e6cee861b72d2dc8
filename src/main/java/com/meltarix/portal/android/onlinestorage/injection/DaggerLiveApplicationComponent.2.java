package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.RemoteLoggerConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineRawDataToInfoConverter;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component for the live application. Its factory-style getters build view models,
 * stores, monitoring and PCL helpers from the shared providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  // Whether get() on these fields returns one shared object or a new one each time depends on the
  // scope of the binding behind each Provider, not on this class. Code here must not hold on to an
  // instance expecting another caller to see the same one unless that binding is scoped.
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<TimelineStoreProvider> timelineStoreProvider;

  private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<TransferHelper> transferHelperProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  // The module is kept so that bindings without a Provider field can be built by calling the
  // module's static factory method directly. Those values are therefore made again on every call
  // of the getter that needs them.
  private final ApplicationModule applicationModule;

  private final SmartDriveModule smartDriveModule;

  // A new migrator is made per call. The auto upload manager, tracker, time tracker and
  // permissions come from providers, while the tracking helper is made fresh here.
  private Android11PermissionsMigrator getAndroid11PermissionsMigrator() {
    return new Android11PermissionsMigrator(
        autoUploadManagerProvider.get(),
        provideTrackerHelperProvider.get(),
        timeTrackerProvider.get(),
        androidPermissionsProvider.get(),
        getAutoUploadTrackingHelper()
    );
  }

  private AutoUploadStore getAutoUploadStore() {
    return new AutoUploadStore(
        provideApplicationContextProvider.get()
    );
  }

  // Both the AutoUploadStore and the CurrentTime passed in are new per call. Two features built by
  // separate calls do not share a store object.
  private AutoUploadModuleFeature getAutoUploadModuleFeature() {
    return new AutoUploadModuleFeature(
        autoUploadManagerProvider.get(),
        getAutoUploadStore(),
        new CurrentTime()
    );
  }

  private PinlockStore getPinlockStore() {
    return new PinlockStore(
        provideApplicationContextProvider.get()
    );
  }

  // The PinlockStore is built fresh for this enabler and is not reused by other getters.
  private CloudDocumentsProviderEnabler getCloudDocumentsProviderEnabler() {
    return new CloudDocumentsProviderEnabler(
        provideApplicationContextProvider.get(),
        getPinlockStore()
    );
  }

  private AutobackupConfig getAutobackupConfig() {
    return new AutobackupConfig(
        provideApplicationContextProvider.get(),
        getDeveloperPreferences()
    );
  }

  private Navigation getNavigation() {
    return new Navigation(
        getNavigationStore()
    );
  }

  private Onboarding getOnboarding() {
    return new Onboarding(
        getOnboardingStore(),
        getAttentionMessageStore()
    );
  }

  private InternalSharesViewModelFactory getInternalSharesViewModelFactory() {
    return new InternalSharesViewModelFactory(
        provideApplicationContextProvider.get(),
        provideOnlineStorageAccountManagerProvider.get(),
        confirmationDialogEventBusProvider.get(),
        resourceOpenerDeciderProvider.get()
    );
  }

  private PclDisplayer getPclDisplayer() {
    return new PclDisplayer(
        providePCLProvider.get(),
        provideHostApiProvider.get()
    );
  }

  private PclIapActionExecutor getPclIapActionExecutor() {
    return new PclIapActionExecutor(
        getUpsellingPerformer()
    );
  }

  // This executor and the one inside LocalPclValidator each get their own PclIapActionExecutor
  // from separate getPclIapActionExecutor calls. The two never share one instance.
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

  private LocalPclValidator getLocalPclValidator() {
    return new LocalPclValidator(
        getPclIapActionExecutor()
    );
  }

  // A new CloudPclProvider, with a new LocalPclValidator, is made per call. The timeline wrapper
  // and ResourceListPclHelper therefore each hold their own, sharing only what providePCLProvider
  // returns.
  private CloudPclProvider getCloudPclProvider() {
    return new CloudPclProvider(
        providePCLProvider.get(),
        getLocalPclValidator()
    );
  }

  // The EventBusToRxJavaConverter is new for each ContainerEvents. Separate ContainerEvents
  // objects can only reach each other through the event buses their providers return.
  private ContainerEvents getContainerEvents() {
    return new ContainerEvents(
        provideApplicationContextProvider.get(),
        resourceNameDialogEventBusProvider.get(),
        new EventBusToRxJavaConverter(),
        timelineAlteredEventBusProvider.get(),
        confirmationDialogEventBusProvider.get()
    );
  }

  private SearchRepository getSearchRepository() {
    return new SearchRepository(
        provideOnlineStorageAccountManagerProvider.get(),
        new DailyAggregationResponseConverter()
    );
  }

  private Installation getInstallation() {
    return new Installation(
        getAppSettingsPreferences()
    );
  }

  private MonitoringContextProvider getMonitoringContextProvider() {
    return new MonitoringContextProvider(
        getPackageInformation(),
        getInstallation()
    );
  }

  // Every call builds a new monitoring object with its own MonitoringContextProvider and
  // Installation. Example: getTimelineViewModelFactoryWrapper ends up creating three
  // TimelineInconsistencyMonitoring instances. One comes from the persisted source's detector, and
  // two come from the memory source's detector and its direct argument.
  private TimelineInconsistencyMonitoring getTimelineInconsistencyMonitoring() {
    return new TimelineInconsistencyMonitoring(
        provideApplicationContextProvider.get(),
        getMonitoringContextProvider(),
        getMonitoringConfig(),
        getMonitoringLogStore()
    );
  }

  // Wraps a freshly built monitoring object, so each detector reports through its own
  // TimelineInconsistencyMonitoring.
  private NetworkResponseInconsistencyDetector getNetworkResponseInconsistencyDetector() {
    return new NetworkResponseInconsistencyDetector(
        getTimelineInconsistencyMonitoring()
    );
  }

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

  // The detector and the direct monitoring argument here are two separate
  // TimelineInconsistencyMonitoring instances. This source also gets its own SearchRepository, not
  // the one held by the persisted source. Per-instance state is not shared between the two data
  // sources.
  private TimelineMemoryDataSource getTimelineMemoryDataSource() {
    return new TimelineMemoryDataSource(
        getNetworkResponseInconsistencyDetector(),
        getSearchRepository(),
        new DailyAggregationConverter(),
        getTimelineInconsistencyMonitoring()
    );
  }

  // Each call yields a distinct SpotlightManager. The timeline, explorer and suggestions factories
  // each get their own, sharing only the account manager and whatever the stores and repositories
  // behind them share.
  private SpotlightManager getSpotlightManager() {
    return new SpotlightManager(
        getSpotlightStore(),
        provideOnlineStorageAccountManagerProvider.get(),
        getUserInfoRepository()
    );
  }

  // All eleven dependencies are resolved at the moment of this call. The wrapper's
  // ContainerEvents, SpotlightManager and both timeline data sources are new objects that no other
  // factory holds. It builds two SearchRepository instances, one per data source.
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

  private TimelineRawDataToInfoConverter getTimelineRawDataToInfoConverter() {
    return new TimelineRawDataToInfoConverter(
        provideNetworkUtilsProvider.get()
    );
  }

  // Shares the loading time tracker from its provider with TimelinePersistedDataSource. That is
  // the only timeline-timing object the two can have in common, and only if that binding returns
  // one instance.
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

  private SearchViewModelFactory getSearchViewModelFactory() {
    return new SearchViewModelFactory(
        getSearchRepository(),
        getResourceRepository(),
        transferHelperProvider.get(),
        getContainerEvents(),
        resourceOpenerDeciderProvider.get()
    );
  }

  // The header provider is made by a static module call on each invocation, reading the
  // application context from its provider every time.
  private HeaderProvider getHeaderProvider() {
    return SmartDriveModule_ProvideHeaderProviderFactory.provideHeaderProvider(smartDriveModule, provideApplicationContextProvider.get());
  }

  private RemoteLoggerConfig getRemoteLoggerConfig() {
    return new RemoteLoggerConfig(
        getPackageInformation(),
        getHeaderProvider()
    );
  }

  private UpsellingConfigMigrator getUpsellingConfigMigrator() {
    return new UpsellingConfigMigrator(
        getUpsellingConfig()
    );
  }

  private FileHandler getFileHandler() {
    return new FileHandler(
        provideOnlineStorageAccountManagerProvider.get()
    );
  }

  private ExportedActivitiesRetriever getExportedActivitiesRetriever() {
    return new ExportedActivitiesRetriever(
        provideApplicationContextProvider.get()
    );
  }

  private SharingPickerStore getSharingPickerStore() {
    return new SharingPickerStore(
        provideApplicationContextProvider.get()
    );
  }

  private CompatibleApps getCompatibleApps() {
    return new CompatibleApps(
        getExportedActivitiesRetriever(),
        getSharingPickerStore()
    );
  }

  // ShareExpirityDecider is constructed inline here and in getExternalSharesViewModelFactory, so
  // the two factories never hold the same decider.
  private SharingPickerViewModelFactory getSharingPickerViewModelFactory() {
    return new SharingPickerViewModelFactory(
        getCompatibleApps(),
        getShareUrlConstructor(),
        new ShareExpirityDecider(),
        getSharesRepository(),
        provideTrackerHelperProvider.get()
    );
  }

  private FaqConfig getFaqConfig() {
    return new FaqConfig(
        provideApplicationContextProvider.get()
    );
  }

  private FeedbackMailComposer getFeedbackMailComposer() {
    return new FeedbackMailComposer(
        provideApplicationContextProvider.get(),
        provideHostApiProvider.get(),
        autoUploadManagerProvider.get(),
        provideOnlineStorageAccountManagerProvider.get()
    );
  }

  private ContentObserverToRxJavaConverter getContentObserverToRxJavaConverter() {
    return new ContentObserverToRxJavaConverter(
        provideApplicationContextProvider.get()
    );
  }

  // The sorter and content observer converter are new for each repository. The account manager and
  // resource helper come from providers.
  private ExplorerRepository getExplorerRepository() {
    return new ExplorerRepository(
        provideOnlineStorageAccountManagerProvider.get(),
        provideResourceHelperProvider.get(),
        getContentObserverToRxJavaConverter(),
        new ResourceListSorter()
    );
  }

  private ResourceListPclHelper getResourceListPclHelper() {
    return new ResourceListPclHelper(
        getCloudPclProvider()
    );
  }

  private SendTextIntentHelper getSendTextIntentHelper() {
    return new SendTextIntentHelper(
        provideApplicationContextProvider.get(),
        new CurrentTime()
    );
  }

  // Arguments are passed positionally, so their order must follow the ExplorerViewModelFactory
  // constructor exactly. Several of them share a type family with their neighbours, such as
  // providers and helpers. Swapping two of the same type would compile and pass the wrong object.
  private ExplorerViewModelFactory getExplorerViewModelFactory() {
    return new ExplorerViewModelFactory(
        getExplorerRepository(),
        provideOnlineStorageAccountManagerProvider.get(),
        getContainerEvents(),
        getDevicePerformanceIndicator(),
        new FolderContentStateMachine(),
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

  // The external share bus comes from a provider. Its converter is new here, so this factory
  // listens only to events posted on that bus instance.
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

  private TimelineSearchFilterViewModelFactory getTimelineSearchFilterViewModelFactory() {
    return new TimelineSearchFilterViewModelFactory(
        provideOnlineStorageAccountManagerProvider.get(),
        timelineSearchEventBusProvider.get(),
        timelineItemDatabaseProvider.get(),
        provideTrackerHelperProvider.get()
    );
  }

  private SuggestionsExtension getSuggestionsExtension() {
    return new SuggestionsExtension(
        provideApplicationContextProvider.get()
    );
  }

  private SuggestionsHistoryProvider getSuggestionsHistoryProvider() {
    return new SuggestionsHistoryProvider(
        provideApplicationContextProvider.get()
    );
  }

  // Merger and uniquifier are new, stateless-looking inline constructions owned only by this
  // cleaner.
  private SuggestionsListCleaner getSuggestionsListCleaner() {
    return new SuggestionsListCleaner(
        new SuggestionsMerger(),
        new SuggestionsNameUniquifier()
    );
  }

  // Gets a SpotlightManager separate from the explorer's and the timeline's.
  private TimelineSearchSuggestionsViewModelFactory getTimelineSearchSuggestionsViewModelFactory() {
    return new TimelineSearchSuggestionsViewModelFactory(
        provideOnlineStorageAccountManagerProvider.get(),
        getSuggestionsExtension(),
        getSuggestionsHistoryProvider(),
        getSpotlightManager(),
        getSuggestionsListCleaner()
    );
  }

  private OnboardingViewModelFactory getOnboardingViewModelFactory() {
    return new OnboardingViewModelFactory(
        provideApplicationContextProvider.get(),
        provideHostApiProvider.get(),
        getLocalPclEnqueuer()
    );
  }

  // Each executor is new, but it uses the OkHttpClient returned by the provider. Any connection
  // pooling therefore follows that binding's scope.
  private ObfuscatedIapUserIdNetworkExecutor getObfuscatedIapUserIdNetworkExecutor() {
    return new ObfuscatedIapUserIdNetworkExecutor(
        provideApplicationContextProvider.get(),
        provideOkHttpClientProvider.get(),
        getSessionController()
    );
  }
}
