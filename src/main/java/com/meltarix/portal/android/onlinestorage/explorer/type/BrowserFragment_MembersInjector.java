/*
 * Fills the injected fields of a BrowserFragment from seven providers kept since construction.
 * injectMembers hands the six members common to the explorer fragments to the static helpers of
 * ExplorerFragment_MembersInjector. It then sets the share notifications manager through
 * injectShareNotificationsManager. Every call queries each provider again, so repeated injection
 * replaces the earlier values rather than keeping them.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * This is the only provider not routed through ExplorerFragment_MembersInjector. Its value lands
   * in a field declared on BrowserFragment.
   */
  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  public BrowserFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  /**
   * A static entry point that only wraps the constructor, with the parameters in the constructor's
   * order. The resulting injector exposes nothing but injectMembers.
   */
  public static MembersInjector<BrowserFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new BrowserFragment_MembersInjector(
        explorerViewModelFactoryProvider,
        trackerProvider,
        exceptionHelperProvider,
        cloudSnackbarProvider,
        hostApiProvider,
        resourceOpenerProvider,
        shareNotificationsManagerProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // The six shared members are set first, in the same order used by the other fragment injectors
    // in this package. Each line makes one provider request.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // Set last. Nothing in this method reads it back, so its position only fixes when the provider
    // is queried.
    injectShareNotificationsManager(instance, shareNotificationsManagerProvider.get());
  }

  public static void injectShareNotificationsManager(
      BrowserFragment instance,
      ShareNotificationsManager shareNotificationsManager) {
    // A direct field write without a null check. The field must stay visible to this package for
    // this line to compile.
    instance.shareNotificationsManager = shareNotificationsManager;
  }
}
