/*
 * Supplies ResourceOpener objects. get() pulls a snackbar and a tracker from the two stored
 * providers and passes them to newInstance, which builds a new opener on every call. create is a
 * static wrapper around the constructor.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOpener_Factory implements Factory<ResourceOpener> {
  private final Provider<CloudSnackbar> cloudSnackBarProvider;

  private final Provider<Tracker> trackerProvider;

  public ResourceOpener_Factory(
      Provider<CloudSnackbar> cloudSnackBarProvider, Provider<Tracker> trackerProvider) {
    this.cloudSnackBarProvider = cloudSnackBarProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ResourceOpener get() {
    // The snackbar is fetched before the tracker, matching the constructor's parameter order. A
    // null from either provider is passed through unchecked.
    return newInstance(cloudSnackBarProvider.get(), trackerProvider.get());
  }

  public static ResourceOpener_Factory create(
      Provider<CloudSnackbar> cloudSnackBarProvider, Provider<Tracker> trackerProvider) {
    return new ResourceOpener_Factory(cloudSnackBarProvider, trackerProvider);
  }

  public static ResourceOpener newInstance(CloudSnackbar cloudSnackBar, Tracker tracker) {
    return new ResourceOpener(cloudSnackBar, tracker);
  }
}
