/*
 * Supplies NetworkStateTrackingHelper objects built from a Context, which is taken from the stored
 * provider on each get() or passed directly to newInstance().
 */
package com.meltarix.portal.android.mail.outboxsync.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateTrackingHelper_Factory implements Factory<NetworkStateTrackingHelper> {
  private final Provider<Context> contextProvider;

  public NetworkStateTrackingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateTrackingHelper get() {
    // Builds a new helper per call, using whatever Context the provider returns at that moment.
    return new NetworkStateTrackingHelper(contextProvider.get());
  }

  public static NetworkStateTrackingHelper_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateTrackingHelper_Factory(contextProvider);
  }

  public static NetworkStateTrackingHelper newInstance(Context context) {
    return new NetworkStateTrackingHelper(context);
  }
}
