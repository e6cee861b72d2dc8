package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Implements LiveApplicationComponent by routing each public inject overload to a private method
 * that sets the target's members. The component holds one Provider per binding it hands out, and
 * every injection reads from these providers.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Every provider field must be assigned before any inject method runs. A field that is still
   * null fails with a NullPointerException at its first get(), partway through filling an
   * instance.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  /**
   * This OkHttpClient binding is kept apart from any other client binding. Only
   * GetInterceptionUrlCommand reads it, so pointing that command at another client changes which
   * client it uses.
   */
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
}
