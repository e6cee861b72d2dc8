/*
 * Dagger factory that builds an ExternalShareNetworkRequest from an ExternalShareRestApiBuilder.
 * get asks the provider for a builder on each call and passes it to a new request. newInstance
 * takes a builder the caller already holds, and create only wraps the provider.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalShareNetworkRequest_Factory implements Factory<ExternalShareNetworkRequest> {
  private final Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

  public ExternalShareNetworkRequest_Factory(
      Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    this.externalShareRestApiBuilderProvider = externalShareRestApiBuilderProvider;
  }

  @Override
  public ExternalShareNetworkRequest get() {
    // Each call constructs a new request; whether the builder is shared between requests depends
    // on what the provider returns.
    return new ExternalShareNetworkRequest(externalShareRestApiBuilderProvider.get());
  }

  public static ExternalShareNetworkRequest_Factory create(
      Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    return new ExternalShareNetworkRequest_Factory(externalShareRestApiBuilderProvider);
  }

  public static ExternalShareNetworkRequest newInstance(
      ExternalShareRestApiBuilder externalShareRestApiBuilder) {
    return new ExternalShareNetworkRequest(externalShareRestApiBuilder);
  }
}
