/*
 * Defines the contract of an object graph for the mail app. Getters that take no arguments hand
 * out shared services such as repositories, databases, trackers, managers and executors. The many
 * single-argument void inject overloads take an object that already exists, such as an activity,
 * fragment, worker, command or widget class, and act on it without returning anything. Two members
 * open narrower graphs: plusMailModuleComponent takes a MailHostApiModule and returns a
 * MailHostApiComponent, and accountCleanupBuilder returns a builder for AccountCleanupComponent.
 * Java picks an inject overload only from the argument's compile-time type, so the set of
 * overloads here decides which classes can be handed over.
 */
package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.ImprintActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

/**
 * Every member of an interface is implicitly public and abstract, so each implementing class must
 * supply all of them. Adding a method here forces every implementation to change, and removing one
 * breaks each caller that still names it.
 */
public interface ApplicationComponent {

    /**
     * getMailApplication further down returns the app's own MailApplication type. Nothing in this
     * interface ties the two getters to one object, so code that needs MailApplication members
     * should call that getter rather than rely on this one.
     */
    Application getApplication();

    /**
     * The declared type is Context, so callers see only the Context API here, even if an
     * implementation returns the same object as getApplication.
     */
    Context getApplicationContext();

    Tracker getTracker();

    TrackAndTraceRepo getTrackAndTraceRepo();

    OutboxSyncOperationProvider getOutboxSyncOperationProvider();

    Preferences getPreferences();

    /**
     * Overloads of inject are resolved at compile time from the argument's declared type, not its
     * runtime class. An argument declared as a supertype will not reach an overload for a subtype,
     * and the call fails to compile if no overload accepts that supertype.
     */
    void inject(Account account);

    void inject(MailApplication mailApplication);

    /**
     * Each call takes a MailHostApiModule and returns a MailHostApiComponent. The interface sets
     * no rule on whether repeated calls give distinct components, so a caller that needs one
     * shared component has to keep the returned object itself.
     */
    MailHostApiComponent plusMailModuleComponent(MailHostApiModule mailModule);

    MailRepository getMailRepository();

    /**
     * Command classes such as this one appear only as inject parameters and have no getter. They
     * are therefore created by their callers and then handed over, and a command built without
     * this call does not go through the component at all.
     */
    void inject(GetMailMetaInfoCommand target);

    void inject(MailProviderBatchOperation target);

    FeatureManager getFeatureManager();

    void inject(MoveMessagesRestCommand target);

    /**
     * Parameter names vary across overloads (target, worker, or a camel-cased type name), but only
     * the parameter type counts for overload resolution. Renaming a parameter has no effect on
     * callers.
     */
    void inject(TracoUpdateWorker worker);

    AttachmentRepository getAttachmentRepository();

    FolderRepository getFolderRepository();

    MailProviderClient getMailProviderClient();

    LauncherBadge getLauncherBadge();

    /**
     * Tracker and ReachTracker are separate getters with unrelated declared types here. A caller
     * receives only the API of whichever one it asks for.
     */
    ReachTracker getReachTracker();

    void inject(ProcessHelper processHelper);

    /**
     * MailCommunicatorProvider also has an inject overload further down. The interface does not
     * say whether the instance returned here has already gone through that overload.
     */
    MailCommunicatorProvider getMailCommunicatorProvider();

    /**
     * getMailDatabase and getRoomMailDatabase both return MailDatabase. Nothing here says whether
     * they return the same instance, so code that compares or mixes the two cannot rely on
     * identity.
     */
    MailDatabase getMailDatabase();

    MailDatabase getRoomMailDatabase();

    /**
     * The DAO is exposed next to InboxAdRoomDatabase, so a caller that needs only DAO access can
     * depend on InboxAdDao alone, without the database type.
     */
    InboxAdDao getInboxAdDao();

    InboxAdRoomDatabase getInboxAdDatabase();

    PayMailManager getPayMailManager();

    void inject(DoubleClickInterstitialManager doubleClickInterstitialManager);
    void inject(InterstitialFactory interstitialFactory);

    /**
     * RESTPushRegistrar is handed in here, while RegisterPushCommand and UnRegisterPushCommand
     * have their own overloads below. Each of the three types must be passed through its own call.
     */
    void inject(RESTPushRegistrar target);
    void inject(RefreshFolderWorker target);

    void inject(AppWidgetProvider target);
    void inject(CompactAppWidgetProvider compactAppWidgetProvider);

