/*
 * Dagger factory for MediaObservingServiceController. It stores a Context provider and builds one
 * controller from it on each get() call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaObservingServiceController_Factory implements Factory<MediaObservingServiceController> {
  private final Provider<Context> contextProvider;

  public MediaObservingServiceController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaObservingServiceController get() {
    // Asks the provider for a Context each time and returns a new controller.
    return newInstance(contextProvider.get());
  }

  public static MediaObservingServiceController_Factory create(Provider<Context> contextProvider) {
    return new MediaObservingServiceController_Factory(contextProvider);
  }

  /**
   * Builds a controller directly from a Context, without using the Provider.
   */
  public static MediaObservingServiceController newInstance(Context context) {
    return new MediaObservingServiceController(context);
  }
}
