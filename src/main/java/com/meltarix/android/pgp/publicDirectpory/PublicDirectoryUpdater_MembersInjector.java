/*
 * Fills the two injected fields of PublicDirectoryUpdater from their providers, taking a value
 * from each provider on every injectMembers call. The static setters assign the fields directly,
 * so they rely on those fields being visible within the package.
 */
package com.meltarix.android.pgp.publicDirectpory;

import android.content.Context;

import com.meltarix.android.pgp.PgpModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicDirectoryUpdater_MembersInjector implements MembersInjector<PublicDirectoryUpdater> {
  private final Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider;

  private final Provider<Context> contextProvider;

  public PublicDirectoryUpdater_MembersInjector(
      Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider, Provider<Context> contextProvider) {
    this.pgpModulePluginProvider = pgpModulePluginProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PublicDirectoryUpdater> create(
      Provider<PgpModule.PgpModulePlugin> pgpModulePluginProvider, Provider<Context> contextProvider) {
    return new PublicDirectoryUpdater_MembersInjector(pgpModulePluginProvider, contextProvider);
  }

  @Override
  public void injectMembers(PublicDirectoryUpdater instance) {
    // The plugin is set before the context, and neither setter checks for null.
    injectPgpModulePlugin(instance, pgpModulePluginProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectPgpModulePlugin(
      PublicDirectoryUpdater instance, PgpModule.PgpModulePlugin pgpModulePlugin) {
    instance.pgpModulePlugin = pgpModulePlugin;
  }

  public static void injectContext(PublicDirectoryUpdater instance, Context context) {
    instance.context = context;
  }
}
