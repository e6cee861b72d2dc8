/*
 * Exposes SmartDriveModule.providePCLProvider as a Factory. Each get() asks the Context provider
 * for a Context and has the module wrap the fixed-name PCL database in a new PCLProvider; this
 * class does no caching.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvidePCLProviderFactory implements Factory<PCLProvider> {
  private final SmartDriveModule module;
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvidePCLProviderFactory(SmartDriveModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLProvider get() {
    // The Context is fetched here on each call rather than in the constructor, so building the
    // factory does not touch the Context provider.
    return providePCLProvider(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvidePCLProviderFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvidePCLProviderFactory(module, contextProvider);
  }

  public static PCLProvider providePCLProvider(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePCLProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
