/*
 * Dagger module that binds the application-wide object graph around the single Application handed
 * to its constructor. Most providers build an object with new from injected parameters. Others
 * read from static components (DatabaseModule, AccountModule, AuthenticationModule) or from
 * platform factories. Parameters wrapped in dagger.Lazy defer building that dependency until its
 * get() is first called, so expensive objects such as the Room mail database are only reached when
 * used. None of the provider methods carries a scope annotation, so Dagger calls a provider again
 * for every injection that needs its type.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import androidx.room.Room;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.EnabledFeatures;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.AccountCleanupComponent;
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
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.FeatureManagerModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.Provides;

import de.web.mobile.android.mail.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Listing AccountCleanupComponent as a subcomponent lets Dagger make that subcomponent's builder
 * or factory injectable from any component that installs this module.
 */
@dagger.Module(subcomponents = AccountCleanupComponent.class)
public class ApplicationModule implements ApplicationModuleInterface {
    /**
     * Every context-related binding below comes from this one Application, and the MailApplication
     * bindings are casts of it.
     */
    private final Application mailApplication;

    /**
     * The module has no no-argument constructor, so Dagger cannot create it on its own and the
     * component builder must be given an instance carrying the Application.
     */
    public ApplicationModule(Application mailApplication) {
        super();
        this.mailApplication = mailApplication;
    }

    @Provides
    @Override
    public Context provideApplicationContext() {
        // Hands out the application-level context rather than the Application itself, so anything
        // injected with Context holds a context that lives as long as the process and not an
        // Activity.
        return mailApplication.getApplicationContext();
    }

    @Provides
    @Override
    public MailApplication provideMailApplication() {
        // The cast throws ClassCastException at injection time if the Application given to the
        // constructor is not a MailApplication.
        return (MailApplication) mailApplication;
    }

    @Provides
    @Override
    public Application provideApplication() {
        return mailApplication;
    }

    @Provides
    @Override
    public Preferences providePreferences(MailApplication mailApplication) {
        // The parameter shadows the field, so Preferences is built from the MailApplication that
        // Dagger resolves, which is the cast in provideMailApplication.
        return new Preferences(mailApplication);
    }


    @Provides
    @Override
    public DisplayMetrics provideDisplayMetrics(Context context) {
        // Reads the metrics from the context's resources when injection happens, so the values
        // match the configuration at that moment and are not refreshed later.
        return context.getResources().getDisplayMetrics();
    }

    @Provides
    @Override
    public ExecutorService provideExecutorService() {
        // Each call creates a new pool of two threads. Tasks beyond two running at once wait in
        // the pool's queue. Because the provider is unscoped, each injection point gets its own
        // pool.
        return Executors.newFixedThreadPool(2);
    }

