/*
 * Adapts SmartDriveModule.provideHeaderProvider to the Factory interface. The constructor or
 * create() stores the module and a Context provider, and each get() fetches a Context and builds a
 * new HeaderProvider through the module.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.rest.HeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideHeaderProviderFactory implements Factory<HeaderProvider> {
  private final SmartDriveModule module;
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideHeaderProviderFactory(SmartDriveModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderProvider get() {
    return provideHeaderProvider(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideHeaderProviderFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideHeaderProviderFactory(module, contextProvider);
  }

  public static HeaderProvider provideHeaderProvider(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHeaderProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
