/*
 * Fills the injectable fields of VideoPlayerFragment: injectMembers takes one VideoCacheProvider
 * and one OkHttpClient from their Providers and assigns them straight to the fragment's fields,
 * which must therefore not be private.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<VideoCacheProvider> videoCacheProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VideoPlayerFragment_MembersInjector(Provider<VideoCacheProvider> videoCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.videoCacheProvider = videoCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VideoPlayerFragment_MembersInjector(videoCacheProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The providers are asked again on every injectMembers call, so injecting the same fragment
    // twice replaces both fields with whatever the providers return at that time.
    injectVideoCacheProvider(instance, videoCacheProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectVideoCacheProvider(VideoPlayerFragment instance,
      VideoCacheProvider videoCacheProvider) {
    instance.videoCacheProvider = videoCacheProvider;
  }

  public static void injectOkHttpClient(VideoPlayerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
