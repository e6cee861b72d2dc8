package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the services of a MailViewFragmentViewModelFactory.
 */
public final class MailViewFragmentViewModelFactory_MembersInjector implements MembersInjector<MailViewFragmentViewModelFactory> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailBodyDownloader> messageBodyDownloaderProvider;

  private final Provider<ExternalContentManager> externalContentManagerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<InlineResourceConverter> inlineResourceConverterProvider;

  private final Provider<PgpInviteDelegate> pgpInviteDelegateProvider;

  private final Provider<MailRefresherProvider> mailRefreshProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PgpBodyDelegate> pgpBodyDelegateProvider;

  private final Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<MailPrinter> mailPrinterProvider;

  private final Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private final Provider<SmartActionsService> smartActionsServiceProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public MailViewFragmentViewModelFactory_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<MailBodyDownloader> messageBodyDownloaderProvider,
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<MailRefresherProvider> mailRefreshProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider,
      Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<SmartActionsService> smartActionsServiceProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.contextProvider = contextProvider;
    this.messageBodyDownloaderProvider = messageBodyDownloaderProvider;
    this.externalContentManagerProvider = externalContentManagerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.inlineResourceConverterProvider = inlineResourceConverterProvider;
    this.pgpInviteDelegateProvider = pgpInviteDelegateProvider;
    this.mailRefreshProvider = mailRefreshProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.pgpBodyDelegateProvider = pgpBodyDelegateProvider;
    this.inlineAttachmentDownloaderProvider = inlineAttachmentDownloaderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailPrinterProvider = mailPrinterProvider;
    this.mailViewItemConverterProvider = mailViewItemConverterProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.newsletterUnsubscribeCommandProvider = newsletterUnsubscribeCommandProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.smartActionsServiceProvider = smartActionsServiceProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<MailViewFragmentViewModelFactory> create(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<MailBodyDownloader> messageBodyDownloaderProvider,
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<MailRefresherProvider> mailRefreshProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider,
      Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<SmartActionsService> smartActionsServiceProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new MailViewFragmentViewModelFactory_MembersInjector(trackerHelperProvider, persistentCommandEnqueuerProvider, mailProviderClientProvider, inboxAdRoomDatabaseProvider, contextProvider, messageBodyDownloaderProvider, externalContentManagerProvider, connectivityManagerWrapperProvider, inlineResourceConverterProvider, pgpInviteDelegateProvider, mailRefreshProvider, featureManagerProvider, pgpBodyDelegateProvider, inlineAttachmentDownloaderProvider, folderHelperWrapperProvider, mailPrinterProvider, mailViewItemConverterProvider, crashManagerProvider, newsletterUnsubscribeCommandProvider, commandFactoryProvider, saveAttachmentToFileProvider, attachmentRepositoryProvider, smartInboxPermissionStoreProvider, preferencesProvider, mailRepositoryProvider, trackingModulePluginProvider, smartActionsServiceProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(MailViewFragmentViewModelFactory instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectInboxAdRoomDatabase(instance, inboxAdRoomDatabaseProvider.get());
    injectContext(instance, contextProvider.get());
    injectMessageBodyDownloader(instance, messageBodyDownloaderProvider.get());
    injectExternalContentManager(instance, externalContentManagerProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectInlineResourceConverter(instance, inlineResourceConverterProvider.get());
    injectPgpInviteDelegate(instance, pgpInviteDelegateProvider.get());
    injectMailRefreshProvider(instance, mailRefreshProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPgpBodyDelegate(instance, pgpBodyDelegateProvider.get());
    injectInlineAttachmentDownloader(instance, inlineAttachmentDownloaderProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectMailPrinter(instance, mailPrinterProvider.get());
    injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectNewsletterUnsubscribeCommandProvider(instance, newsletterUnsubscribeCommandProvider.get());
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectSaveAttachmentToFile(instance, saveAttachmentToFileProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectTrackingModulePlugin(instance, trackingModulePluginProvider.get());
    injectSmartActionsService(instance, smartActionsServiceProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  public static void injectTrackerHelper(MailViewFragmentViewModelFactory instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPersistentCommandEnqueuer(MailViewFragmentViewModelFactory instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectMailProviderClient(MailViewFragmentViewModelFactory instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectInboxAdRoomDatabase(MailViewFragmentViewModelFactory instance, InboxAdRoomDatabase inboxAdRoomDatabase) {
    instance.inboxAdRoomDatabase = inboxAdRoomDatabase;
  }

  public static void injectContext(MailViewFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectMessageBodyDownloader(MailViewFragmentViewModelFactory instance, MailBodyDownloader messageBodyDownloader) {
    instance.messageBodyDownloader = messageBodyDownloader;
  }

  public static void injectExternalContentManager(MailViewFragmentViewModelFactory instance, ExternalContentManager externalContentManager) {
    instance.externalContentManager = externalContentManager;
  }

  public static void injectConnectivityManagerWrapper(MailViewFragmentViewModelFactory instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  public static void injectInlineResourceConverter(MailViewFragmentViewModelFactory instance, InlineResourceConverter inlineResourceConverter) {
    instance.inlineResourceConverter = inlineResourceConverter;
  }

  public static void injectPgpInviteDelegate(MailViewFragmentViewModelFactory instance, PgpInviteDelegate pgpInviteDelegate) {
    instance.pgpInviteDelegate = pgpInviteDelegate;
  }

  public static void injectMailRefreshProvider(MailViewFragmentViewModelFactory instance, MailRefresherProvider mailRefreshProvider) {
    instance.mailRefreshProvider = mailRefreshProvider;
  }

  public static void injectFeatureManager(MailViewFragmentViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectPgpBodyDelegate(MailViewFragmentViewModelFactory instance, PgpBodyDelegate pgpBodyDelegate) {
    instance.pgpBodyDelegate = pgpBodyDelegate;
  }

  public static void injectInlineAttachmentDownloader(MailViewFragmentViewModelFactory instance, InlineAttachmentDownloader inlineAttachmentDownloader) {
    instance.inlineAttachmentDownloader = inlineAttachmentDownloader;
  }

  public static void injectFolderHelperWrapper(MailViewFragmentViewModelFactory instance, FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  public static void injectMailPrinter(MailViewFragmentViewModelFactory instance, MailPrinter mailPrinter) {
    instance.mailPrinter = mailPrinter;
  }

  public static void injectMailViewItemConverter(MailViewFragmentViewModelFactory instance, MailViewItemConverter mailViewItemConverter) {
    instance.mailViewItemConverter = mailViewItemConverter;
  }

  public static void injectCrashManager(MailViewFragmentViewModelFactory instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectNewsletterUnsubscribeCommandProvider(MailViewFragmentViewModelFactory instance, NewsletterUnsubscribeCommandProvider newsletterUnsubscribeCommandProvider) {
    instance.newsletterUnsubscribeCommandProvider = newsletterUnsubscribeCommandProvider;
  }

  public static void injectCommandFactory(MailViewFragmentViewModelFactory instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectSaveAttachmentToFile(MailViewFragmentViewModelFactory instance, SaveAttachmentToFile saveAttachmentToFile) {
    instance.saveAttachmentToFile = saveAttachmentToFile;
  }

  public static void injectAttachmentRepository(MailViewFragmentViewModelFactory instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  public static void injectSmartInboxPermissionStore(MailViewFragmentViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectPreferences(MailViewFragmentViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailRepository(MailViewFragmentViewModelFactory instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectTrackingModulePlugin(MailViewFragmentViewModelFactory instance, TrackingModulePlugin trackingModulePlugin) {
    instance.trackingModulePlugin = trackingModulePlugin;
  }

  public static void injectSmartActionsService(MailViewFragmentViewModelFactory instance, SmartActionsService smartActionsService) {
    instance.smartActionsService = smartActionsService;
  }

  public static void injectFolderRepository(MailViewFragmentViewModelFactory instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
