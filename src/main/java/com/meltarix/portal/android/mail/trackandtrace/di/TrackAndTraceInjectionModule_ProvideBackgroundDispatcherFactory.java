/*
 * Adapts the module's provideBackgroundDispatcher to Dagger's Factory interface. It holds only the
 * module reference and asks it for a new value on each get(). The component wraps this factory in
 * DoubleCheck, so in that graph the module is normally asked once.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory(
      TrackAndTraceInjectionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory create(
      TrackAndTraceInjectionModule moduleParam) {
    return new TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory(moduleParam);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(TrackAndTraceInjectionModule instance) {
    // Throws NullPointerException with this message if the module returns null. The static form
    // lets callers get the value without creating a factory instance.
    return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
