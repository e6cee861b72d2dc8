package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for MediaDetailFragment.
 */
public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  private final Provider<Tracker> trackerProvider;

  public MediaDetailFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<Context> contextProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider, Provider<Tracker> trackerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.contextProvider = contextProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MediaDetailFragment> create(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<Context> contextProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider, Provider<Tracker> trackerProvider) {
    return new MediaDetailFragment_MembersInjector(cloudSnackbarProvider, contextProvider, exceptionHelperProvider, mediaDetailViewModelFactoryProvider, networkUtilsProvider, shareExpirityDeciderProvider, shareLabelsProviderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(MediaDetailFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectContext(instance, contextProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.cloudSnackbar")
  public static void injectCloudSnackbar(MediaDetailFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.context")
  public static void injectContext(MediaDetailFragment instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.exceptionHelper")
  public static void injectExceptionHelper(MediaDetailFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.mediaDetailViewModelFactory")
  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance, MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.networkUtils")
  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareExpirityDecider")
  public static void injectShareExpirityDecider(MediaDetailFragment instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(MediaDetailFragment instance, ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.tracker")
  public static void injectTracker(MediaDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
