/*
 * Supplies an RxCommandExecutor from ApplicationModule; the factory keeps only the module and asks
 * it for a new executor on each get().
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCommandExecutorFactory implements Factory<RxCommandExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCommandExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxCommandExecutor get() {
    return provideCommandExecutor(module);
  }

  public static ApplicationModule_ProvideCommandExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCommandExecutorFactory(module);
  }

  public static RxCommandExecutor provideCommandExecutor(ApplicationModule instance) {
    // If the module returned null, checkNotNull would throw a NullPointerException with this
    // message, so injection sites never receive null.
    return Preconditions.checkNotNull(instance.provideCommandExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
