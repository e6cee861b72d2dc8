/*
 * Fills the injected fields of a TrashFragment from six providers kept since construction. Unlike
 * the other fragment injectors in this package, it adds no fields of its own. injectMembers only
 * forwards each provider's value to the matching static helper of
 * ExplorerFragment_MembersInjector. A member added to that shared set is therefore not set on a
 * TrashFragment unless this class also supplies a provider for it and calls the matching helper.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrashFragment_MembersInjector implements MembersInjector<TrashFragment> {
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Takes exactly the six shared providers; there is no TrashFragment-specific dependency to
   * store.
   */
  public TrashFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * A static wrapper around the constructor, returned as MembersInjector<TrashFragment> so that
   * only injectMembers is exposed.
   */
  public static MembersInjector<TrashFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new TrashFragment_MembersInjector(
        explorerViewModelFactoryProvider,
        trackerProvider,
        exceptionHelperProvider,
        cloudSnackbarProvider,
        hostApiProvider,
        resourceOpenerProvider);
  }

  @Override
  public void injectMembers(TrashFragment instance) {
    // Uses the same order as the other explorer fragment injectors. Each provider is queried once
    // per call, and the fragment's fields end up holding whatever those calls return, null
    // included.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
  }
}
