/*
 * Wraps the module's provideSingleThreadedExecutorService as a Factory. It holds only the module
 * and requests an executor on each get().
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory implements Factory<ExecutorService> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory(
      TrackAndTraceInjectionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public ExecutorService get() {
    // The component does not wrap this factory in DoubleCheck or SingleCheck. Each call here
    // reaches the module, which alone decides whether an existing executor is returned.
    return provideSingleThreadedExecutorService(module);
  }

  public static TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory create(
      TrackAndTraceInjectionModule moduleParam) {
    return new TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory(moduleParam);
  }

  public static ExecutorService provideSingleThreadedExecutorService(TrackAndTraceInjectionModule instance) {
    // Rejects a null executor from the module with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideSingleThreadedExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
