/*
 * Supplies the coroutine dispatcher from InAppPurchaseModule.provideIoDispatcher, which takes no
 * inputs, so this factory holds no providers.
 */
package com.meltarix.portal.android.inapppurchase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  // The factory has no state, so one shared instance is enough and create() returns it instead of
  // allocating.
  private static final InAppPurchaseModule_ProvideIoDispatcherFactory INSTANCE = new InAppPurchaseModule_ProvideIoDispatcherFactory();

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static InAppPurchaseModule_ProvideIoDispatcherFactory create() {
    return INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(InAppPurchaseModule.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
