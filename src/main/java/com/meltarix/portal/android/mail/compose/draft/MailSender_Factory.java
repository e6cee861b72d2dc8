/*
 * Builds MailSender objects from five dependencies: a draft handler, a REST mail entity creator,
 * an outbox repository, an outbox representation converter and an enqueuer nested in
 * OutboxSyncWorker. The constructor only stores the providers; get() queries them in the
 * constructor's parameter order, which differs from the field order, and passes the results to
 * newInstance. If factories from this package such as DraftHandler_Factory,
 * RestMailEntityCreator_Factory and OutboxRepresentationConverter_Factory are passed in, one get()
 * here runs their get() as well.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSender_Factory implements Factory<MailSender> {
  private final Provider<DraftHandler> draftHandlerProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<RestMailEntityCreator> restMailEntityCreatorProvider;

  /**
   * Holds a provider of the nested OutboxSyncWorker.Enqueuer type, not of the worker itself.
   */
  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider;

  public MailSender_Factory(Provider<DraftHandler> draftHandlerProvider,
      Provider<RestMailEntityCreator> restMailEntityCreatorProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider) {
    this.draftHandlerProvider = draftHandlerProvider;
    this.restMailEntityCreatorProvider = restMailEntityCreatorProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxRepresentationConverterProvider = outboxRepresentationConverterProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
  }

  @Override
  public MailSender get() {
    // A new MailSender is built on every call; a throw from any provider means no MailSender and
    // no call to the providers after it.
    return newInstance(draftHandlerProvider.get(), restMailEntityCreatorProvider.get(), outboxRepoProvider.get(), outboxRepresentationConverterProvider.get(), outboxSyncWorkerEnqueuerProvider.get());
  }

  public static MailSender_Factory create(Provider<DraftHandler> draftHandlerProvider,
      Provider<RestMailEntityCreator> restMailEntityCreatorProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider) {
    return new MailSender_Factory(draftHandlerProvider, restMailEntityCreatorProvider, outboxRepoProvider, outboxRepresentationConverterProvider, outboxSyncWorkerEnqueuerProvider);
  }

  public static MailSender newInstance(DraftHandler draftHandler,
      RestMailEntityCreator restMailEntityCreator, OutboxRepo outboxRepo,
      OutboxRepresentationConverter outboxRepresentationConverter, OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    return new MailSender(draftHandler, restMailEntityCreator, outboxRepo, outboxRepresentationConverter, outboxSyncWorkerEnqueuer);
  }
}
