/*
 * Dagger factory that builds MailSyncer from 27 providers. The constructor and create only store
 * the providers, and nothing is resolved until get, which builds a new MailSyncer on each call.
 * get resolves 24 providers at once, in the constructor's argument order. It wraps the last three,
 * the module adapter and the two smart-folder commands, in DoubleCheck.lazy, so those objects are
 * created only when MailSyncer first asks for them and are then reused by that instance.
 * newInstance skips providers and takes the resolved objects and Lazy handles from its caller.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each field holds a provider, not the dependency itself. The factory can therefore exist before
 * any dependency does, and it calls each provider again for every MailSyncer it makes; whether
 * that yields a fresh object depends on the provider.
 */
public final class MailSyncer_Factory implements Factory<MailSyncer> {
   /**
    * The fields from here through preferencesProvider are resolved eagerly in get. Their
    * declaration order is also the order of MailSyncer's first 24 constructor parameters.
    */
   private final Provider<FolderRepository> folderRepositoryProvider;

   private final Provider<MailRepository> mailRepositoryProvider;

   private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

   private final Provider<Context> applicationContextProvider;

   private final Provider<Tracker> trackerHelperProvider;

   /**
    * Resolved eagerly, so MailSyncer is given a handler object rather than a provider of one.
    */
   private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

   private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

   private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

   private final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

   private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

   private final Provider<FeatureManager> featureManagerProvider;

   private final Provider<DraftRepo> draftRepoProvider;

   private final Provider<CrashManager> crashManagerProvider;

   private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

   /**
    * Yields the whole String-keyed map of BaseVirtualFolderSync instances in a single get call;
    * the factory never looks up individual entries.
    */
   private final Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

   private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

   private final Provider<CommandFactory> commandFactoryProvider;

   private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

   /**
    * Resolved eagerly like the rest, so obtaining a MailSyncer also obtains the database object
    * from this provider.
    */
   private final Provider<MailDatabase> mailDatabaseProvider;

   private final Provider<PushProblemTracker> problemTrackerProvider;

   private final Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

   private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

   /**
    * A separate provider from the virtual folder sync map above, resolved on its own as the 23rd
    * argument.
    */
   private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

   /**
    * This is the last eagerly resolved provider; the three below are only wrapped in get.
    */
   private final Provider<Preferences> preferencesProvider;

   /**
    * Wrapped with DoubleCheck.lazy in get, so the module adapter is not requested from this
    * provider until MailSyncer calls get on its Lazy.
    */
   private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

   /**
    * Lazy like the adapter: the header-download command is obtained on first use and then cached
    * inside that Lazy.
    */
   private final Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

   /**
    * Gets the same lazy treatment. Each get call makes a new Lazy, so the cached value is not
    * shared between MailSyncer instances through the wrapper.
    */
   private final Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

