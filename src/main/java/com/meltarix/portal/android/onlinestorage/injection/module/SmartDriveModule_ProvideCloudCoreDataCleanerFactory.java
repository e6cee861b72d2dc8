/*
 * Wraps SmartDriveModule.provideCloudCoreDataCleaner as a Factory: get() pulls a Context from the
 * stored provider and calls the static helper, which calls the module and rejects a null result.
 * Nothing is cached, so each get() returns whatever the module produces on that call, which here
 * is a new CloudCoreDataCleaner.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideCloudCoreDataCleanerFactory implements Factory<CloudCoreDataCleaner> {
  private final SmartDriveModule module;
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideCloudCoreDataCleanerFactory(SmartDriveModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudCoreDataCleaner get() {
    return provideCloudCoreDataCleaner(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideCloudCoreDataCleanerFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideCloudCoreDataCleanerFactory(module, contextProvider);
  }

  /**
   * Static, so code holding a module and a Context gets the same null check without creating a
   * factory; a null from the module throws NullPointerException with the given message.
   */
  public static CloudCoreDataCleaner provideCloudCoreDataCleaner(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCloudCoreDataCleaner(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
