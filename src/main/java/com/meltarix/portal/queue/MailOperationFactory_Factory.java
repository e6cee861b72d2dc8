/*
 * Supplies MailOperationFactory instances wired with seventeen dependencies, covering folder and
 * mail repositories, sync, commands, UI state, widgets and counters. Providers are kept as fields.
 * On each get(), every provider is wrapped in a Lazy through DoubleCheck.lazy before being handed
 * to newInstance, so no dependency is built while the factory object itself is made. A dependency
 * is created only when MailOperationFactory first calls get() on its Lazy, and at most once per
 * Lazy. create and newInstance are static entry points that follow the constructor's and
 * MailOperationFactory's argument order.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.ui.SpinnerStateManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for each constructor dependency of MailOperationFactory. This class never
 * calls get() on any of them itself; it only passes them on inside Lazy wrappers.
 */
public final class MailOperationFactory_Factory implements Factory<MailOperationFactory> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * Provider of the CommandsProvider dependency. Its name lacks the extra Provider suffix used by
   * its neighbours, so commandsProvider.get() yields a CommandsProvider, not another provider.
   */
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  private final Provider<AppMessageDispatcher> messageDispatcherProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<ListSmartFolderOperation> smartFolderOperationProvider;

  private final Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

  private final Provider<WidgetNotifier> widgetNotifierProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  /**
   * Provider for the same FolderCountsUpdater type that FolderCountsUpdater_Factory produces; here
   * it is deferred like the rest instead of being resolved at once.
   */
  private final Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

  /**
   * Parameters follow the same order as create. Every argument is stored unchanged, and no
   * provider is invoked here.
   */
  public MailOperationFactory_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<FolderCountsUpdater> folderCountsUpdaterProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.commandsProvider = commandsProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.smartFolderOperationProvider = smartFolderOperationProvider;
    this.emptySpamOrTrashFolderUseCaseProvider = emptySpamOrTrashFolderUseCaseProvider;
    this.widgetNotifierProvider = widgetNotifierProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.folderCountsUpdaterProvider = folderCountsUpdaterProvider;
  }

  @Override
  public MailOperationFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider on the first get() and caches the
    // result, using locking so concurrent callers see one instance. Fresh wrappers are made on
    // every call, so two MailOperationFactory objects from this method do not share cached values
    // unless the underlying providers are scoped themselves. For example, if a
    // MailOperationFactory only ever touches the folder repository and the mail syncer, only those
    // two of the seventeen providers are ever called.
    return newInstance(DoubleCheck.lazy(folderRepositoryProvider), DoubleCheck.lazy(mailRepositoryProvider), DoubleCheck.lazy(mailProviderClientProvider), DoubleCheck.lazy(commandsProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(messageDispatcherProvider), DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(restUiControllerProvider), DoubleCheck.lazy(spinnerStateManagerProvider), DoubleCheck.lazy(smartFolderOperationProvider), DoubleCheck.lazy(emptySpamOrTrashFolderUseCaseProvider), DoubleCheck.lazy(widgetNotifierProvider), DoubleCheck.lazy(virtualFolderRepositoryProvider), DoubleCheck.lazy(trackAndTraceRepoProvider), DoubleCheck.lazy(folderCountsUpdaterProvider));
  }

  /**
   * Static entry point that wraps the seventeen providers without calling any of them. The
   * argument order matches the constructor's positional order.
   */
  public static MailOperationFactory_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<FolderCountsUpdater> folderCountsUpdaterProvider) {
    return new MailOperationFactory_Factory(folderRepositoryProvider, mailRepositoryProvider, mailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, preferencesProvider, mailSyncerProvider, messageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, smartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, virtualFolderRepositoryProvider, trackAndTraceRepoProvider, folderCountsUpdaterProvider);
  }

  /**
   * Builds the factory from Lazy values supplied by the caller and bypasses DoubleCheck wrapping.
   * Caching and timing therefore follow whatever those Lazy instances do.
   */
  public static MailOperationFactory newInstance(Lazy<FolderRepository> folderRepository,
      Lazy<MailRepository> mailRepository, Lazy<MailProviderClient> mailProviderClient,
      Lazy<CommandsProvider> commandsProvider, Lazy<InboxAdDeleter> inboxAdDeleter,
      Lazy<Preferences> preferences, Lazy<MailSyncer> mailSyncer,
      Lazy<AppMessageDispatcher> messageDispatcher,
      Lazy<VirtualFolderCountHelper> virtualFolderCountHelper,
      Lazy<RestUiController> restUiController, Lazy<SpinnerStateManager> spinnerStateManager,
      Lazy<ListSmartFolderOperation> smartFolderOperation,
      Lazy<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCase,
      Lazy<WidgetNotifier> widgetNotifier,
      Lazy<VirtualFolderRepository> virtualFolderRepository,
      Lazy<TrackAndTraceRepo> trackAndTraceRepo,
      Lazy<FolderCountsUpdater> folderCountsUpdater) {
    // Arguments pass through positionally in the same order as the parameter list. Every Lazy has
    // a distinct type argument, so a reordering that mismatched types would not compile.
    return new MailOperationFactory(folderRepository, mailRepository, mailProviderClient, commandsProvider, inboxAdDeleter, preferences, mailSyncer, messageDispatcher, virtualFolderCountHelper, restUiController, spinnerStateManager, smartFolderOperation, emptySpamOrTrashFolderUseCase, widgetNotifier, virtualFolderRepository, trackAndTraceRepo, folderCountsUpdater);
  }
}
