/*
 * Dagger factory for AccountDataCleanerPostWorker.Enqueuer. It asks the Context provider on each
 * get and passes the result to newInstance, which always constructs a fresh Enqueuer.
 */
package com.meltarix.portal.cleaning;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataCleanerPostWorker_Enqueuer_Factory
    implements Factory<AccountDataCleanerPostWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public AccountDataCleanerPostWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountDataCleanerPostWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static AccountDataCleanerPostWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new AccountDataCleanerPostWorker_Enqueuer_Factory(contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand; it never reuses an
   * earlier Enqueuer.
   */
  public static AccountDataCleanerPostWorker.Enqueuer newInstance(Context context) {
    return new AccountDataCleanerPostWorker.Enqueuer(context);
  }
}
