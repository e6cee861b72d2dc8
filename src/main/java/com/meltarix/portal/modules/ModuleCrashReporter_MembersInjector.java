/*
 * Sets the crashManager field of a ModuleCrashReporter from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and hands it to the static injectCrashManager, which can
 * also be called directly with a ready CrashManager.
 */
package com.meltarix.portal.modules;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleCrashReporter_MembersInjector implements MembersInjector<ModuleCrashReporter> {
  private final Provider<CrashManager> crashManagerProvider;

  public ModuleCrashReporter_MembersInjector(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ModuleCrashReporter> create(
      Provider<CrashManager> crashManagerProvider) {
    return new ModuleCrashReporter_MembersInjector(crashManagerProvider);
  }

  @Override
  public void injectMembers(ModuleCrashReporter instance) {
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectCrashManager(ModuleCrashReporter instance,
      CrashManager crashManager) {
    // A plain field write, so it depends on the field staying non-private in the same package.
    instance.crashManager = crashManager;
  }
}
