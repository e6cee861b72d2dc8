/*
 * Dagger factory that builds a PinLockManager from a Context and then sets its mailApplication
 * field through PinLockManager_MembersInjector. Callers of get therefore receive an instance that
 * can use setLockingEnabled straight away.
 */
package com.meltarix.portal.ui.pinlock;

import android.content.Context;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockManager_Factory implements Factory<PinLockManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  public PinLockManager_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public PinLockManager get() {
    // newInstance alone leaves mailApplication unset, so code that calls it directly must inject
    // that field before setLockingEnabled is used.
    PinLockManager instance = newInstance(contextProvider.get());
    PinLockManager_MembersInjector.injectMailApplication(instance, mailApplicationProvider.get());
    return instance;
  }

  public static PinLockManager_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider) {
    return new PinLockManager_Factory(contextProvider, mailApplicationProvider);
  }

  public static PinLockManager newInstance(Context context) {
    return new PinLockManager(context);
  }
}
