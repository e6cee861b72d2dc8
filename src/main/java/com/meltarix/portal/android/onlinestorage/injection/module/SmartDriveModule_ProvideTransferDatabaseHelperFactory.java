/*
 * Turns SmartDriveModule.provideTransferDatabaseHelper into a Factory that creates a new
 * TransferDatabaseHelper from a Context on every get(). Its type matches the
 * Provider<TransferDatabaseHelper> that the sync factory consumes, so it can sit at the start of
 * that chain.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideTransferDatabaseHelperFactory implements Factory<TransferDatabaseHelper> {
  private final SmartDriveModule module;
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideTransferDatabaseHelperFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferDatabaseHelper get() {
    return provideTransferDatabaseHelper(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideTransferDatabaseHelperFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideTransferDatabaseHelperFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null. The module
   * shown builds its result with new, so this check only matters for a module that overrides the
   * method.
   */
  public static TransferDatabaseHelper provideTransferDatabaseHelper(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTransferDatabaseHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
