/*
 * Exposes the module's CoCos config adapter through Dagger's Factory interface. Both get and the
 * static provideCoCosConfigProviderInterface call the module method again on each use. The
 * component wraps create's result in SingleCheck, so all its consumers share the first adapter
 * returned. A null from the module becomes a NullPointerException with the message shown.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory implements Factory<CoCosConfigModuleAdapter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(
      MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoCosConfigModuleAdapter get() {
    return provideCoCosConfigProviderInterface(module);
  }

  public static MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory create(
      MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(module);
  }

  public static CoCosConfigModuleAdapter provideCoCosConfigProviderInterface(
      MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCoCosConfigProviderInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
