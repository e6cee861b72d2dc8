/*
 * Supplies MailSyncModuleAdapter objects by asking the stored module on each get, through the
 * static method below.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1610") // Generated Code
public final class MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory
    implements Factory<MailSyncModuleAdapter> {
  private final MailSyncDaggerModule module;

  /**
   * The module is stored without a check; with a null module, the first get fails with
   * NullPointerException when calling into it.
   */
  public MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSyncModuleAdapter get() {
    return provideMailSyncModuleAdapter(module);
  }

  public static MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory create(
      MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(module);
  }

  /**
   * Null from the module is rejected here with NullPointerException and this message, so callers
   * never see a null adapter.
   */
  public static MailSyncModuleAdapter provideMailSyncModuleAdapter(MailSyncDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMailSyncModuleAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
