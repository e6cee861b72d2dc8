/*
 * Dagger factory that builds a PostAviseRequestManager around the MailCommunicatorProvider
 * resolved from its single provider. Each call to get yields a new manager.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAviseRequestManager_Factory implements Factory<PostAviseRequestManager> {
  /**
   * The field is a Provider wrapping a MailCommunicatorProvider; get unwraps it once for each
   * manager it builds.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public PostAviseRequestManager_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public PostAviseRequestManager get() {
    return newInstance(mailCommunicatorProvider.get());
  }

  public static PostAviseRequestManager_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new PostAviseRequestManager_Factory(mailCommunicatorProvider);
  }

  public static PostAviseRequestManager newInstance(
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new PostAviseRequestManager(mailCommunicatorProvider);
  }
}
