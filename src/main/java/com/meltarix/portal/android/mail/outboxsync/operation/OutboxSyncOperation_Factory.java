/*
 * Assembles OutboxSyncOperation from seven dependencies: the outbox and attachment DAOs, the
 * network executor, the module adapter, the representation converter, the mail-sent event
 * dispatcher and the errors notification helper. The constructor or create() stores the providers,
 * and they are resolved only when get() runs, in the same order as the operation's constructor
 * parameters. newInstance() takes ready objects instead. OutboxNetworkExecutor_Factory and
 * MailErrorsNotificationHelper_Factory implement Factory, which extends Provider, so they can
 * supply two of these inputs.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxSyncOperation_Factory implements Factory<OutboxSyncOperation> {
  private final Provider<OutboxDao> outboxDaoProvider;

  private final Provider<OutboxAttachmentDao> attachmentDaoProvider;

  private final Provider<OutboxNetworkExecutor> networkExecutorProvider;

  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  private final Provider<RepresentationConverter> representationConverterProvider;

  private final Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider;

  private final Provider<MailErrorsNotificationHelper> errorsNotificationHelperProvider;

  /**
   * Keeps the seven providers unresolved; nothing is created until get() is called.
   */
  public OutboxSyncOperation_Factory(
      Provider<OutboxDao> outboxDaoProvider,
      Provider<OutboxAttachmentDao> attachmentDaoProvider,
      Provider<OutboxNetworkExecutor> networkExecutorProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
      Provider<RepresentationConverter> representationConverterProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailErrorsNotificationHelper> errorsNotificationHelperProvider) {
    this.outboxDaoProvider = outboxDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.networkExecutorProvider = networkExecutorProvider;
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
    this.representationConverterProvider = representationConverterProvider;
    this.mailSentEventDispatcherProvider = mailSentEventDispatcherProvider;
    this.errorsNotificationHelperProvider = errorsNotificationHelperProvider;
  }

  @Override
  public OutboxSyncOperation get() {
    // One call asks each of the seven providers once, so three get() calls make 21 lookups and
    // three separate operations. If the executor and helper come from their factories, each of
    // those also asks its own adapter provider, and whether all these adapters are one object
    // depends on that provider.
    return new OutboxSyncOperation(
        outboxDaoProvider.get(),
        attachmentDaoProvider.get(),
        networkExecutorProvider.get(),
        outboxSyncModuleAdapterProvider.get(),
        representationConverterProvider.get(),
        mailSentEventDispatcherProvider.get(),
        errorsNotificationHelperProvider.get());
  }

  /**
   * Static entry point that builds the factory from providers; it is the same as calling the
   * constructor.
   */
  public static OutboxSyncOperation_Factory create(
      Provider<OutboxDao> outboxDaoProvider,
      Provider<OutboxAttachmentDao> attachmentDaoProvider,
      Provider<OutboxNetworkExecutor> networkExecutorProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
      Provider<RepresentationConverter> representationConverterProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailErrorsNotificationHelper> errorsNotificationHelperProvider) {
    return new OutboxSyncOperation_Factory(
        outboxDaoProvider,
        attachmentDaoProvider,
        networkExecutorProvider,
        outboxSyncModuleAdapterProvider,
        representationConverterProvider,
        mailSentEventDispatcherProvider,
        errorsNotificationHelperProvider);
  }

  public static OutboxSyncOperation newInstance(
      OutboxDao outboxDao,
      OutboxAttachmentDao attachmentDao,
      OutboxNetworkExecutor networkExecutor,
      OutboxSyncModuleAdapter outboxSyncModuleAdapter,
      RepresentationConverter representationConverter,
      MailSentEventDispatcher mailSentEventDispatcher,
      MailErrorsNotificationHelper errorsNotificationHelper) {
    // Passes the arguments straight to the constructor. All seven parameter types differ, so a
    // reordered argument list fails to compile instead of quietly swapping dependencies.
    return new OutboxSyncOperation(
        outboxDao,
        attachmentDao,
        networkExecutor,
        outboxSyncModuleAdapter,
        representationConverter,
        mailSentEventDispatcher,
        errorsNotificationHelper);
  }
}
