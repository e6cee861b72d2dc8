package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for VideoPreviewFragment.
 */
public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  public VideoPreviewFragment_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider, Provider<ExceptionHelper> exceptionHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  public static MembersInjector<VideoPreviewFragment> create(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider, Provider<ExceptionHelper> exceptionHelperProvider) {
    return new VideoPreviewFragment_MembersInjector(accountManagerProvider, downloadUrlRepositoryProvider, exceptionHelperProvider);
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.accountManager")
  public static void injectAccountManager(VideoPreviewFragment instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.downloadUrlRepository")
  public static void injectDownloadUrlRepository(VideoPreviewFragment instance, DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.exceptionHelper")
  public static void injectExceptionHelper(VideoPreviewFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }
}
