/*
 * Supplies the MailSyncModuleAdapter from a MailSyncInjectionModule; each get calls the module's
 * provideMailSyncModulesAdapter and rejects a null result with a NullPointerException.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory implements Factory<MailSyncModuleAdapter> {
  private final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory(
      MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailSyncModuleAdapter get() {
    // No caching happens here; the component wraps this factory in SingleCheck, so within that
    // graph the first adapter returned is the one reused.
    return provideMailSyncModulesAdapter(module);
  }

  public static MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory create(
      MailSyncInjectionModule module) {
    return new MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory(module);
  }

  public static MailSyncModuleAdapter provideMailSyncModulesAdapter(
      MailSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideMailSyncModulesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
