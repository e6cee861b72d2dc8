/*
 * Builds the outbox folder's MailListConnector in the same shape as the drafts connector: four
 * outbox collaborators come from providers, and the module combines them. get resolves the
 * providers and forwards them to the static provideOutboxFolderConnector, which does the null
 * check. Each get repeats all four lookups and the module call, since no result is kept.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610")
public final class MailListExtensionModule_ProvideOutboxFolderConnectorFactory
    implements Factory<MailListConnector> {
  private final MailListExtensionModule module;

  private final Provider<OutboxGetter> outboxGetterProvider;

  private final Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private final Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private final Provider<OutboxListItemClickExecutor> outboxItemClickExecutorProvider;

  /**
   * The constructor only stores references and performs no null checks; a null provider surfaces
   * as a NullPointerException at the first get, not here.
   */
  public MailListExtensionModule_ProvideOutboxFolderConnectorFactory(
      MailListExtensionModule module,
      Provider<OutboxGetter> outboxGetterProvider,
      Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider,
      Provider<OutboxFolderObserver> outboxFolderObserverProvider,
      Provider<OutboxListItemClickExecutor> outboxItemClickExecutorProvider) {
    this.module = module;
    this.outboxGetterProvider = outboxGetterProvider;
    this.outboxDeletionActionHandlerProvider = outboxDeletionActionHandlerProvider;
    this.outboxFolderObserverProvider = outboxFolderObserverProvider;
    this.outboxItemClickExecutorProvider = outboxItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // Arguments are evaluated left to right, so the outbox getter is resolved first and the click
    // executor last; an exception from any provider stops the build before the module is reached.
    return provideOutboxFolderConnector(
        module,
        outboxGetterProvider.get(),
        outboxDeletionActionHandlerProvider.get(),
        outboxFolderObserverProvider.get(),
        outboxItemClickExecutorProvider.get());
  }

  public static MailListExtensionModule_ProvideOutboxFolderConnectorFactory create(
      MailListExtensionModule module,
      Provider<OutboxGetter> outboxGetterProvider,
      Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider,
      Provider<OutboxFolderObserver> outboxFolderObserverProvider,
      Provider<OutboxListItemClickExecutor> outboxItemClickExecutorProvider) {
    return new MailListExtensionModule_ProvideOutboxFolderConnectorFactory(
        module,
        outboxGetterProvider,
        outboxDeletionActionHandlerProvider,
        outboxFolderObserverProvider,
        outboxItemClickExecutorProvider);
  }

  public static MailListConnector provideOutboxFolderConnector(
      MailListExtensionModule instance,
      OutboxGetter outboxGetter,
      OutboxDeletionActionHandler outboxDeletionActionHandler,
      OutboxFolderObserver outboxFolderObserver,
      OutboxListItemClickExecutor outboxItemClickExecutor) {
    // A null collaborator is not caught here; only a null return from the module is, and that
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOutboxFolderConnector(
            outboxGetter,
            outboxDeletionActionHandler,
            outboxFolderObserver,
            outboxItemClickExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