    @Provides
    @Override
    public MailProviderClient provideMailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
        return new MailProviderClient(context, virtualFolderQueryProvider);
    }

    @Provides
    @Override
    public AttachmentRepository provideAttachmentRepository(Context context, Lazy<MailDatabase> mailDatabase, MailCommunicatorProvider mailCommunicatorProvider,
                                                            Preferences preferences, MailViewAttachmentNetworkExecutor attachmentNetworkExecutor,
                                                            PgpKeyImport pgpKeyImport, CoroutineDispatcher ioDispatcher,
                                                            TrackingModulePlugin trackingModulePlugin) {

        // The MailDatabase arrives as Lazy, so the repository can be built without opening the
        // database. The ioDispatcher is resolved through provideBackgroundDispatcher, which is the
        // IO dispatcher.
        return new AttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, attachmentNetworkExecutor,
                pgpKeyImport, ioDispatcher, trackingModulePlugin);
    }

    @Provides
    @Override
    public LauncherBadge provideLauncherBadge(Context context, MailProviderClient mailProviderClient, Preferences preferences) {
        // The MailProviderClient here comes from provideMailProviderClient, which combines the
        // context with the virtual-folder query provider.
        return new LauncherBadge(context, mailProviderClient, preferences);
    }

    @Provides
    @Override
    public PayMailManager providePayMailManager(Context context, Preferences preferences) {
        return new PayMailManager(context, preferences);
    }

    @Provides
    @Override
    public FeatureManager provideFeatureManager(FeatureProvider mailPrefManager) {
        // A fresh EnabledFeatures is created on each call, and only its feature list is kept and
        // handed to the FeatureManager.
        EnabledFeatures enabledFeatures = new EnabledFeatures();
        // The FeatureProvider is passed in under the name mailPrefManager, and the FeatureManager
        // combines it with the enabled feature list.
        return new FeatureManager(enabledFeatures.getFeatures(), mailPrefManager);
    }

    @Provides
    @Override
    public RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    @Provides
    @Override
    public CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
        // The application builds the crash manager itself. The tracking type comes from the config
        // block, and a new opt-out preferences object is built from the same application on every
        // call.
        return mailApplication.provideCrashManager(crashTrackingConfigBlock.getCrashTrackingType(), new CrashTrackingOptOutPreferences(mailApplication));
    }

    @Provides
    @Override
    public PCLProvider providePCLProvider(Context context) {
        // The database file is named mail_pcl.db and is obtained through the shared
        // PclDatabaseProvider instance. Only the PCLProvider wrapper is new on each call.
        return new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "mail_pcl.db"));
    }

    @Provides
    @Override
    public MailDatabase provideRoomMailDatabase() {
        // The database is not built by Dagger here. It is read from the static component exposed
        // by DatabaseModule, so that component controls when the database is created and how long
        // it lives.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase();
    }

    @Provides
    @Override
    public InboxAdRoomDatabase provideInboxAdRoomDatabase() {
        // This comes from the same static component as the mail database.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getInboxAdDatabase();
    }

    @Provides
    @Override
    public InboxAdDao provideInboxAdDao() {
        // The DAO is reached directly through the static component and not through
        // provideInboxAdRoomDatabase, but both paths go through the same getInboxAdDatabase call.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getInboxAdDatabase().inboxAdDao();
    }

    @Provides
    @Override
    public CoroutineDispatcher provideBackgroundDispatcher() {
        // This is the only CoroutineDispatcher binding in the module, so every unqualified
        // dispatcher injection, such as the one in provideAttachmentRepository, receives
        // Dispatchers.IO.
        return Dispatchers.getIO();
    }

    @Provides
    @Override
    public MailListModuleAdapter provideMailListModuleAdapter(Lazy<MailDatabase> mailDatabase, Lazy<InboxAdRoomDatabase> inboxAdDatabase,
                                                              Lazy<InboxAdsRepository> inboxAdsRepository, Lazy<DraftRepo> draftsRepository,
                                                              Lazy<OutboxRepo> outboxRepo, FolderRepository folderRepository,
                                                              Lazy<TrustedDialogRepo> trustedDialogRepo, Lazy<OneInboxMailListRepo> oneInboxRepo,
                                                              Lazy<MailModuleTracker> tracker, FolderHelperWrapper folderHelperWrapper,
                                                              Lazy<MailRefresherProvider> mailRefresherProvider,
                                                              Preferences preferences, Lazy<MailListActionProvider> mailListActionProvider,
                                                              DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
                                                              MailComposeStarter mailComposeStarter, ConnectivityManagerWrapper connectivityManagerWrapper,
                                                              Context context, InboxAdPreferences inboxAdPreferences,
                                                              Lazy<IapWrapper> inAppPurchaseApi, CrashManager crashManager,
                                                              Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper, PersistentCommandEnqueuer persistentCommandEnqueuer,
                                                              PayMailManager payMailManager, GooglePersonalizedAdsStatusProvider personalizedAdsStatusProvider,
                                                              InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController,
                                                              FolderLastVisitDateUpdater folderLastVisitDateUpdater,
                                                              InAppRatingManager inAppRatingManager, Lazy<MailPclMessageProvider> mailPclMessageProviderLazy,
                                                              Lazy<ActionModeMenuActions> actionModeMenuActionsLazy, AdPlacementProvider adPlacementProvider,
                                                              ConfigHandler configHandler, Lazy<LoadMoreMailsCommand> loadMoreMailCommand,
                                                              NavigationDrawerManager navigationDrawerManager, Lazy<VirtualFolderRepository> virtualFolderRepository,
                                                              Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterface,
                                                              Lazy<LoginWizardHelper> loginWizardHelperLazy, TrustedDialogPromotionProvider trustedDialogPromotionProvider,
                                                              SmartInboxPermissionStore smartInboxPermissionStore, Lazy<CriteoProductMediaHelper> criteoProductMediaHelper,
                                                              MailSettingsRepository mailSettingsRepository, TimeProvider timeProvider, AddressParser addressParser,
                                                              FolderNameExtractor folderNameExtractor, SearchRepo searchRepo,
                                                              FeatureManagerModuleAdapter featureManagerModuleAdapter) {
        // Most heavy collaborators stay Lazy, so building the adapter does not create databases,
        // repositories or ad helpers until the adapter asks for them. Arguments are positional, so
        // their order must match the MailListModuleAdapterImpl constructor. The module's own
        // Application is cast to MailApplication here rather than injected, and Dispatchers.IO is
        // passed directly instead of going through provideBackgroundDispatcher.
        return new MailListModuleAdapterImpl(mailDatabase, inboxAdDatabase, inboxAdsRepository, draftsRepository, outboxRepo, folderRepository,
                trustedDialogRepo, oneInboxRepo, tracker, folderHelperWrapper, mailRefresherProvider,
                preferences, mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper,
                context, inboxAdPreferences, inAppPurchaseApi, crashManager,
                inboxAdTrackerHelper, persistentCommandEnqueuer, personalizedAdsStatusProvider, inboxAdDbInserter, restUiController,
                folderLastVisitDateUpdater, inAppRatingManager, mailPclMessageProviderLazy, actionModeMenuActionsLazy, adPlacementProvider,
                configHandler, loadMoreMailCommand, navigationDrawerManager, virtualFolderRepository, adManagerBuilderExtensionInterface,
                loginWizardHelperLazy,
                trustedDialogPromotionProvider, smartInboxPermissionStore, criteoProductMediaHelper, mailSettingsRepository, timeProvider,
                addressParser, folderNameExtractor, searchRepo, (MailApplication) mailApplication, Dispatchers.getIO(), featureManagerModuleAdapter);
    }

    @Provides
    @Override
    public CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
                                                                    AdvertisementConfigBlock advertisementConfigBlock, OneInboxTextConfigBlock oneInboxTextConfigBlock) {
        // Groups the swipe upsell, advertisement and one-inbox text config blocks behind the
        // CoCosConfigModuleAdapter interface that the mail list code depends on.
        return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlock, advertisementConfigBlock, oneInboxTextConfigBlock);

    }

    @Provides
    @Override
    public FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(Preferences preferences, FeatureManager featureManager, PayMailManager payMailManager) {
        // The FeatureManager comes from provideFeatureManager, so each adapter gets a manager
        // built from a fresh EnabledFeatures list.
        return new FeatureManagerModuleAdapterImpl(preferences, featureManager, payMailManager);
    }

    @Provides
    public AppUpdateManager provideAppUpdateManager(Context context) {
        // The Play Core factory creates the update manager from the injected application context.
        return AppUpdateManagerFactory.create(context);
    }

    @Provides
    public PermissionsDatabase providePermissionDatabase(Context context) {
        // Builds a Room database stored under the name permission-db. Because the provider is
        // unscoped, each request for PermissionsDatabase, including the one made through
        // providePermissionDao, runs a new databaseBuilder(...).build().
        return Room.databaseBuilder(context, PermissionsDatabase.class, "permission-db").build();
    }

    @Provides
    public PermissionDao providePermissionDao(PermissionsDatabase permissionsDatabase) {
        // The DAO is taken from whatever PermissionsDatabase instance Dagger supplied for this
        // request.
        return permissionsDatabase.permissionDao();
    }

    @Provides
    public MailTimeFormatter provideMailTimeFormatter(Context context) {
        return new MailTimeFormatter(context);
    }

    @Provides
    @Override
    public FolderRepository provideFolderRepository(Context context, Lazy<MailDatabase> mailDatabaseLazy) {
        // The database is passed as Lazy, so creating the repository does not touch the mail
        // database.
        return new FolderRepository(context, mailDatabaseLazy);
    }

    @Provides
    @Override
    public VirtualFolderRepository provideVirtualFolderRepository(Context context, Lazy<MailDatabase> mailDatabaseLazy) {
        // Only the Lazy mail database reaches VirtualFolderRepository.
        return new VirtualFolderRepository(mailDatabaseLazy);
    }

    @Provides
    @Override
    public MailRepository provideMailRepository(Context context, Lazy<MailDatabase> mailDatabaseLazy, MailProviderClient mailProviderClient) {
        // The repository combines the Lazy mail database with the MailProviderClient from
        // provideMailProviderClient.
        return new MailRepository(context, mailDatabaseLazy, mailProviderClient);
    }

    @Provides
    @Override
    public PclHandler providePclHandler() {
        return new PclHandler();
    }

    @Provides
    @Override
    public TimeHelper provideTimeHelper() {
        return new TimeHelper();
    }


    @Provides
    public AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(AditionTargetingProvider aditionTargetingProvider, AdvertisementHelperProvider advertisementHelperProvider) {
        // Binds the interface to AdManagerBuilderExtension, built from the targeting and
        // advertisement helper providers. provideMailListModuleAdapter receives it as Lazy, so
        // this runs on that adapter's first get().
        return new AdManagerBuilderExtension(aditionTargetingProvider, advertisementHelperProvider);
    }

    @Provides
    @Override
    public SharedPreferences provideTrafficControlSharedPreferences(Context context) {
        // This is an unqualified SharedPreferences binding, so every plain SharedPreferences
        // injection receives the TrafficControlPreferences file. MODE_PRIVATE limits the file to
        // this app.
        return context.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Override
    public FolderHelperWrapper provideFolderHelperWrapper(FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository) {
        // Combines the two repositories provided above. Each injection builds a new
        // FolderRepository and VirtualFolderRepository for the wrapper.
        return new FolderHelperWrapper(folderRepository, virtualFolderRepository);
    }

    @Provides
    @Override
    public CriteoProductMediaHelper provideCriteoProductMediaHelper() {
        return new CriteoProductMediaHelper();
    }

    @Provides
    @Override
    public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
        // The handler is not constructed here. It is read from the static authenticationComponent
        // held by AuthenticationModule.
        return AuthenticationModule.authenticationComponent.provideAuthorizationCodeGrantHandler();
    }

    @Provides
    @Override
    public CustomTabsLauncher provideCustomTabsLauncher() {
        // Both arguments are resource ids, a theme attribute and a string resource, taken from the
        // app's generated R class. The launcher resolves them itself.
        return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.error_no_browser);
    }

    @Provides
    @Override
    public DavSyncInitializer provideDavSyncInitializer(Context appContext) {
        // The appContext parameter is the application context from provideApplicationContext, not
        // an Activity.
        return new DavSyncInitializer(appContext);
    }

    @Provides
    @Override
    public AccountPickerStateManager provideAccountPickerStateManager(Context appContext) {
        // The state manager is given the application context, so it does not hold onto any single
        // screen.
        return new AccountPickerStateManager(appContext);
    }

    @Provides
    @Override
    public AccountManager provideAccountManager() {
        // Delegates to the account component exposed statically by AccountModule, so the
        // AccountManager instance and its lifetime are decided by that component.
        return AccountModule.getAccountInjectionComponent().provideAccountManager();
    }

    @Provides
    @IsInstrumentationTest
    @Override
    public boolean provideIsInstrumentationTest() {
        // Always returns false in this module. The IsInstrumentationTest qualifier keeps this
        // boolean binding apart from any unqualified boolean in the graph.
        return false;
    }
}
