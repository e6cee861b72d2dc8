package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Component for the live application. Each inject method takes an instance created elsewhere,
 * fills its injectable members through the matching _MembersInjector and returns that same
 * instance, so the call can be chained. No method here creates or replaces the instance it is
 * given.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * The module instances are final and are passed straight to the static factory methods below.
     * Those call the module's provide method directly instead of going through a Provider.
     */
    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private final ComposeDaggerModule composeDaggerModule;

    /**
     * The Provider fields are not final, so every one must be assigned before any inject method
     * runs. Calling get() on a field that is still null throws NullPointerException. Whether get()
     * hands back a shared object or a fresh one is decided by the binding behind each Provider,
     * not by this class.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<SmartActionsService> smartActionsServiceProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    private Provider<MailViewItemConverter> mailViewItemConverterProvider;

    private Provider<MailPrinter> mailPrinterProvider;

    private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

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
}
