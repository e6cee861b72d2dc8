package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideDraftRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static MailListInjectionModule_ProvideDraftRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDraftRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
