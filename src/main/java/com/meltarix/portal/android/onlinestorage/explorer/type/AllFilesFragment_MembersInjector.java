/*
 * Fills the injected fields of an AllFilesFragment from nine providers kept since construction.
 * injectMembers first routes the six members shared with the other explorer fragments through the
 * static helpers of ExplorerFragment_MembersInjector. It then sets the three fields specific to
 * this fragment through the static inject methods below. Every injectMembers call queries each
 * provider again, so injecting the same fragment twice overwrites each field with whatever the
 * providers return at that moment. The static inject methods can also be called on their own to
 * set a single field.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFilesFragment_MembersInjector implements MembersInjector<AllFilesFragment> {
  /**
   * The first six providers feed members set through ExplorerFragment_MembersInjector. The last
   * three feed fields declared on AllFilesFragment itself.
   */
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  public AllFilesFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<AllFilesFragment>, so callers see nothing
   * but injectMembers. The parameters are passed to the constructor in identical order.
   */
  public static MembersInjector<AllFilesFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new AllFilesFragment_MembersInjector(
        explorerViewModelFactoryProvider,
        trackerProvider,
        exceptionHelperProvider,
        cloudSnackbarProvider,
        hostApiProvider,
        resourceOpenerProvider,
        pclDisplayerProvider,
        onlineStoragePclActionExecutorProvider,
        photoIntentLauncherProvider);
  }

  @Override
  public void injectMembers(AllFilesFragment instance) {
    // The shared members go first, in a fixed order. Each line makes one provider request, so a
    // single injectMembers call makes nine requests in total.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // The fields specific to AllFilesFragment are set after the shared ones. No step here reads a
    // field set by another, so the order only decides when each provider is queried.
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * Writes the field directly, with no null check. The pclDisplayer field must therefore stay
   * reachable from this package; making it private would stop this line compiling.
   */
  public static void injectPclDisplayer(AllFilesFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  public static void injectOnlineStoragePclActionExecutor(
      AllFilesFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    // Same direct write as above. Whatever the provider returned, null included, ends up in the
    // field.
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  public static void injectPhotoIntentLauncher(
      AllFilesFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    // Last of the fragment-specific fields. It follows the same rule: the field must stay
    // accessible from this package.
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
