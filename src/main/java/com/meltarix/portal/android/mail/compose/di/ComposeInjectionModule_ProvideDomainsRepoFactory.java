/*
 * Supplies the DomainRepo binding by calling provideDomainsRepo on the stored module each time
 * get() runs.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.emig.DomainRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideDomainsRepoFactory implements Factory<DomainRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDomainsRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainRepo get() {
    return provideDomainsRepo(module);
  }

  public static ComposeInjectionModule_ProvideDomainsRepoFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDomainsRepoFactory(module);
  }

  public static DomainRepo provideDomainsRepo(ComposeInjectionModule instance) {
    // checkNotNull turns a null repository from the module into an immediate NullPointerException
    // with this message, so anything injected with this type never receives null.
    return Preconditions.checkNotNull(instance.provideDomainsRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
