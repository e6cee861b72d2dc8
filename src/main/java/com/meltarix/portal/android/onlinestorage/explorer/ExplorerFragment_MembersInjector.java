package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for ExplorerFragment.
 */
public final class ExplorerFragment_MembersInjector implements MembersInjector<ExplorerFragment> {
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<Tracker> trackerProvider;

  public ExplorerFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider, Provider<HostApi> hostApiProvider, Provider<ResourceOpener> resourceOpenerProvider, Provider<Tracker> trackerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ExplorerFragment> create(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider, Provider<HostApi> hostApiProvider, Provider<ResourceOpener> resourceOpenerProvider, Provider<Tracker> trackerProvider) {
    return new ExplorerFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, explorerViewModelFactoryProvider, hostApiProvider, resourceOpenerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ExplorerFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExplorerFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.exceptionHelper")
  public static void injectExceptionHelper(ExplorerFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.explorerViewModelFactory")
  public static void injectExplorerViewModelFactory(ExplorerFragment instance, ExplorerViewModelFactory explorerViewModelFactory) {
    instance.explorerViewModelFactory = explorerViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.hostApi")
  public static void injectHostApi(ExplorerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.resourceOpener")
  public static void injectResourceOpener(ExplorerFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.tracker")
  public static void injectTracker(ExplorerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
