/*
 * Produces TrustedImageVisibilityDefiner objects by constructor injection. The factory stores
 * providers for the module adapter, the time provider and the mail list repository. Each get()
 * resolves all three and passes them to the constructor through newInstance(). Because
 * dependencies arrive as constructor arguments, nothing is assigned to the object after it is
 * built.
 */
package com.meltarix.portal.ui.maillist.view;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrustedImageVisibilityDefiner_Factory implements Factory<TrustedImageVisibilityDefiner> {
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<MailListTimeProvider> timeProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  public TrustedImageVisibilityDefiner_Factory(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<MailListRepository> mailListRepoProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.mailListRepoProvider = mailListRepoProvider;
  }

  @Override
  public TrustedImageVisibilityDefiner get() {
    // Each call resolves the three providers afresh, in the order the constructor takes them, so a
    // provider that throws prevents the object from being created at all.
    return newInstance(moduleAdapterProvider.get(), timeProvider.get(), mailListRepoProvider.get());
  }

  public static TrustedImageVisibilityDefiner_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<MailListRepository> mailListRepoProvider) {
    return new TrustedImageVisibilityDefiner_Factory(moduleAdapterProvider, timeProvider, mailListRepoProvider);
  }

  // Lets callers that already hold the three dependencies build the object directly, bypassing the
  // providers.
  public static TrustedImageVisibilityDefiner newInstance(
      MailListModuleAdapter moduleAdapter, MailListTimeProvider timeProvider,
      MailListRepository mailListRepo) {
    return new TrustedImageVisibilityDefiner(moduleAdapter, timeProvider, mailListRepo);
  }
}
