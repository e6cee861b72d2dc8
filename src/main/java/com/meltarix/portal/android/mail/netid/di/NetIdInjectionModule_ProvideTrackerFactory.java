/*
 * Supplies the Tracker from NetIdInjectionModule to the view model factory. get asks the module on
 * each call, and the component's DoubleCheck wrapper makes it one instance.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideTrackerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static NetIdInjectionModule_ProvideTrackerFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideTrackerFactory(module);
  }

  /**
   * Rejects a null tracker with NullPointerException before it reaches the view model factory.
   */
  public static Tracker provideTracker(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
