/*
 * Sets the two injected fields of CGateUploadTransfer, okHttpClient and context, from Dagger
 * providers when injectMembers is called. The static setters can also be used on their own. They
 * assign the fields directly, which works because the fields are package-private and this class is
 * in the same package.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CGateUploadTransfer_MembersInjector implements MembersInjector<CGateUploadTransfer> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public CGateUploadTransfer_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CGateUploadTransfer> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new CGateUploadTransfer_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(CGateUploadTransfer instance) {
    // Each injection asks the providers for a fresh value, so whether instances share a client
    // depends on how the provider is scoped.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectOkHttpClient(CGateUploadTransfer instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectContext(CGateUploadTransfer instance, Context context) {
    instance.context = context;
  }
}
