/*
 * Builds ResourceDownloader objects from three collaborators: NetworkUtils, a
 * FileDownloaderForExternalOpening and a FileUtilsWrapper. The constructor keeps their Providers,
 * and get resolves them in that order and hands the results to newInstance, which forwards them
 * unchanged to the ResourceDownloader constructor. create offers the same wiring as a static call.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceDownloader_Factory implements Factory<ResourceDownloader> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Its Provider yields the FileDownloaderForExternalOpening that ResourceDownloader receives as
   * its fileDownloader argument.
   */
  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  public ResourceDownloader_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ResourceDownloader get() {
    // Each get resolves all three Providers again, network utilities first, so one factory can
    // hand out several downloaders. Any sharing of the collaborators depends on the Providers
    // themselves.
    return newInstance(networkUtilsProvider.get(), fileDownloaderProvider.get(), fileUtilProvider.get());
  }

  public static ResourceDownloader_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    return new ResourceDownloader_Factory(networkUtilsProvider, fileDownloaderProvider, fileUtilProvider);
  }

  public static ResourceDownloader newInstance(NetworkUtils networkUtils,
      FileDownloaderForExternalOpening fileDownloader, FileUtilsWrapper fileUtil) {
    return new ResourceDownloader(networkUtils, fileDownloader, fileUtil);
  }
}
