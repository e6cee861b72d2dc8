/*
 * Lists the provide methods of an application-level dependency module. Each returns one shared
 * object, from the application and its Context through preferences, databases and repositories to
 * ad, tracking and mail-list helpers, and its parameters name the objects it is built from. Read
 * together, the signatures fix a build order: Preferences feeds PayMailManager, which joins
 * FeatureManager in FeatureManagerModuleAdapter, and that adapter plus dozens of repositories and
 * helpers then feed provideMailListModuleAdapter. Database-backed methods, and many mail-list
 * inputs, take their dependency wrapped in Lazy, so it need not exist before its first use.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Parameters list what each returned object is built from, so a caller must obtain those objects
 * first; this creates an order among the methods rather than letting them run independently.
 */
public interface ApplicationModuleInterface {

    /**
     * Provides a Context object.
     *
     * @return the Context instance of current application.
     */
    android.content.Context provideApplicationContext();

    /**
     * The IsInstrumentationTest annotation labels this boolean, which otherwise has nothing in its
     * type to tell it apart from any other boolean result.
     */
    @IsInstrumentationTest
    boolean provideIsInstrumentationTest();

    Application provideApplication();

    /**
     * Takes its Context as a parameter instead of calling provideApplicationContext, so the caller
     * decides which Context the SharedPreferences are obtained through.
     */
    SharedPreferences provideTrafficControlSharedPreferences(android.content.Context context);

    CriteoProductMediaHelper provideCriteoProductMediaHelper();

    /**
     * Provides Preferences.
     *
     * @return the Preferences object.
     */
    Preferences providePreferences(MailApplication mailApplication);

    AccountManager provideAccountManager();

    ExecutorService provideExecutorService();

