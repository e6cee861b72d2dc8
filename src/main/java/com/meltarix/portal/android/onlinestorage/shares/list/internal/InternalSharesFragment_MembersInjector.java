/*
 * Fills the six dependency fields of an InternalSharesFragment from Dagger providers. One Provider
 * per dependency is captured at construction, either directly or through create. injectMembers
 * then calls get on each provider once per injection and passes the value to a static inject
 * method, which assigns the fragment field directly. Because these assignments reach the
 * fragment's fields from another class, those fields cannot be private. The static inject methods
 * can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments. Each
 * injectMembers call asks the providers again, and whether that yields a shared or a new object
 * depends on each provider's scope.
 */
public final class InternalSharesFragment_MembersInjector implements MembersInjector<InternalSharesFragment> {
  private final Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  public InternalSharesFragment_MembersInjector(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.internalSharesViewModelFactoryProvider = internalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as a plain MembersInjector.
   */
  public static MembersInjector<InternalSharesFragment> create(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new InternalSharesFragment_MembersInjector(internalSharesViewModelFactoryProvider, exceptionHelperProvider, hostApiProvider, trackerProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  /**
   * The fragment is not checked for null; a null instance fails with a NullPointerException on the
   * first assignment.
   */
  @Override
  public void injectMembers(InternalSharesFragment instance) {
    // Fields are set in this fixed order, each from a fresh get call; if a provider throws, the
    // fields after it stay unset while the ones before it keep their new values.
    injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * Assigns without a null check, so a null argument leaves the fragment field null.
   */
  public static void injectInternalSharesViewModelFactory(InternalSharesFragment instance,
      InternalSharesViewModelFactory internalSharesViewModelFactory) {
    instance.internalSharesViewModelFactory = internalSharesViewModelFactory;
  }

  public static void injectExceptionHelper(InternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectHostApi(InternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(InternalSharesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDevicePerformanceIndicator(InternalSharesFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectResourceOpener(InternalSharesFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
