/*
 * Dagger factory that builds an Android11PermissionsMigrator from five injected providers.
 * create() wraps the providers, then each get() pulls one object from every provider and passes
 * them to the migrator's constructor. newInstance() is the same constructor call, taking the
 * dependencies directly. No migrator is cached here, so every get() builds a new one.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Android11PermissionsMigrator_Factory implements Factory<Android11PermissionsMigrator> {
  /**
   * Providers are stored unresolved, so building the factory creates none of the dependencies;
   * nothing is fetched until get() runs.
   */
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  public Android11PermissionsMigrator_Factory(Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Tracker> trackerProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
  }

  @Override
  public Android11PermissionsMigrator get() {
    // Providers are queried left to right in constructor-argument order. Whether each call returns
    // a shared or a fresh object is decided by that provider, not by this factory.
    return newInstance(autoUploadManagerProvider.get(), trackerProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelperProvider.get());
  }

  public static Android11PermissionsMigrator_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    return new Android11PermissionsMigrator_Factory(autoUploadManagerProvider, trackerProvider, timeTrackerProvider, androidPermissionsProvider, autoUploadTrackingHelperProvider);
  }

  public static Android11PermissionsMigrator newInstance(AutoUploadManager autoUploadManager,
      Tracker tracker, TimeTracker timeTracker, AndroidPermissions androidPermissions,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    // Argument order must match the Android11PermissionsMigrator constructor; two swapped
    // parameters of the same type would still compile.
    return new Android11PermissionsMigrator(autoUploadManager, tracker, timeTracker, androidPermissions, autoUploadTrackingHelper);
  }
}
