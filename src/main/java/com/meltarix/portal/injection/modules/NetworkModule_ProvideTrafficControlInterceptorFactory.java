/*
 * Dagger factory for the traffic-control contribution to the interceptor set. Each get() resolves
 * the TrafficControlProvider, the MailAppMonProxy and the FeatureManager and passes them through
 * the static helper to NetworkModule.provideTrafficControlInterceptor. That module method returns
 * a one-element set with no flag check, so this contribution is always present in the merged set.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.TrafficControlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideTrafficControlInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  /**
   * Supplies the TrafficControlProvider that the new TrafficControlInterceptor receives; the field
   * name drops the word Provider that the other fields carry.
   */
  private final Provider<TrafficControlProvider> trafficControlProvider;

  /**
   * Supplies the app-monitoring proxy, which is passed to the interceptor here no matter how the
   * APP_MON flag is set.
   */
  private final Provider<MailAppMonProxy> appMonProxyProvider;

  /**
   * Supplies the feature manager; the module passes it into the interceptor instead of checking a
   * flag itself.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideTrafficControlInterceptorFactory(
      NetworkModule module,
      Provider<TrafficControlProvider> trafficControlProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.trafficControlProvider = trafficControlProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // All three providers are resolved and a new interceptor is built on every call, so each
    // client built gets its own TrafficControlInterceptor instance.
    return provideTrafficControlInterceptor(module, trafficControlProvider.get(), appMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideTrafficControlInterceptorFactory create(
      NetworkModule module, Provider<TrafficControlProvider> trafficControlProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Static equivalent of the constructor, with the same argument order.
    return new NetworkModule_ProvideTrafficControlInterceptorFactory(module, trafficControlProvider, appMonProxyProvider, featureManagerProvider);
  }

  public static Set<Interceptor> provideTrafficControlInterceptor(NetworkModule instance,
      TrafficControlProvider trafficControlProvider, MailAppMonProxy appMonProxy,
      FeatureManager featureManager) {
    // A null from the module raises NullPointerException with this message; the module returns a
    // singleton set, so the check passes.
    return Preconditions.checkNotNull(instance.provideTrafficControlInterceptor(trafficControlProvider, appMonProxy, featureManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
