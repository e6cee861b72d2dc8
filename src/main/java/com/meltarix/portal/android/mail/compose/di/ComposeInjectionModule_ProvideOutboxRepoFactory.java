/*
 * Yields the OutboxRepo that ComposeInjectionModule.provideOutboxRepo returns. It calls the module
 * again on each get() and keeps no copy.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideOutboxRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static ComposeInjectionModule_ProvideOutboxRepoFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(ComposeInjectionModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so this binding never delivers a null repository.
    return Preconditions.checkNotNull(instance.provideOutboxRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