    void inject(AppWidgetUpdater target);
    void inject(CompactAppWidgetUpdater target);
    /**
     * The full and compact widgets have parallel provider and updater overloads, and
     * AbstractAppWidgetUpdater has one of its own. If either concrete updater extends the abstract
     * one, an argument declared as the concrete type picks the concrete overload, and one declared
     * as the abstract type picks this one.
     */
    void inject(AbstractAppWidgetUpdater target);

    void inject(AppWidgetController target);

    /**
     * Activity targets are listed one by one. Calling inject with this inside HostActivity selects
     * this overload because this has the enclosing class as its static type.
     */
    void inject(HostActivity target);
    void inject(LockScreenActivity target);
    void inject(SettingsActivity target);
    void inject(AccountSettingsActivity target);
    void inject(GeneralSettingsFragment target);
    void inject(DebugSettingsFragment target);
    void inject(SmartInboxPrivacyActivity target);

    void inject(PostAviseWebviewActivity target);

    void inject(MainFragment target);
    void inject(RestUiController target);
    /**
     * A getter in the middle of the inject overloads. It returns a MailComposeStarter for callers
     * to use directly rather than filling in a passed object.
     */
    MailComposeStarter getMailComposeStarter();
    void inject(MailViewActivity target);
    void inject(ActionModeMenuActions target);
    void inject(MailViewFragment target);
    void inject(TermsAndConditionsActivity target);

    /**
     * CommandFactory is both a target here and the return type of getCommandFactory below. Nothing
     * declared here says that the two refer to the same object.
     */
    void inject(CommandFactory commandFactory);

    void inject(MfARedirectActivity mfaRedirectActivity);

    void inject(UpdateAttachmentPreviewSupportedFileTypesWorker target);

    void inject(PgpWorker target);

    void inject(LoadMoreMailsCommand target);

    void inject(TextBodyDownloader target);

    void inject(SearchMailActivity target);

    void inject(RatingTypeModule target);

    void inject(MessageNotificationIntentHandlingService target);

    /**
     * The declared return type is RxCommandExecutor, so callers can use only the API of that type.
     */
    RxCommandExecutor getRxCommandExecutor();

    void inject(GeneralSettingsActivity target);

    void inject(PGPSetupActivity target);

    void inject(RefreshFolderUseCase target);
    void inject(EmptySpamOrTrashFolderUseCase target);

    VirtualFolderRepository getVirtualFolderRepository();

    CoCosConfigModuleAdapter getCoCosConfigModuleAdapter();

    VirtualFolderProvider getVirtualFolderProvider();

    /**
     * VirtualFolder is the type imported from the core REST sync package. A different class with
     * the same simple name elsewhere would need its own overload and import.
     */
    void inject(VirtualFolder target);

    MailListModuleAdapter getMailListModuleAdapter();

    void inject(DownloadMessagesHeadersCommand target);

    CocosCommandProvider getCocosCommandProvider();

    void inject(ObfuscatedUserIdWorker target);

    void inject(ChangeServerSideIdentitiesCommand target);

    /**
     * AccountCleanupComponent is not imported, so by Java's name resolution it is a type in this
     * same package, com.meltarix.portal.injection. Its nested Builder is what callers receive.
     */
    AccountCleanupComponent.Builder accountCleanupBuilder();

