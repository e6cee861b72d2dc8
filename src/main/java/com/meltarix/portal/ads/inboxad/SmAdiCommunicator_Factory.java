package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmAdiCommunicator_Factory implements Factory<SmAdiCommunicator> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SmAdiCommunicator_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public SmAdiCommunicator get() {
    return newInstance(mailCommunicatorProvider.get());
  }

  public static SmAdiCommunicator_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SmAdiCommunicator_Factory(mailCommunicatorProvider);
  }

  public static SmAdiCommunicator newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new SmAdiCommunicator(mailCommunicatorProvider);
  }
}
