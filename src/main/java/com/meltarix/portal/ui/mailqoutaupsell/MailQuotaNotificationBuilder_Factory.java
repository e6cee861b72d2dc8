/*
 * Creates a MailQuotaNotificationBuilder from an Android Context for Dagger. get resolves the
 * context provider on each call and passes the result to newInstance, which calls the builder's
 * constructor.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailQuotaNotificationBuilder_Factory implements Factory<MailQuotaNotificationBuilder> {
  private final Provider<Context> contextProvider;

  public MailQuotaNotificationBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailQuotaNotificationBuilder get() {
    // The context is fetched again on each call, so the provider decides which Context the builder
    // receives.
    return newInstance(contextProvider.get());
  }

  public static MailQuotaNotificationBuilder_Factory create(Provider<Context> contextProvider) {
    return new MailQuotaNotificationBuilder_Factory(contextProvider);
  }

  public static MailQuotaNotificationBuilder newInstance(Context context) {
    return new MailQuotaNotificationBuilder(context);
  }
}
