/*
 * Builds SyncDatabaseHelper instances by chaining two providers: each get() first obtains a
 * TransferDatabaseHelper from its provider, then passes it to
 * SmartDriveModule.provideSyncDatabaseAccessor. That provider decides whether the sync helper
 * shares an existing transfer helper or gets a fresh one. When it is backed by the transfer
 * factory, each call builds a new pair.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideSyncDatabaseAccessorFactory implements Factory<SyncDatabaseHelper> {
  private final SmartDriveModule module;
  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  public SmartDriveModule_ProvideSyncDatabaseAccessorFactory(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
  }

  @Override
  public SyncDatabaseHelper get() {
    // The transfer helper is requested before the module method runs, so any failure while
    // building it surfaces here, before a SyncDatabaseHelper exists.
    return provideSyncDatabaseAccessor(module, transferDatabaseHelperProvider.get());
  }

  public static SmartDriveModule_ProvideSyncDatabaseAccessorFactory create(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    return new SmartDriveModule_ProvideSyncDatabaseAccessorFactory(module, transferDatabaseHelperProvider);
  }

  public static SyncDatabaseHelper provideSyncDatabaseAccessor(SmartDriveModule instance,
      TransferDatabaseHelper transferDatabaseHelper) {
    return Preconditions.checkNotNull(instance.provideSyncDatabaseAccessor(transferDatabaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
