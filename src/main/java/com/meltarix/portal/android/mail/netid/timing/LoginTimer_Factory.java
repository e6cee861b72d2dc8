/*
 * Produces LoginTimer objects for injection, each built from a TimeProvider that the stored
 * provider returns when get() runs. newInstance() accepts a TimeProvider directly for callers that
 * already have one.
 */
package com.meltarix.portal.android.mail.netid.timing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginTimer_Factory implements Factory<LoginTimer> {
  private final Provider<TimeProvider> timeProvider;

  public LoginTimer_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public LoginTimer get() {
    return new LoginTimer(timeProvider.get());
  }

  public static LoginTimer_Factory create(Provider<TimeProvider> timeProvider) {
    return new LoginTimer_Factory(timeProvider);
  }

  public static LoginTimer newInstance(TimeProvider timeProvider) {
    return new LoginTimer(timeProvider);
  }
}
