package com.meltarix.android.pgp.decrypt;

import com.meltarix.android.pgp.PgpModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected plugin field of DecryptMailTaskFragment directly, so that field must stay
 * non-private.
 */
public final class DecryptMailTaskFragment_MembersInjector implements MembersInjector<DecryptMailTaskFragment> {
  private final Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider;

  public DecryptMailTaskFragment_MembersInjector(
      Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider) {
    this.pgpModulePluginProvider = pgpModulePluginProvider;
  }

  public static MembersInjector<DecryptMailTaskFragment> create(
      Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider) {
    return new DecryptMailTaskFragment_MembersInjector(pgpModulePluginProvider);
  }

  @Override
  public void injectMembers(DecryptMailTaskFragment instance) {
    injectPgpModulePlugin(instance, pgpModulePluginProvider.get());
  }

  public static void injectPgpModulePlugin(DecryptMailTaskFragment instance,
      PgpModule.PgpModulePlugin pgpModulePlugin) {
    instance.pgpModulePlugin = pgpModulePlugin;
  }
}
