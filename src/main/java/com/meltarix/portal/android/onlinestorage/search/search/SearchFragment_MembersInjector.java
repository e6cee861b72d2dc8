/*
 * Fills nine fields of an already-created SearchFragment from nine providers. injectMembers calls
 * each provider once and passes the value to a matching static inject method, which writes it
 * straight into the fragment's field. No provider is called until injectMembers runs, so until
 * then the fragment's fields keep whatever values they had. The static methods also let one field
 * be set without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Feeds the fragment's cloudSnackbar field; each of the nine provider fields pairs one-to-one
   * with an inject method and a fragment field.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Only the SearchViewModelFactory object is injected; this class never builds a view model from
   * it.
   */
  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * All nine provider types differ, so passing two providers in the wrong order fails to compile
   * instead of silently swapping fields.
   */
  public SearchFragment_MembersInjector(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<SearchFragment>, hiding the concrete class,
   * and calls none of the providers.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new SearchFragment_MembersInjector(
        cloudSnackbarProvider,
        exceptionHelperProvider,
        trackerProvider,
        onlineStorageAccountManagerProvider,
        searchViewModelFactoryProvider,
        androidPermissionsProvider,
        hostApiProvider,
        devicePerformanceIndicatorProvider,
        resourceOpenerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Runs in field-declaration order and calls each provider exactly once per injectMembers call,
    // so a second call overwrites every field with freshly requested values.
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectSearchViewModelFactory(instance, searchViewModelFactoryProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * Plain field write; the fragment's cloudSnackbar field must be visible to this package for this
   * assignment to compile, and the same holds for the other eight fields below.
   */
  public static void injectCloudSnackbar(SearchFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(
      SearchFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(SearchFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOnlineStorageAccountManager(
      SearchFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectSearchViewModelFactory(
      SearchFragment instance, SearchViewModelFactory searchViewModelFactory) {
    // Stores only the factory; any view model creation happens later inside the fragment, not
    // here.
    instance.searchViewModelFactory = searchViewModelFactory;
  }

  public static void injectAndroidPermissions(
      SearchFragment instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * Sets only hostApi, leaving the other eight fields as they were.
   */
  public static void injectHostApi(SearchFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectDevicePerformanceIndicator(
      SearchFragment instance, DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectResourceOpener(SearchFragment instance, ResourceOpener resourceOpener) {
    // Last assignment in injectMembers, so after it returns all nine fields have been written.
    instance.resourceOpener = resourceOpener;
  }
}
