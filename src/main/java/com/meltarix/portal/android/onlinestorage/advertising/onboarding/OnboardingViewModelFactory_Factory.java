/*
 * Builds OnboardingViewModelFactory objects for Dagger from three dependencies: an Android
 * Context, a HostApi and a LocalPclEnqueuer. The constructor keeps one provider for each. get
 * resolves all three and forwards them to newInstance, which calls the OnboardingViewModelFactory
 * constructor in that same argument order.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModelFactory_Factory implements Factory<OnboardingViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  public OnboardingViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
  }

  @Override
  public OnboardingViewModelFactory get() {
    // The providers are resolved left to right on every call, so each get yields a new
    // OnboardingViewModelFactory. Whether its dependencies are shared comes from the providers.
    return newInstance(contextProvider.get(), hostApiProvider.get(), localPclEnqueuerProvider.get());
  }

  public static OnboardingViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    return new OnboardingViewModelFactory_Factory(contextProvider, hostApiProvider, localPclEnqueuerProvider);
  }

  /**
   * Lets a caller that already holds the Context, HostApi and LocalPclEnqueuer build the object
   * without going through any providers.
   */
  public static OnboardingViewModelFactory newInstance(Context context, HostApi hostApi,
      LocalPclEnqueuer localPclEnqueuer) {
    return new OnboardingViewModelFactory(context, hostApi, localPclEnqueuer);
  }
}
