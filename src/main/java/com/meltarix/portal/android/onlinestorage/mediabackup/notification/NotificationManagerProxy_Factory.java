/*
 * Dagger factory that creates a NotificationManagerProxy from the context. The factories of the
 * notification classes in this package use it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  private final Provider<Context> contextProvider;

  public NotificationManagerProxy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new proxy on every call; any sharing comes from the component that wraps this
   * factory.
   */
  @Override
  public NotificationManagerProxy get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerProxy_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerProxy_Factory(contextProvider);
  }

  public static NotificationManagerProxy newInstance(Context context) {
    return new NotificationManagerProxy(context);
  }
}
