/*
 * Provides the MailSentEventDispatcher binding by delegating to the outbox sync module each time
 * get() runs, with a null check on the result; whether callers share one dispatcher depends on
 * what the module returns.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory implements Factory<MailSentEventDispatcher> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSentEventDispatcher get() {
    return provideMailSentEventDispatcher(module);
  }

  public static OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(module);
  }

  public static MailSentEventDispatcher provideMailSentEventDispatcher(
      OutboxSyncDaggerModule instance) {
    // Static so code holding the module can call it directly; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMailSentEventDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