   /**
    * Only stores the 27 providers. Because none of them is called here, a dependency that cannot
    * yet be resolved does not stop the factory from being constructed.
    */
   public MailSyncer_Factory(Provider<FolderRepository> folderRepositoryProvider,
       Provider<MailRepository> mailRepositoryProvider,
       Provider<MailSyncRepository> mailSyncRepositoryProvider,
       Provider<Context> applicationContextProvider, Provider<Tracker> trackerHelperProvider,
       Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
       Provider<InboxAdDeleter> inboxAdDeleterProvider,
       Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
       Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
       Provider<SearchRequestExecutor> searchRequestExecutorProvider,
       Provider<FeatureManager> featureManagerProvider, Provider<DraftRepo> draftRepoProvider,
       Provider<CrashManager> crashManagerProvider,
       Provider<MessageNotificationManager> messageNotificationManagerProvider,
       Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
       Provider<MailQuotaRepo> mailQuotaRepoProvider,
       Provider<CommandFactory> commandFactoryProvider,
       Provider<TextBodyDownloader> textBodyDownloaderProvider,
       Provider<MailDatabase> mailDatabaseProvider,
       Provider<PushProblemTracker> problemTrackerProvider,
       Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
       Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
       Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
       Provider<Preferences> preferencesProvider,
       Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
       Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
       Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
      // Every field has a different Provider type argument, and generic types are invariant, so
      // assigning a parameter to the wrong field fails to compile.
      this.folderRepositoryProvider = folderRepositoryProvider;
      this.mailRepositoryProvider = mailRepositoryProvider;
      this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
      this.applicationContextProvider = applicationContextProvider;
      this.trackerHelperProvider = trackerHelperProvider;
      this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
      this.inboxAdDeleterProvider = inboxAdDeleterProvider;
      this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
      this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
      this.searchRequestExecutorProvider = searchRequestExecutorProvider;
      this.featureManagerProvider = featureManagerProvider;
      this.draftRepoProvider = draftRepoProvider;
      this.crashManagerProvider = crashManagerProvider;
      this.messageNotificationManagerProvider = messageNotificationManagerProvider;
      this.virtualFolderSyncsProvider = virtualFolderSyncsProvider;
      this.mailQuotaRepoProvider = mailQuotaRepoProvider;
      this.commandFactoryProvider = commandFactoryProvider;
      this.textBodyDownloaderProvider = textBodyDownloaderProvider;
      this.mailDatabaseProvider = mailDatabaseProvider;
      this.problemTrackerProvider = problemTrackerProvider;
      this.syncChangeSetCalculatorProvider = syncChangeSetCalculatorProvider;
      this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
      this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
      this.preferencesProvider = preferencesProvider;
      this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
      this.downloadSmartFolderMessagesHeadersCommandProvider = downloadSmartFolderMessagesHeadersCommandProvider;
      this.getSmartFolderMessageIdsCommandProvider = getSmartFolderMessageIdsCommandProvider;
   }

   /**
    * Builds a new MailSyncer per call. Java evaluates arguments left to right, so the 24 eager
    * providers are asked in field order, from folderRepositoryProvider to preferencesProvider. If
    * one throws, the later ones are not called and no MailSyncer is made.
    */
   @Override
   public MailSyncer get() {
      // The last three arguments are DoubleCheck.lazy wrappers. Each calls its provider at most
      // once, on the first Lazy.get, and returns that same object afterwards, with locking so that
      // concurrent first calls still resolve it only once.
      return new MailSyncer(folderRepositoryProvider.get(), mailRepositoryProvider.get(),
          mailSyncRepositoryProvider.get(), applicationContextProvider.get(),
          trackerHelperProvider.get(), mailSyncExceptionHandlerProvider.get(),
          inboxAdDeleterProvider.get(), uimInboxAdLoaderProvider.get(),
          draftOperationEnqueuerProvider.get(), searchRequestExecutorProvider.get(),
          featureManagerProvider.get(), draftRepoProvider.get(), crashManagerProvider.get(),
          messageNotificationManagerProvider.get(), virtualFolderSyncsProvider.get(),
          mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(),
          mailDatabaseProvider.get(), problemTrackerProvider.get(), syncChangeSetCalculatorProvider.get(),
          restMessageHeaderPersisterProvider.get(), virtualFolderRepositoryProvider.get(), preferencesProvider.get(),
          DoubleCheck.lazy(mailSyncModuleAdapterProvider), DoubleCheck.lazy(
          downloadSmartFolderMessagesHeadersCommandProvider),
          DoubleCheck.lazy(getSmartFolderMessageIdsCommandProvider));
   }

