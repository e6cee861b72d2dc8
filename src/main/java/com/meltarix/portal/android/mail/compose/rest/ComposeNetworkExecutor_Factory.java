package com.meltarix.portal.android.mail.compose.rest;

import android.content.Context;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ComposeNetworkExecutor from the providers on every get().
 */
public final class ComposeNetworkExecutor_Factory implements Factory<ComposeNetworkExecutor> {
  private final Provider<ComposeCommunicatorProvider> composeCommunicatorProviderProvider;

  private final Provider<Context> contextProvider;

  public ComposeNetworkExecutor_Factory(Provider<ComposeCommunicatorProvider> composeCommunicatorProviderProvider, Provider<Context> contextProvider) {
    this.composeCommunicatorProviderProvider = composeCommunicatorProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposeNetworkExecutor get() {
    return newInstance(composeCommunicatorProviderProvider.get(), contextProvider.get());
  }

  public static ComposeNetworkExecutor_Factory create(Provider<ComposeCommunicatorProvider> composeCommunicatorProviderProvider, Provider<Context> contextProvider) {
    return new ComposeNetworkExecutor_Factory(composeCommunicatorProviderProvider, contextProvider);
  }

  public static ComposeNetworkExecutor newInstance(ComposeCommunicatorProvider composeCommunicatorProvider, Context context) {
    return new ComposeNetworkExecutor(composeCommunicatorProvider, context);
  }
}
