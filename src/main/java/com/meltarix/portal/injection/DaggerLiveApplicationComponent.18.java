package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Object graph for the live application. Each private inject helper fills the fields of an
 * instance that already exists and returns that same instance. Values come from the Provider
 * fields, the get helpers, or a direct new.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private final ApplicationModule applicationModule;

  /**
   * Each field below is a Provider. Every get() call asks it for a value at the moment an instance
   * is injected. Whether that value is shared or freshly built depends on how the provider was set
   * up.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<AccountRemover> accountRemoverProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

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
}