   /**
    * Static entry point taking the same 27 parameters in the same order as the constructor. It
    * only constructs the factory and calls no provider.
    */
   public static MailSyncer_Factory create(Provider<FolderRepository> folderRepositoryProvider,
       Provider<MailRepository> mailRepositoryProvider,
       Provider<MailSyncRepository> mailSyncRepositoryProvider,
       Provider<Context> applicationContextProvider, Provider<Tracker> trackerHelperProvider,
       Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
       Provider<InboxAdDeleter> inboxAdDeleterProvider,
       Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
       Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
       Provider<SearchRequestExecutor> searchRequestExecutorProvider,
       Provider<FeatureManager> featureManagerProvider, Provider<DraftRepo> draftRepoProvider,
       Provider<CrashManager> crashManagerProvider,
       Provider<MessageNotificationManager> messageNotificationManagerProvider,
       Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
       Provider<MailQuotaRepo> mailQuotaRepoProvider,
       Provider<CommandFactory> commandFactoryProvider,
       Provider<TextBodyDownloader> textBodyDownloaderProvider,
       Provider<MailDatabase> mailDatabaseProvider,
       Provider<PushProblemTracker> problemTrackerProvider,
       Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
       Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
       Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
       Provider<Preferences> preferencesProvider,
       Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
       Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
       Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
      return new MailSyncer_Factory(folderRepositoryProvider, mailRepositoryProvider,
          mailSyncRepositoryProvider, applicationContextProvider, trackerHelperProvider,
          mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, uimInboxAdLoaderProvider,
          draftOperationEnqueuerProvider, searchRequestExecutorProvider, featureManagerProvider,
          draftRepoProvider, crashManagerProvider, messageNotificationManagerProvider,
          virtualFolderSyncsProvider, mailQuotaRepoProvider, commandFactoryProvider,
          textBodyDownloaderProvider, mailDatabaseProvider, problemTrackerProvider,
          syncChangeSetCalculatorProvider, restMessageHeaderPersisterProvider,
          virtualFolderRepositoryProvider, preferencesProvider, mailSyncModuleAdapterProvider,
          downloadSmartFolderMessagesHeadersCommandProvider, getSmartFolderMessageIdsCommandProvider);
   }

   /** Proxies {@link MailSyncer#MailSyncer} */
   public static MailSyncer newInstance(FolderRepository folderRepository,
       MailRepository mailRepository, MailSyncRepository mailSyncRepository,
       Context applicationContext, Tracker trackerHelper,
       MailSyncExceptionHandler mailSyncExceptionHandler, InboxAdDeleter inboxAdDeleter,
       UimInboxAdLoader uimInboxAdLoader, DraftOperationEnqueuer draftOperationEnqueuer,
       SearchRequestExecutor searchRequestExecutor, FeatureManager featureManager,
       DraftRepo draftRepo, CrashManager crashManager,
       MessageNotificationManager messageNotificationManager,
       Map<String, BaseVirtualFolderSync> virtualFolderSyncs, MailQuotaRepo mailQuotaRepo,
       CommandFactory commandFactory, TextBodyDownloader textBodyDownloader,
       MailDatabase mailDatabase, PushProblemTracker problemTracker,
       SyncChangeSetCalculator syncChangeSetCalculator,
       RestMessageHeaderPersister restMessageHeaderPersister,
       VirtualFolderRepository virtualFolderRepository, Preferences preferences,
       Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter,
       Lazy<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommand,
       Lazy<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommand) {
      // Takes resolved objects for the first 24 parameters and ready Lazy handles for the last
      // three, so the caller decides how those three are deferred. The method is static, so no
      // factory state is involved.
      return new MailSyncer(folderRepository, mailRepository, mailSyncRepository,
          applicationContext, trackerHelper, mailSyncExceptionHandler, inboxAdDeleter,
          uimInboxAdLoader, draftOperationEnqueuer, searchRequestExecutor, featureManager,
          draftRepo, crashManager, messageNotificationManager, virtualFolderSyncs, mailQuotaRepo,
          commandFactory, textBodyDownloader, mailDatabase, problemTracker, syncChangeSetCalculator,
          restMessageHeaderPersister, virtualFolderRepository, preferences, mailSyncModuleAdapter,
          downloadSmartFolderMessagesHeadersCommand, getSmartFolderMessageIdsCommand);
   }
}
