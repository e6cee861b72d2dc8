/*
 * Builds PgpWorkerHelper objects for Dagger from three providers. get() pulls a Context, a
 * Preferences and a MailCommunicatorProvider and hands them to newInstance, which calls the
 * constructor. The providers are only stored until get() runs.
 */
package com.meltarix.portal.service.pgp;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PgpWorkerHelper_Factory implements Factory<PgpWorkerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public PgpWorkerHelper_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public PgpWorkerHelper get() {
    // Each call asks every provider once, in constructor-argument order, so the helper gets
    // whatever those providers return at that moment; nothing is cached in this class.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get());
  }

  public static PgpWorkerHelper_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new PgpWorkerHelper_Factory(contextProvider, preferencesProvider, mailCommunicatorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a helper without going through
   * providers.
   */
  public static PgpWorkerHelper newInstance(Context context, Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new PgpWorkerHelper(context, preferences, mailCommunicatorProvider);
  }
}
