package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideCommandExecutor binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    return Preconditions.checkNotNull(instance.provideCommandExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
