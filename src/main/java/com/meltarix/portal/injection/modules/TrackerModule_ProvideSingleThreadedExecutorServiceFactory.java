/*
 * Supplies the ExecutorService binding through TrackerModule. Because that module creates a new
 * single-thread executor per call, each get() here returns a distinct executor.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class TrackerModule_ProvideSingleThreadedExecutorServiceFactory implements Factory<ExecutorService> {
  private final TrackerModule module;

  public TrackerModule_ProvideSingleThreadedExecutorServiceFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // No caching here: two get() calls yield two separate executors.
    return provideSingleThreadedExecutorService(module);
  }

  public static TrackerModule_ProvideSingleThreadedExecutorServiceFactory create(
      TrackerModule module) {
    return new TrackerModule_ProvideSingleThreadedExecutorServiceFactory(module);
  }

  public static ExecutorService provideSingleThreadedExecutorService(
      TrackerModule instance) {
    // A null executor throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSingleThreadedExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
