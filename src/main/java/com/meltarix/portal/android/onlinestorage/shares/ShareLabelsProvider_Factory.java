/*
 * Supplies ShareLabelsProvider instances from a Context and a ShareExpirityDecider. It resolves
 * both providers on every get call and returns a new object each time, while newInstance builds
 * one from objects that are already resolved.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareLabelsProvider_Factory implements Factory<ShareLabelsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ShareExpirityDecider> shareExpirityProvider;

  public ShareLabelsProvider_Factory(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    this.contextProvider = contextProvider;
    this.shareExpirityProvider = shareExpirityProvider;
  }

  @Override
  public ShareLabelsProvider get() {
    // The arguments are passed positionally, Context first and the decider second, matching the
    // constructor.
    return new ShareLabelsProvider(contextProvider.get(), shareExpirityProvider.get());
  }

  public static ShareLabelsProvider_Factory create(Provider<Context> contextProvider,
      Provider<ShareExpirityDecider> shareExpirityProvider) {
    return new ShareLabelsProvider_Factory(contextProvider, shareExpirityProvider);
  }

  public static ShareLabelsProvider newInstance(
      Context context,
      ShareExpirityDecider shareExpirity) {
    return new ShareLabelsProvider(context, shareExpirity);
  }
}
