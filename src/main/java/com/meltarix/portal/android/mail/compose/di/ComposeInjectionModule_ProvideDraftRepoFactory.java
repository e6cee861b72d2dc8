/*
 * Returns the DraftRepo from ComposeInjectionModule.provideDraftRepo on each get() without
 * caching, so any single-instance behaviour has to come from the module method itself.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDraftRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static ComposeInjectionModule_ProvideDraftRepoFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(ComposeInjectionModule instance) {
    // A null draft repository makes checkNotNull throw a NullPointerException carrying this
    // message rather than returning null.
    return Preconditions.checkNotNull(instance.provideDraftRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
