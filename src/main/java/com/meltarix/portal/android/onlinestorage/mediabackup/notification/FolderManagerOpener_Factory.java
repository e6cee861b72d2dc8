/*
 * Dagger factory for FolderManagerOpener, which needs only the context.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  private final Provider<Context> contextProvider;

  public FolderManagerOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context provider on each call and returns a new FolderManagerOpener.
   * NotificationIntentHandlingService receives that object through its members injector.
   */
  @Override
  public FolderManagerOpener get() {
    return newInstance(contextProvider.get());
  }

  public static FolderManagerOpener_Factory create(Provider<Context> contextProvider) {
    return new FolderManagerOpener_Factory(contextProvider);
  }

  public static FolderManagerOpener newInstance(Context context) {
    return new FolderManagerOpener(context);
  }
}
