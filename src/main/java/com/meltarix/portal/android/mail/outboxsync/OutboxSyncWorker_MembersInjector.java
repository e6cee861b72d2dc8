package com.meltarix.portal.android.mail.outboxsync;

import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of an OutboxSyncWorker; the fields are written directly.
 */
public final class OutboxSyncWorker_MembersInjector implements MembersInjector<OutboxSyncWorker> {
  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  private final Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  public OutboxSyncWorker_MembersInjector(Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider, Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider, Provider<Tracker> trackerProvider, Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider, Provider<OutboxRepo> outboxRepoProvider, Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
    this.mailsErrorsNotificationHelperProvider = mailsErrorsNotificationHelperProvider;
    this.trackerProvider = trackerProvider;
    this.networkStateTrackingHelperProvider = networkStateTrackingHelperProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
  }

  public static MembersInjector<OutboxSyncWorker> create(Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider, Provider<MailErrorsNotificationHelper> mailsErrorsNotificationHelperProvider, Provider<Tracker> trackerProvider, Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider, Provider<OutboxRepo> outboxRepoProvider, Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    return new OutboxSyncWorker_MembersInjector(outboxSyncModuleAdapterProvider, mailsErrorsNotificationHelperProvider, trackerProvider, networkStateTrackingHelperProvider, outboxRepoProvider, outboxSyncOperationProvider);
  }

  @Override
  public void injectMembers(OutboxSyncWorker instance) {
    injectOutboxSyncModuleAdapter(instance, outboxSyncModuleAdapterProvider.get());
    injectMailsErrorsNotificationHelper(instance, mailsErrorsNotificationHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNetworkStateTrackingHelper(instance, networkStateTrackingHelperProvider.get());
    injectOutboxRepo(instance, outboxRepoProvider.get());
    injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
  }

  public static void injectOutboxSyncModuleAdapter(OutboxSyncWorker instance, OutboxSyncModuleAdapter outboxSyncModuleAdapter) {
    instance.outboxSyncModuleAdapter = outboxSyncModuleAdapter;
  }

  public static void injectMailsErrorsNotificationHelper(OutboxSyncWorker instance, MailErrorsNotificationHelper mailsErrorsNotificationHelper) {
    instance.mailsErrorsNotificationHelper = mailsErrorsNotificationHelper;
  }

  public static void injectTracker(OutboxSyncWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNetworkStateTrackingHelper(OutboxSyncWorker instance, NetworkStateTrackingHelper networkStateTrackingHelper) {
    instance.networkStateTrackingHelper = networkStateTrackingHelper;
  }

  public static void injectOutboxRepo(OutboxSyncWorker instance, OutboxRepo outboxRepo) {
    instance.outboxRepo = outboxRepo;
  }

  public static void injectOutboxSyncOperation(OutboxSyncWorker instance, OutboxSyncOperation outboxSyncOperation) {
    instance.outboxSyncOperation = outboxSyncOperation;
  }
}
