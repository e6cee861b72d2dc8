/*
 * Builds DraftSyncWorker.Enqueuer objects for injection from a provided Context, creating a new
 * Enqueuer on every get() call.
 */
package com.meltarix.portal.android.mail.draftsync;

import android.content.Context;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker.Enqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftSyncWorker_Enqueuer_Factory implements Factory<Enqueuer> {
  private final Provider<Context> contextProvider;

  public DraftSyncWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static DraftSyncWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new DraftSyncWorker_Enqueuer_Factory(contextProvider);
  }

  /**
   * Static path that bypasses the provider when a Context is already at hand.
   */
  public static Enqueuer newInstance(Context context) {
    return new Enqueuer(context);
  }
}