    void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker);

    /**
     * The nested Enqueuer type of DownloadTrustedDialogConfigWorker is a separate type from the
     * worker. It needs this overload of its own, and the worker has the next one.
     */
    void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer);

    void inject(DownloadTrustedDialogConfigWorker worker);

    void inject(DownloadFAQConfigWorker worker);

    /**
     * LogoutEventManager is both returned here and accepted by an inject overload near the end.
     * Callers choose by whether they need an instance or already hold one.
     */
    LogoutEventManager getLogoutEventManager();

    void inject(LoginFailedDialogFragment loginFailedDialogFragment);

    void inject(UserActionServiceHelper target);

    void inject(InlineResourceConverter target);

    void inject(AccountDataCleanerPostWorker target);

    void inject(AddFolderRestCommand target);

    void inject(DeleteFolderRestCommand target);

    void inject(RenameFolderRestCommand target);

    void inject(NotificationChannelManager target);

    void inject(AbstractRemoteViewFactory target);

    /**
     * Callers must use this exact spelling, getPinlockMananger. The method returns a
     * PinLockManager.
     */
    PinLockManager getPinlockMananger();

    void inject(EnterPasswordViewModelFactory target);

    void inject(SetFlagRestCommand target);

    void inject(MailFolderTreeRefresher target);

    void inject(RequestPCLWorker target);

    void inject(ChooseFolderDialogFragment target);

    VersionCodeProvider getVersionCodeProvider();

    /**
     * RESTStore instances come from outside and are passed in, like the other REST classes in this
     * interface. None of them has a getter here.
     */
    void inject(RESTStore target);

    ConnectivityManagerWrapper getConnectivityManagerWrapper();

    void inject(RegisterPushCommand target);

    void inject(UnRegisterPushCommand target);

    void inject(BadgesModule target);

    /**
     * The return type is the concrete class AuthorityConfigServiceStubImpl, not an interface.
     * Every caller is therefore bound to that class, and changing its type changes this signature.
     */
    AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy();

    void inject(ImprintActivity target);

    void inject(GetSpamSettingCommand target);

    void inject(ConfigUpdater target);

    void inject(NewsletterTeaserSmartViewFragment target);

    void inject(DataPrivacyActivity target);

    void inject(LocalPCLWorker target);

    void inject(OnboardingActivity target);

    void inject(AttachmentPreviewFragment target);

    void inject(OnboardingViewModelFactory target);

    void inject(CleanMailDatabaseWorker target);

    void inject(ActivatePGPOnMobileDialogFragment target);

    void inject(PublicKeySearchDialogFragment target);

    void inject(RetryOperationsWorker retryOperationsWorker);

    void inject(PGPEnterCodeFragment target);

    void inject(PermissionPlayOutLogicFragment target);

    void inject(Swipe2UpsellModule target);

    void inject(SmartInboxHeaderFragment smartInboxHeaderFragment);

    void inject(TnTSmartViewFragment tnTSmartViewFragment);

    void inject(ShoppingListFragment shoppingListFragment);

    /**
     * ShoppingListFragment and ShoppingListViewModelFactory are separate overloads. Each object
     * must be passed through its own call.
     */
    void inject(ShoppingListViewModelFactory shoppingListViewModelFactory);

    void inject(MailViewFragmentViewModelFactory target);

    void inject(MailSpotLightOverlay target);

    void inject(OnboardingPermissionFragment target);

    void inject(PermissionPlayOutDialogFragment target);

    void inject(PermissionPlayOutProgressFragment target);

    /**
     * PushProblemTracker is obtained here, while push classes such as PushController and
     * MailFirebaseMessagingService are handed in as inject targets further down.
     */
    PushProblemTracker getPushProblemTracker();

    void inject(SmartInboxSettingsActivity target);

    void inject(AboutPreferenceFragment target);

    void inject(SmartInboxSettingsOverviewActivity target);

    void inject(AboutActivity target);

    void inject(MailTimeFormatter target);

    void inject(AttachmentGalleryActivity target);

    void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory);

    void inject(FirebasePushPreferences target);

    /**
     * NewsPushAccountManager has a getter only, while the news fragments, worker, handler and push
     * commands below are passed in through inject.
     */
    NewsPushAccountManager getNewsPushAccountManager();

    void inject(NewsPushSubscriptionUpdateWorker target);

    void inject(MailFirebaseMessagingService target);

    void inject(PushController target);

    void inject(PollController target);

    void inject(PollWorker target);

    void inject(ReschedulePollWorker target);

    /**
     * The getter name ends in Repo while the return type is FeedbackDataRepository. Callers go by
     * this method name.
     */
    FeedbackDataRepository getFeedbackDataRepo();

    OutboxRepo getOutboxRepo();

    void inject(AndroidAccountUpdateHandlerCommand target);

    void inject(NavigationDrawerFragment target);

    void inject(FolderManagementActivity target);

    void inject(OnAppUpdatedReceiver target);

    void inject(GetBannerDebugCommand target);

    void inject(PostAviseUserStateUpdateWorker worker);

    void inject(PackageTrackingSettingsActivity activity);

    void inject(EnterPasswordActivity target);

    void inject(EditFolderNameFragment target);

    void inject(HelpAndFeedbackActivity helpAndFeedbackActivity);

    /**
     * An overload on an abstract type is reached only when the argument's static type is exactly
     * AbstractAppWidgetConfigurationActivity, or a subtype for which no more specific overload
     * exists.
     */
    void inject(AbstractAppWidgetConfigurationActivity target);

    void inject(MailViewActivityViewModelFactory target);

    void inject(NavigationDrawerFragmentViewModelFactory target);

    void inject(SmartAdSettingsActivity target);

    void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory);

    void inject(PacsRequestWorker worker);

    void inject(AttachmentViewModelFactory target);

    void inject(ClearNewRestCommand target);

    void inject(OneInboxModule target);

    void inject(NewsFragment target);

    void inject(NewsViewModelFactory target);

    void inject(NewsDrawerFragment target);

    void inject(NewsModule target);

    void inject(NewsPreferenceFragment target);

    void inject(DoAdditionalServiceCommand target);

    void inject(UnsubscribeConsentDialogFragment target);

    void inject(RfcHeaderDialogFragment target);

    void inject(ConfirmDeleteFolderDialogFragment target);

    void inject(ChangeSenderNameProgressFragment target);

    void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog);

    /**
     * AdvertisementHelper is handed in like the ad network classes AditionNetwork and
     * DoubleclickNetwork below. Each type has its own overload.
     */
    void inject(AdvertisementHelper advertisementHelper);

    void inject(StorageQuotaLocalPclWorker target);

    void inject(DownloadBodyRestCommand target);

    void inject(DeleteMessagesCommand target);

    void inject(DownloadMessageRFCHeaderCommand target);

    void inject(DownloadInlineAttachmentsCommand target);

    void inject(GetMessagesIdsCommand target);

    void inject(DownloadAttachmentRestCommand target);

    void inject(DownloadAttachmentThumbnailCommand target);

    void inject(SendDenyDispositionNotificationRestCommand target);

    void inject(SendDispositionNotificationRestCommand target);

    void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker);

    /**
     * CommandFactory also has an inject overload above. This getter gives callers an instance
     * without first constructing one themselves.
     */
    CommandFactory getCommandFactory();

    /**
     * CrashManager and CrashTrackingConfigBlock are separate getters. A caller that needs both
     * must request each one.
     */
    CrashManager getCrashManager();

    CrashTrackingConfigBlock getCrashTrackingConfigBlock();

    /**
     * This and getApplication are both declared, and callers pick one by the type they need.
     */
    MailApplication getMailApplication();

    NetworkWatcherWrapper getNetworkWatcherWrapper();

    /**
     * SmartFolderServiceSwitcher is exposed only through this getter and has no inject overload.
     */
    SmartFolderServiceSwitcher getSmartFolderServiceSwitcher();

    void inject(AditionNetwork target);

    void inject(DoubleclickNetwork target);

    void inject(TropEndpoint target);

    void inject(DownloadUserDataCommand target);

    void inject(GetInterceptionUrlCommand target);

    void inject(ChangeFolderExpireDaysRestCommand target);

    void inject(DebugSmartInboxWizardConfigActivity target);

    void inject(ConversionHelper target);

    void inject(PGPRemoteStatusUpdater target);

    void inject(MailModule target);

    void inject(ModuleCrashReporter target);

    /**
     * MailCommunicatorProvider also has the getMailCommunicatorProvider getter. This overload acts
     * on an instance the caller already holds.
     */
    void inject(MailCommunicatorProvider target);

    void inject(NewsPushHandler target);

    void inject(RegisterNewsPushCommand target);

    void inject(UnregisterNewsPushCommand target);

    /**
     * The parameter type is a view item class. Each instance has to be passed in individually,
     * since an interface method cannot reach objects it is not given.
     */
    void inject(BaseStatusIndicatorItem target);

    void inject(ActivityLifecycleTracker target);

    /**
     * MailEventBuilderHelper and SentryCustomEventBuilderHelper each have their own overload. If
     * one extends the other, the declared type of the argument decides which overload runs.
     */
    void inject(MailEventBuilderHelper target);

    void inject(SentryCustomEventBuilderHelper target);

    /**
     * Activities listed above may be subclasses of BaseActivity. If so, inject(this) inside such a
     * subclass picks that subclass's overload, while code whose static type is BaseActivity
     * reaches this one. The two are distinct methods.
     */
    void inject(BaseActivity target);

    void inject(CorruptedAccountDialogFragment target);

    /**
     * This is the inject counterpart of getLogoutEventManager. It takes an existing
     * LogoutEventManager rather than returning one.
     */
    void inject(LogoutEventManager target);

    void inject(PGPKeysListActivity target);

    void inject(PinPreferenceFragment target);

    /**
     * A new inject overload whose parameter type is unrelated to every existing one leaves current
     * calls unchanged. One whose type is a subtype or supertype of an existing parameter can
     * redirect calls that now match it more specifically. A type that is a subtype of two
     * unrelated parameter types makes such calls ambiguous and stops them compiling.
     */
    void inject(AccountDeletionActivity target);
}
