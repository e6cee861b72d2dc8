/*
 * Constructs CloudPushRequestHandler from a HostApi, a PushNetworkExecutor and a
 * CloudPushUrnProvider. The factory keeps one provider per dependency. On each get it resolves all
 * three and passes them to the constructor in that fixed order. newInstance does the same with
 * objects that are already resolved.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPushRequestHandler_Factory implements Factory<CloudPushRequestHandler> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<PushNetworkExecutor> pushNetworkExecutorProvider;

  /**
   * Despite its name, this field holds a Provider of CloudPushUrnProvider, not a
   * CloudPushUrnProvider itself.
   */
  private final Provider<CloudPushUrnProvider> pushUrnProvider;

  public CloudPushRequestHandler_Factory(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    this.hostApiProvider = hostApiProvider;
    this.pushNetworkExecutorProvider = pushNetworkExecutorProvider;
    this.pushUrnProvider = pushUrnProvider;
  }

  @Override
  public CloudPushRequestHandler get() {
    // The three providers are resolved left to right on every call. A null provider passed to
    // create only surfaces here, as a NullPointerException.
    return new CloudPushRequestHandler(hostApiProvider.get(), pushNetworkExecutorProvider.get(), pushUrnProvider.get());
  }

  public static CloudPushRequestHandler_Factory create(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    return new CloudPushRequestHandler_Factory(hostApiProvider, pushNetworkExecutorProvider, pushUrnProvider);
  }

  public static CloudPushRequestHandler newInstance(HostApi hostApi,
      PushNetworkExecutor pushNetworkExecutor, CloudPushUrnProvider pushUrnProvider) {
    return new CloudPushRequestHandler(hostApi, pushNetworkExecutor, pushUrnProvider);
  }
}
