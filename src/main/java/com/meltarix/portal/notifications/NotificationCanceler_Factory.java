/*
 * Dagger factory that builds a NotificationCanceler around a Context taken from a provider.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCanceler_Factory implements Factory<NotificationCanceler> {
  private final Provider<Context> contextProvider;

  public NotificationCanceler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCanceler get() {
    // The Context is requested on each get and each call returns a new NotificationCanceler;
    // newInstance skips the provider for callers that already hold a Context.
    return newInstance(contextProvider.get());
  }

  public static NotificationCanceler_Factory create(Provider<Context> contextProvider) {
    return new NotificationCanceler_Factory(contextProvider);
  }

  public static NotificationCanceler newInstance(Context context) {
    return new NotificationCanceler(context);
  }
}
