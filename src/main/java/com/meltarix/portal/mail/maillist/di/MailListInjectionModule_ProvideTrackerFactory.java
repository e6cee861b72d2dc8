package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideTrackerFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static MailListInjectionModule_ProvideTrackerFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
