/*
 * Supplies `PhotoIntentLauncher` instances for Dagger. The three providers are stored at
 * construction. Each `get()` resolves them in the constructor's order (context, tracker, snackbar)
 * and builds a new launcher. `create` is a static way to build the factory, and `newInstance`
 * builds a launcher from values the caller already has.
 */
package com.meltarix.portal.android.onlinestorage.photo;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoIntentLauncher_Factory implements Factory<PhotoIntentLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public PhotoIntentLauncher_Factory(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  @Override
  public PhotoIntentLauncher get() {
    // Each call returns a new launcher. The providers decide whether the context, tracker and
    // snackbar behind it are shared.
    return new PhotoIntentLauncher(
        contextProvider.get(), trackerProvider.get(), cloudSnackbarProvider.get());
  }

  public static PhotoIntentLauncher_Factory create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new PhotoIntentLauncher_Factory(contextProvider, trackerProvider, cloudSnackbarProvider);
  }

  /** Proxies {@link PhotoIntentLauncher#PhotoIntentLauncher}. */
  public static PhotoIntentLauncher newInstance(
      Context context, Tracker tracker, CloudSnackbar cloudSnackbar) {
    return new PhotoIntentLauncher(context, tracker, cloudSnackbar);
  }
}
