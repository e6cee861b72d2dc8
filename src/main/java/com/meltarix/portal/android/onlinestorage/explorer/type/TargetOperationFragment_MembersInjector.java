/*
 * Fills the injected fields of a TargetOperationFragment from seven providers kept since
 * construction. injectMembers sets the six members shared by the explorer fragments through the
 * static helpers of ExplorerFragment_MembersInjector. It then sets the account manager through
 * injectOnlineStorageAccountManager. Each injection queries every provider again, one request per
 * member, so earlier values on the fragment are overwritten.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetOperationFragment_MembersInjector
    implements MembersInjector<TargetOperationFragment> {
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * This is the only provider whose value goes into a field declared on TargetOperationFragment
   * itself. The other six go through the shared explorer helpers.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public TargetOperationFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  /**
   * Wraps the constructor unchanged. The seven providers all have distinct types, so passing them
   * in the wrong order would fail at compile time rather than inject the wrong object.
   */
  public static MembersInjector<TargetOperationFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new TargetOperationFragment_MembersInjector(
        explorerViewModelFactoryProvider,
        trackerProvider,
        exceptionHelperProvider,
        cloudSnackbarProvider,
        hostApiProvider,
        resourceOpenerProvider,
        onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(TargetOperationFragment instance) {
    // Shared members come first, in the same fixed order used by the AllFiles, Browser and Trash
    // injectors in this package.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // Set after the shared members. The fragment's field is overwritten on every injectMembers
    // call.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectOnlineStorageAccountManager(
      TargetOperationFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Assigns the field directly with no null check. The field must stay non-private and visible
    // from this package.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
