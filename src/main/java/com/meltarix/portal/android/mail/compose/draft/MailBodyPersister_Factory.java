/*
 * Builds MailBodyPersister objects from an Android Context and a TimeProvider; get() pulls the
 * context first, then the time provider, and calls the MailBodyPersister constructor with both.
 */
package com.meltarix.portal.android.mail.compose.draft;

import android.content.Context;

import com.meltarix.portal.android.mail.compose.helper.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailBodyPersister_Factory implements Factory<MailBodyPersister> {
  /**
   * Declared before the context field, but the constructor, get() and newInstance all take the
   * context first.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<Context> contextProvider;

  public MailBodyPersister_Factory(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public MailBodyPersister get() {
    return newInstance(contextProvider.get(), timeProvider.get());
  }

  public static MailBodyPersister_Factory create(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider) {
    return new MailBodyPersister_Factory(contextProvider, timeProvider);
  }

  public static MailBodyPersister newInstance(Context context, TimeProvider timeProvider) {
    return new MailBodyPersister(context, timeProvider);
  }
}
