/*
 * Dagger factory for OutboxGetter, which needs an OutboxRepo and an OutboxItemConverter. The
 * constructor stores one provider for each. Every get() call resolves both providers and passes
 * the values to newInstance, which constructs a new getter.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxGetter_Factory implements Factory<OutboxGetter> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  public OutboxGetter_Factory(Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
  }

  @Override
  public OutboxGetter get() {
    // Values are fetched in constructor-parameter order, repo first and then converter, and each
    // call yields a new getter.
    return newInstance(outboxRepoProvider.get(), outboxItemConverterProvider.get());
  }

  public static OutboxGetter_Factory create(Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider) {
    return new OutboxGetter_Factory(outboxRepoProvider, outboxItemConverterProvider);
  }

  public static OutboxGetter newInstance(OutboxRepo outboxRepo, OutboxItemConverter outboxItemConverter) {
    return new OutboxGetter(outboxRepo, outboxItemConverter);
  }
}
