/*
 * Dagger factory that builds SearchRequestExecutor from a MailCommunicatorProvider provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRequestExecutor_Factory implements Factory<SearchRequestExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SearchRequestExecutor_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public SearchRequestExecutor get() {
    // Resolves the communicator provider on each call and returns a new executor; nothing is
    // cached between calls.
    return newInstance(mailCommunicatorProvider.get());
  }

  public static SearchRequestExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SearchRequestExecutor_Factory(mailCommunicatorProvider);
  }

  /**
   * Builds an executor from an already-resolved communicator provider; get() delegates here.
   */
  public static SearchRequestExecutor newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new SearchRequestExecutor(mailCommunicatorProvider);
  }
}
