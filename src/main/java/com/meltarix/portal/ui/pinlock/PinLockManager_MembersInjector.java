/*
 * Fills the mailApplication field of an existing PinLockManager. injectMembers does this from the
 * provider held here, and the static injectMailApplication does it with a given value, as the
 * factory's get does.
 */
package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.MailApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinLockManager_MembersInjector implements MembersInjector<PinLockManager> {
  private final Provider<MailApplication> mailApplicationProvider;

  public PinLockManager_MembersInjector(Provider<MailApplication> mailApplicationProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
  }

  public static MembersInjector<PinLockManager> create(
      Provider<MailApplication> mailApplicationProvider) {
    return new PinLockManager_MembersInjector(mailApplicationProvider);
  }

  @Override
  public void injectMembers(PinLockManager instance) {
    injectMailApplication(instance, mailApplicationProvider.get());
  }

  public static void injectMailApplication(PinLockManager instance,
      MailApplication mailApplication) {
    // This is a plain field write, so the field must stay accessible from this package and is
    // replaced on every call.
    instance.mailApplication = mailApplication;
  }
}
