/*
 * Injects eleven collaborators, from tracking and permission helpers to the view model factory,
 * into an ExternalShareFragment. Providers arrive through the constructor or create and are kept
 * for the injector's lifetime. injectMembers later pulls one value from each provider and routes
 * it through a matching static setter that writes the fragment field. The fragment object must
 * exist first, and no dependency is created until injectMembers is called.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalShareFragment_MembersInjector implements MembersInjector<ExternalShareFragment> {
  /**
   * The eleven provider fields are final and set once by the constructor; each maps one-to-one
   * onto a fragment field of the same dependency type.
   */
  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * Holds a Provider of ShareLabelsProvider; the field name drops the usual Provider suffix, so
   * shareLabelsProvider.get() yields the labels object itself, not another provider.
   */
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * ExternalShareViewModelFactory_Factory in this package builds objects of this type from nine
   * further providers.
   */
  private final Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * Stores the providers without calling get, so building the injector creates no dependencies;
   * parameter order matches the field list.
   */
  public ExternalShareFragment_MembersInjector(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.externalShareViewModelFactoryProvider = externalShareViewModelFactoryProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Same as the constructor, offered as a static method; a null provider passes through and fails
   * only when injectMembers calls get on it.
   */
  public static MembersInjector<ExternalShareFragment> create(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new ExternalShareFragment_MembersInjector(devicePerformanceIndicatorProvider, exceptionHelperProvider, trackerProvider, transferHelperProvider, androidPermissionsProvider, cloudSnackbarProvider, accountManagerProvider, shareLabelsProvider, resourceOpenerProvider, externalShareViewModelFactoryProvider, photoIntentLauncherProvider);
  }

  /**
   * Resolves each provider exactly once per call, in the fixed order shown, and assigns the result
   * immediately. A provider that throws leaves the fields before it already set and those after it
   * untouched. A null instance fails with NullPointerException on the first assignment.
   */
  public void injectMembers(ExternalShareFragment instance) {
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTransferHelper(instance, transferHelperProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectExternalShareViewModelFactory(instance, externalShareViewModelFactoryProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * Setters assign their argument without checks, so null is accepted and overwrites any earlier
   * value; they rely on the fragment's fields being reachable from this package.
   */
  public static void injectDevicePerformanceIndicator(ExternalShareFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectExceptionHelper(ExternalShareFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(ExternalShareFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTransferHelper(ExternalShareFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  public static void injectAndroidPermissions(ExternalShareFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectCloudSnackbar(ExternalShareFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * Same OnlineStorageAccountManager type the activity injector sets, here written to the
   * fragment's own accountManager field.
   */
  public static void injectAccountManager(ExternalShareFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectShareLabelsProvider(ExternalShareFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  public static void injectResourceOpener(ExternalShareFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  public static void injectExternalShareViewModelFactory(ExternalShareFragment instance,
      ExternalShareViewModelFactory externalShareViewModelFactory) {
    instance.externalShareViewModelFactory = externalShareViewModelFactory;
  }

  /**
   * Last in injection order, so it is assigned only after all ten earlier providers have returned
   * without throwing.
   */
  public static void injectPhotoIntentLauncher(ExternalShareFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
