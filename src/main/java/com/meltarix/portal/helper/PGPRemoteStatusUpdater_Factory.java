/*
 * Supplies PGPRemoteStatusUpdater instances to the Dagger graph from a MailCommunicatorProvider
 * provider. create wraps the provider, and get resolves it and passes it to newInstance.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGPRemoteStatusUpdater_Factory implements Factory<PGPRemoteStatusUpdater> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public PGPRemoteStatusUpdater_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public PGPRemoteStatusUpdater get() {
    // The provider is asked on every call and a new updater is built each time, so nothing is
    // cached here.
    return newInstance(mailCommunicatorProvider.get());
  }

  public static PGPRemoteStatusUpdater_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new PGPRemoteStatusUpdater_Factory(mailCommunicatorProvider);
  }

  public static PGPRemoteStatusUpdater newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new PGPRemoteStatusUpdater(mailCommunicatorProvider);
  }
}
