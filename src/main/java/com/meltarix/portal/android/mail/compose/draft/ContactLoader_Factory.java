/*
 * Supplies ContactLoader objects: on each get() it takes one Context and one
 * TrackingCrashesAdapter from its stored providers and passes them to the ContactLoader
 * constructor through newInstance.
 */
package com.meltarix.portal.android.mail.compose.draft;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactLoader_Factory implements Factory<ContactLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider;

  /**
   * Only stores the providers; neither is called until get(), so creating the factory touches no
   * Context or adapter.
   */
  public ContactLoader_Factory(Provider<Context> contextProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider) {
    this.contextProvider = contextProvider;
    this.trackingCrashesAdapterProvider = trackingCrashesAdapterProvider;
  }

  @Override
  public ContactLoader get() {
    // The context provider runs first; if it throws, the adapter provider is never called.
    return newInstance(contextProvider.get(), trackingCrashesAdapterProvider.get());
  }

  public static ContactLoader_Factory create(Provider<Context> contextProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider) {
    return new ContactLoader_Factory(contextProvider, trackingCrashesAdapterProvider);
  }

  public static ContactLoader newInstance(Context context,
      TrackingCrashesAdapter trackingCrashesAdapter) {
    return new ContactLoader(context, trackingCrashesAdapter);
  }
}
