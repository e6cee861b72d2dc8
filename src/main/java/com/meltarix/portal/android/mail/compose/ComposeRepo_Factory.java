/*
 * Builds ComposeRepo objects for Dagger. get pulls a ComposeNetworkExecutor from the stored
 * provider and passes it to the ComposeRepo constructor, creating a new repo on every call.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeRepo_Factory implements Factory<ComposeRepo> {
  private final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

  public ComposeRepo_Factory(Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
    this.composeNetworkExecutorProvider = composeNetworkExecutorProvider;
  }

  @Override
  public ComposeRepo get() {
    return new ComposeRepo(composeNetworkExecutorProvider.get());
  }

  public static ComposeRepo_Factory create(
      Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
    return new ComposeRepo_Factory(composeNetworkExecutorProvider);
  }

  /**
   * Skips the provider and wraps an executor the caller already holds. Like get, it returns a new
   * ComposeRepo each time.
   */
  public static ComposeRepo newInstance(ComposeNetworkExecutor composeNetworkExecutor) {
    return new ComposeRepo(composeNetworkExecutor);
  }
}