    /**
     * The CrashManager built here from MailApplication and CrashTrackingConfigBlock is later
     * passed directly, not lazily, into provideMailListModuleAdapter.
     */
    CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock);

    RxCommandExecutor provideCommandExecutor();

    /**
     * FeatureManager is derived from a FeatureProvider and in turn becomes an input of
     * provideFeatureManagerModuleAdapter, so the provider must be available before either.
     */
    FeatureManager provideFeatureManager(FeatureProvider featureProvider);

    /**
     * Needed in its own type, not just as Application, because providePreferences and
     * provideCrashReporter both declare a MailApplication parameter.
     */
    MailApplication provideMailApplication();

    /**
     * Needs a VirtualFolderQueryProvider; the MailProviderClient it returns is reused by
     * provideLauncherBadge and provideMailRepository, so it has to exist before either of them.
     */
    MailProviderClient provideMailProviderClient(android.content.Context context, VirtualFolderQueryProvider virtualFolderQueryProvider);

    /**
     * Built from Context and Preferences, so Preferences comes first; the result is consumed both
     * by provideFeatureManagerModuleAdapter and directly by provideMailListModuleAdapter.
     */
    PayMailManager providePayMailManager(android.content.Context context, Preferences preferences);

    PclHandler providePclHandler();

    /**
     * Combines Preferences, FeatureManager and PayMailManager into one adapter, which is then
     * passed as the last argument of provideMailListModuleAdapter.
     */
    FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(Preferences preferences,
        FeatureManager featureManager, PayMailManager payMailManager);

    /**
     * Combines the MailProviderClient with Preferences and a Context, so it depends on
     * provideMailProviderClient having produced its client first.
     */
    LauncherBadge provideLauncherBadge(android.content.Context context, MailProviderClient mailProviderClient,
        Preferences preferences);

    /**
     * Bundles three config blocks into one adapter; unlike FeatureManagerModuleAdapter, its result
     * is not among the parameters of provideMailListModuleAdapter here.
     */
    CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
                                                                      AdvertisementConfigBlock advertisementConfigBlock,
                                                                      OneInboxTextConfigBlock oneInboxTextConfigBlock);

    CustomTabsLauncher provideCustomTabsLauncher();

    TimeHelper provideTimeHelper();

    AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler();

    DisplayMetrics provideDisplayMetrics(android.content.Context context);

    PCLProvider providePCLProvider(android.content.Context context);


    /**
     * Context here is the same android.content.Context type that other methods spell out in full;
     * the matching factory feeds it from an application-context Provider on every call.
     */
    AccountPickerStateManager provideAccountPickerStateManager(Context context);

    InboxAdRoomDatabase provideInboxAdRoomDatabase();

    /**
     * Supplied with no parameters, like provideInboxAdRoomDatabase, so at this level the dao is
     * not derived from a database argument.
     */
    InboxAdDao provideInboxAdDao();

    /**
     * Receives MailDatabase as a Lazy, so the repository can be created before the database is
     * built; provideRoomMailDatabase is the plain, non-lazy source of that database.
     */
    FolderRepository provideFolderRepository(android.content.Context context, Lazy<MailDatabase> mailDatabase);

    /**
     * Has the widest input set among the repositories: database access stays Lazy, while the
     * network executor, key import, IO dispatcher and tracking plugin arrive already resolved, and
     * its factory resolves all of those on each call.
     */
    AttachmentRepository provideAttachmentRepository(android.content.Context context, Lazy<MailDatabase> mailDatabase,
        MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
        MailViewAttachmentNetworkExecutor attachmentNetworkExecutor, PgpKeyImport pgpKeyImport,
        CoroutineDispatcher ioDispatcher, TrackingModulePlugin trackerModulePlugin);

    /**
     * Takes the same inputs as provideFolderRepository; both results are merged afterwards by
     * provideFolderHelperWrapper.
     */
    VirtualFolderRepository provideVirtualFolderRepository(android.content.Context context, Lazy<MailDatabase> mailDatabase);

    /**
     * Needs both repositories already built, so it comes after provideFolderRepository and
     * provideVirtualFolderRepository; provideMailListModuleAdapter then takes this wrapper
     * alongside the folder repository itself.
     */
    FolderHelperWrapper provideFolderHelperWrapper(FolderRepository folderRepository,
                                                   VirtualFolderRepository virtualFolderRepository);

    /**
     * Its factory null-checks the returned dispatcher, so an implementation returning null here
     * makes the lookup fail with a NullPointerException.
     */
    CoroutineDispatcher provideBackgroundDispatcher();

    DavSyncInitializer provideDavSyncInitializer(android.content.Context context);

    /**
     * Mixes a Lazy database with an eagerly supplied MailProviderClient: the client must exist
     * before the repository, while the database may be created later.
     */
    MailRepository provideMailRepository(Context context, Lazy<MailDatabase> mailDatabase,
                                         MailProviderClient mailProviderClient);

    /**
     * The MailDatabase that the Lazy parameters of the repository methods and of
     * provideMailListModuleAdapter wrap; it takes no inputs of its own.
     */
    MailDatabase provideRoomMailDatabase();

    /**
     * Provide Mail list module adapter to the Mail list module.
     *
     * @return configuration for the mail list module i.e. implementations for the provided interfaces.
     */
    MailListModuleAdapter provideMailListModuleAdapter(Lazy<MailDatabase> mailDatabase, Lazy<InboxAdRoomDatabase> inboxAdRoomDatabaseLazy,
                                                       Lazy<InboxAdsRepository> inboxAdsRepositoryLazy, Lazy<DraftRepo> draftRepoLazy,
                                                       Lazy<OutboxRepo> outboxRepoLazy, FolderRepository folderRepository,
                                                       Lazy<TrustedDialogRepo> trustedDialogRepoLazy,
                                                       Lazy<OneInboxMailListRepo> oneInboxMailListRepoLazy,
                                                       Lazy<MailModuleTracker> mailModuleTrackerLazy,
                                                       FolderHelperWrapper folderHelperWrapper,
                                                       Lazy<MailRefresherProvider> mailRefresherProviderLazy,
                                                       Preferences preferences, Lazy<MailListActionProvider> mailListActionProviderLazy,
                                                       DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
                                                       MailComposeStarter mailComposeStarter,
                                                       ConnectivityManagerWrapper connectivityManagerWrapper, Context context,
                                                       InboxAdPreferences inboxAdPreferences, Lazy<IapWrapper> iapWrapperLazy,
                                                       CrashManager crashManager,
                                                       Lazy<InboxAdTrackerHelper> inboxAdTrackerHelperLazy,
                                                       PersistentCommandEnqueuer persistentCommandEnqueuer, PayMailManager payMailManager,
                                                       GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
                                                       InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController,
                                                       FolderLastVisitDateUpdater folderLastVisitDateUpdater,
                                                       InAppRatingManager inAppRatingManager,
                                                       Lazy<MailPclMessageProvider> messagePclMessageHelperLazy,
                                                       Lazy<ActionModeMenuActions> actionModeMenuActionsLazy,
                                                       AdPlacementProvider adPlacementProvider, ConfigHandler configHandler,
                                                       Lazy<LoadMoreMailsCommand> loadMoreMailsCommandLazy,
                                                       NavigationDrawerManager navigationDrawerManager,
                                                       Lazy<VirtualFolderRepository> virtualFolderRepositoryLazy,
                                                       Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterfaceLazy,
                                                       Lazy<LoginWizardHelper> loginWizardHelperLazy,
                                                       TrustedDialogPromotionProvider trustedDialogPromotionProvider,
                                                       SmartInboxPermissionStore smartInboxPermissionStore,
                                                       Lazy<CriteoProductMediaHelper> criteoProductMediaHelperLazy,
                                                       MailSettingsRepository mailSettingsRepository, TimeProvider timeProvider,
                                                       AddressParser addressParser, FolderNameExtractor folderNameExtractor,
                                                       SearchRepo searchRepo,
                                                       FeatureManagerModuleAdapter featureManagerModuleAdapter);
}
