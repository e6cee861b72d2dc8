/*
 * Builds MailErrorsNotificationHelper instances from a Context provider and an
 * OutboxSyncModuleAdapter provider. Both providers are kept until get() asks each for a value and
 * passes the two values to the helper's constructor.
 */
package com.meltarix.portal.android.mail.outboxsync.notification;

import android.content.Context;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailErrorsNotificationHelper_Factory implements Factory<MailErrorsNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  public MailErrorsNotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
  }

  @Override
  public MailErrorsNotificationHelper get() {
    // Each call resolves both providers again and builds a separate helper. Whether helpers share
    // the same Context and adapter depends on the providers passed in.
    return new MailErrorsNotificationHelper(contextProvider.get(), outboxSyncModuleAdapterProvider.get());
  }

  public static MailErrorsNotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    return new MailErrorsNotificationHelper_Factory(contextProvider, outboxSyncModuleAdapterProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static MailErrorsNotificationHelper newInstance(Context context,
      OutboxSyncModuleAdapter outboxSyncModuleAdapter) {
    return new MailErrorsNotificationHelper(context, outboxSyncModuleAdapter);
  }
}
