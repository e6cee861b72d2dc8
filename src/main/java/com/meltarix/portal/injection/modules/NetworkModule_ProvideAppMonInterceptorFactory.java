/*
 * Dagger factory for the APP_MON contribution to the interceptor set. Each get() resolves the
 * proxy and the feature manager from their providers and passes them through the static helper to
 * NetworkModule.provideAppMonInterceptor, which returns either a one-element set or an empty one.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAppMonInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideAppMonInterceptorFactory(
      NetworkModule module,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Both providers are queried on each call and nothing is cached, so every call builds a new
    // set and rechecks the flag.
    return provideAppMonInterceptor(module, mailAppMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideAppMonInterceptorFactory create(
      NetworkModule module,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideAppMonInterceptorFactory(module, mailAppMonProxyProvider, featureManagerProvider);
  }

  public static Set<Interceptor> provideAppMonInterceptor(NetworkModule instance,
      MailAppMonProxy mailAppMonProxy, FeatureManager featureManager) {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // empty set returned when APP_MON is off passes the check.
    return Preconditions.checkNotNull(instance.provideAppMonInterceptor(mailAppMonProxy, featureManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
