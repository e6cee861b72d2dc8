/*
 * Fills the viewModelFactory and tracker fields of a PermissionPlayOutLogicFragment that already
 * exists. injectMembers() fetches one value from each stored provider, view-model factory first,
 * and assigns it through a static setter; each setter can also be used on its own.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutLogicFragment_MembersInjector implements MembersInjector<PermissionPlayOutLogicFragment> {
  private final Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public PermissionPlayOutLogicFragment_MembersInjector(
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PermissionPlayOutLogicFragment> create(
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new PermissionPlayOutLogicFragment_MembersInjector(viewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutLogicFragment instance) {
    // The view-model factory is set before the tracker; if its provider throws, the tracker field
    // is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModelFactory(PermissionPlayOutLogicFragment instance,
      PermissionPlayOutLogicViewModelFactory viewModelFactory) {
    // Direct field write, possible because the field is visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(PermissionPlayOutLogicFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
