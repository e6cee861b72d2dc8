/*
 * Supplies the CrashReporter by asking ApplicationModule, which reads it from its HostApi, on each
 * get(); the static helper rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(ApplicationModule instance) {
    // Because the value comes from HostApi.getCrashReporter on each call, a null there surfaces
    // here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
