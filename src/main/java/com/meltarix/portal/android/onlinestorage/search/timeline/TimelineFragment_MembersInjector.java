/*
 * Fills the fourteen dependency fields of an existing TimelineFragment. The constructor stores one
 * Provider per field. injectMembers then asks each Provider for a value and assigns it to the
 * fragment field of the same name, in declaration order. Each of the fourteen static inject
 * methods sets exactly one field from a value the caller supplies, so a single dependency can be
 * replaced without touching the rest. The only state here is the Providers, and every
 * injectMembers call fetches values again, so calling it twice may swap out objects the fragment
 * already holds.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  /**
   * Each field is a Provider so that resolving the dependency waits until injectMembers runs, not
   * the moment the injector is created.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Supplies the wrapper object itself. This injector builds no view model, and only the wrapper
   * reaches the fragment.
   */
  private final Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

  private final Provider<TimelineMonitoring> timelineMonitoringProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * Takes the Providers in field order. All fourteen types differ, so passing an argument in the
   * wrong position fails to compile instead of wiring the wrong dependency.
   */
  public TimelineFragment_MembersInjector(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.timelineViewModelFactoryWrapperProvider = timelineViewModelFactoryWrapperProvider;
    this.timelineMonitoringProvider = timelineMonitoringProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Returns the injector as MembersInjector<TimelineFragment>, so callers depend only on that
   * interface and its injectMembers method.
   */
  public static MembersInjector<TimelineFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new TimelineFragment_MembersInjector(
        cloudSnackbarProvider,
        exceptionHelperProvider,
        trackerProvider,
        androidPermissionsProvider,
        hostApiProvider,
        devicePerformanceIndicatorProvider,
        onlineStoragePclActionExecutorProvider,
        pclDisplayerProvider,
        autoUploadUiStateProvider,
        onlineStorageAccountManagerProvider,
        resourceOpenerProvider,
        timelineViewModelFactoryWrapperProvider,
        timelineMonitoringProvider,
        photoIntentLauncherProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    instance.cloudSnackbar = cloudSnackbarProvider.get();
    instance.exceptionHelper = exceptionHelperProvider.get();
    instance.tracker = trackerProvider.get();
    instance.androidPermissions = androidPermissionsProvider.get();
    instance.hostApi = hostApiProvider.get();
    instance.devicePerformanceIndicator = devicePerformanceIndicatorProvider.get();
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutorProvider.get();
    instance.pclDisplayer = pclDisplayerProvider.get();
    instance.autoUploadUiState = autoUploadUiStateProvider.get();
    instance.onlineStorageAccountManager = onlineStorageAccountManagerProvider.get();
    instance.resourceOpener = resourceOpenerProvider.get();
    // Only the wrapper is stored here, and nothing is asked of it during injection.
    instance.timelineViewModelFactoryWrapper = timelineViewModelFactoryWrapperProvider.get();
    instance.timelineMonitoring = timelineMonitoringProvider.get();
    instance.photoIntentLauncher = photoIntentLauncherProvider.get();
  }

  /**
   * Sets only the snackbar field and leaves the other thirteen untouched. Callers use it when they
   * hold a value already and need no Provider.
   */
  public static void injectCloudSnackbar(
      TimelineFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(
      TimelineFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(TimelineFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAndroidPermissions(
      TimelineFragment instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectHostApi(TimelineFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectDevicePerformanceIndicator(
      TimelineFragment instance, DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  /**
   * Like the other single-field setters, it makes no null check, so passing null clears the field.
   */
  public static void injectOnlineStoragePclActionExecutor(
      TimelineFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  public static void injectPclDisplayer(TimelineFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  public static void injectAutoUploadUiState(
      TimelineFragment instance, AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  public static void injectOnlineStorageAccountManager(
      TimelineFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectResourceOpener(
      TimelineFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  /**
   * Replaces just the view model factory wrapper. Because the fragment holds the wrapper, a
   * replacement here affects the view models the fragment later obtains through it.
   */
  public static void injectTimelineViewModelFactoryWrapper(
      TimelineFragment instance,
      TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper) {
    instance.timelineViewModelFactoryWrapper = timelineViewModelFactoryWrapper;
  }

  public static void injectTimelineMonitoring(
      TimelineFragment instance, TimelineMonitoring timelineMonitoring) {
    instance.timelineMonitoring = timelineMonitoring;
  }

  /**
   * Sets only the photo intent launcher and leaves every other field as it was.
   */
  public static void injectPhotoIntentLauncher(
      TimelineFragment instance, PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
