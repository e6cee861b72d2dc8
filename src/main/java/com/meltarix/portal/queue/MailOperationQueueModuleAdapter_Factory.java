/*
 * Supplies MailOperationQueueModuleAdapter with its one dependency, a CrashManager taken from a
 * stored provider.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailOperationQueueModuleAdapter_Factory implements Factory<MailOperationQueueModuleAdapter> {
  private final Provider<CrashManager> crashManagerProvider;

  public MailOperationQueueModuleAdapter_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailOperationQueueModuleAdapter get() {
    // The provider is resolved on every call, and a new adapter is built each time. The same
    // CrashManager is reused only if the provider is scoped to return one.
    return newInstance(crashManagerProvider.get());
  }

  public static MailOperationQueueModuleAdapter_Factory create(
      Provider<CrashManager> crashManagerProvider) {
    return new MailOperationQueueModuleAdapter_Factory(crashManagerProvider);
  }

  public static MailOperationQueueModuleAdapter newInstance(CrashManager crashManager) {
    return new MailOperationQueueModuleAdapter(crashManager);
  }
}
