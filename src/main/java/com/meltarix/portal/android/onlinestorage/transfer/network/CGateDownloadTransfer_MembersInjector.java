/*
 * Sets the okHttpClient and context fields of a CGateDownloadTransfer from two providers.
 * injectMembers takes one value from each provider at the moment of the call and assigns the
 * client first, then the context. The static setters let the same assignment be done with values
 * already at hand.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CGateDownloadTransfer_MembersInjector implements MembersInjector<CGateDownloadTransfer> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public CGateDownloadTransfer_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CGateDownloadTransfer> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new CGateDownloadTransfer_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(CGateDownloadTransfer instance) {
    // Values are fetched fresh on each call, so whether instances are shared depends on the
    // providers supplied.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectOkHttpClient(CGateDownloadTransfer instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectContext(CGateDownloadTransfer instance, Context context) {
    instance.context = context;
  }
}
