/*
 * Adapts the module's notification manager method into a Factory that depends on four other
 * providers: context, account manager, tracker and repository. get() resolves all four and passes
 * them to the static helper. The static helper can also be called with ready-made arguments,
 * bypassing the providers entirely.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory implements Factory<SecurityNotificationManager> {
  private final SecurityVerificationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The repository arrives through a provider like the others, so what get() receives depends on
   * how that provider is scoped.
   */
  private final Provider<SecurityNotificationRepository> repositoryProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecurityNotificationManager get() {
    // Arguments are resolved in the order context, account manager, tracker, repository, each on
    // every call, so unscoped providers yield new objects each time.
    return provideSecurityNotificationManager(module, contextProvider.get(), accountManagerProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory create(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(module, contextProvider, accountManagerProvider, trackerProvider, repositoryProvider);
  }

  /**
   * The module receives the four dependencies exactly as given. A null manager from it throws
   * NullPointerException instead of being returned.
   */
  public static SecurityNotificationManager provideSecurityNotificationManager(
      SecurityVerificationInjectionModule instance, Context context,
      AccountManager accountManager, Tracker tracker, SecurityNotificationRepository repository) {
    return Preconditions.checkNotNull(instance.provideSecurityNotificationManager(context, accountManager, tracker, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
