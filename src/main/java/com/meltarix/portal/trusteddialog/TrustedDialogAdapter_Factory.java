package com.meltarix.portal.trusteddialog;

import android.content.Context;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for TrustedDialogAdapter: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrustedDialogAdapter_Factory implements Factory<TrustedDialogAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TrustedDialogAdapter_Factory(Provider<Context> contextProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TrustedDialogAdapter get() {
    return newInstance(contextProvider.get(), cocosBucketProviderProvider.get(), okHttpClientProvider.get());
  }

  public static TrustedDialogAdapter_Factory create(Provider<Context> contextProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TrustedDialogAdapter_Factory(contextProvider, cocosBucketProviderProvider, okHttpClientProvider);
  }

  public static TrustedDialogAdapter newInstance(Context context, CocosBucketProvider cocosBucketProvider, OkHttpClient okHttpClient) {
    return new TrustedDialogAdapter(context, cocosBucketProvider, okHttpClient);
  }
}
