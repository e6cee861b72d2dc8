/*
 * Builds MailBodyLoader objects from a MailDatabase and a ComposeModule.ComposeModulePlugin. The
 * constructor keeps both providers, and each get() takes one value from each, database first, and
 * passes them through newInstance to the MailBodyLoader constructor.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailBodyLoader_Factory implements Factory<MailBodyLoader> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  /**
   * The plugin type is nested in ComposeModule, so callers must supply a Provider of that nested
   * type, not of ComposeModule itself.
   */
  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  public MailBodyLoader_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
  }

  @Override
  public MailBodyLoader get() {
    return newInstance(mailDatabaseProvider.get(), composeModulePluginProvider.get());
  }

  public static MailBodyLoader_Factory create(Provider<MailDatabase> mailDatabaseProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    return new MailBodyLoader_Factory(mailDatabaseProvider, composeModulePluginProvider);
  }

  public static MailBodyLoader newInstance(MailDatabase mailDatabase,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    return new MailBodyLoader(mailDatabase, composeModulePlugin);
  }
}
