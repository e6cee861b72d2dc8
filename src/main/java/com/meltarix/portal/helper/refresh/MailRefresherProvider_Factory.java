/*
 * Builds MailRefresherProvider instances for Dagger from thirteen javax.inject Providers, one for
 * each constructor dependency. The static create method wraps the providers in a factory. Each
 * call to get then pulls a value from every provider and passes them to newInstance, which calls
 * the constructor. The factory keeps no instances of its own, so each get returns a new
 * MailRefresherProvider; whether the dependencies are shared depends on how each provider is
 * bound. newInstance can also be called directly with ready-made dependencies, bypassing the
 * providers.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this class serve as the Provider of MailRefresherProvider
 * wherever one is injected.
 */
public final class MailRefresherProvider_Factory implements Factory<MailRefresherProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  /**
   * This field holds a Provider of NotificationDelayProvider even though it lacks the Provider
   * suffix the other fields carry. The same is true of timeProvider below, so take care not to
   * confuse the field with the type it provides.
   */
  private final Provider<NotificationDelayProvider> notificationDelayProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Providers are only stored here; none is asked for a value until get runs, so building the
   * factory creates no dependencies.
   */
  public MailRefresherProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TimeProvider> timeProvider, Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.notificationDelayProvider = notificationDelayProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.timeProvider = timeProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailRefresherProvider get() {
    // Java evaluates the arguments left to right, so each provider's get is called once per call,
    // in constructor order. Any provider that creates values therefore yields fresh ones for every
    // MailRefresherProvider built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), virtualFolderRepositoryProvider.get(), outboxSyncWorkerEnqueuerProvider.get(), mailFolderTreeRefresherProvider.get(), notificationDelayProvider.get(), smartInboxPermissionStoreProvider.get(), timeProvider.get(), crashManagerProvider.get());
  }

  /**
   * Every argument keeps its position on its way to the constructor. All thirteen parameter types
   * differ, so a swapped pair fails to compile instead of injecting the wrong object.
   */
  public static MailRefresherProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TimeProvider> timeProvider, Provider<CrashManager> crashManagerProvider) {
    return new MailRefresherProvider_Factory(contextProvider, preferencesProvider, folderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, virtualFolderRepositoryProvider, outboxSyncWorkerEnqueuerProvider, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider, timeProvider, crashManagerProvider);
  }

  /**
   * Passes its arguments straight to the MailRefresherProvider constructor, whose parameter order
   * it mirrors. Adding, removing or reordering a constructor dependency requires the same change
   * here, in get, in create, in the factory constructor and in the fields.
   */
  public static MailRefresherProvider newInstance(Context context, Preferences preferences,
      FolderRepository folderRepository, PersistentCommandEnqueuer persistentCommandEnqueuer,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MessageNotificationBuilder messageNotificationBuilder,
      VirtualFolderRepository virtualFolderRepository,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer,
      MailFolderTreeRefresher mailFolderTreeRefresher,
      NotificationDelayProvider notificationDelayProvider,
      SmartInboxPermissionStore smartInboxPermissionStore, TimeProvider timeProvider,
      CrashManager crashManager) {
    // Nothing is cached, so each call builds a separate MailRefresherProvider around exactly the
    // objects passed in.
    return new MailRefresherProvider(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper, messageNotificationBuilder, virtualFolderRepository, outboxSyncWorkerEnqueuer, mailFolderTreeRefresher, notificationDelayProvider, smartInboxPermissionStore, timeProvider, crashManager);
  }
}
