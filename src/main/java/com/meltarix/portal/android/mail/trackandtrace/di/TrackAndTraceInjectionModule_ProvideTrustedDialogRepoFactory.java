package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideTrustedDialogRepoFactory implements Factory<TrustedDialogRepo> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideTrustedDialogRepoFactory(TrackAndTraceInjectionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public TrustedDialogRepo get() {
    return provideTrustedDialogRepo(module);
  }

  public static TrackAndTraceInjectionModule_ProvideTrustedDialogRepoFactory create(
      TrackAndTraceInjectionModule moduleParam) {
    return new TrackAndTraceInjectionModule_ProvideTrustedDialogRepoFactory(moduleParam);
  }

  public static TrustedDialogRepo provideTrustedDialogRepo(TrackAndTraceInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTrustedDialogRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
