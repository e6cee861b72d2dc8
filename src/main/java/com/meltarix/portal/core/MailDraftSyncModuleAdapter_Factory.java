/*
 * Builds MailDraftSyncModuleAdapter from a Context, preferences, a crash manager and a mail
 * communicator provider. The providers come in through the constructor or create(). Each get()
 * resolves all four in parameter order, with no lazy wrapping, and hands them to newInstance(),
 * which calls the constructor, so every call produces a separate adapter.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailDraftSyncModuleAdapter_Factory implements Factory<MailDraftSyncModuleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Holds a Provider of MailCommunicatorProvider. get() unwraps one level, so the adapter receives
   * the MailCommunicatorProvider itself rather than this Provider.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MailDraftSyncModuleAdapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public MailDraftSyncModuleAdapter get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), crashManagerProvider.get(), mailCommunicatorProvider.get());
  }

  public static MailDraftSyncModuleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MailDraftSyncModuleAdapter_Factory(contextProvider, preferencesProvider, crashManagerProvider, mailCommunicatorProvider);
  }

  /**
   * Builds an adapter from dependencies already in hand, bypassing the providers entirely.
   */
  public static MailDraftSyncModuleAdapter newInstance(Context context, Preferences preferences,
      CrashManager crashManager, MailCommunicatorProvider mailCommunicatorProvider) {
    return new MailDraftSyncModuleAdapter(context, preferences, crashManager, mailCommunicatorProvider);
  }
}
