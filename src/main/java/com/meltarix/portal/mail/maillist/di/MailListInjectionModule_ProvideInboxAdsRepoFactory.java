package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.repository.InboxAdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideInboxAdsRepoFactory implements Factory<InboxAdsRepository> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideInboxAdsRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdsRepository get() {
    return provideInboxAdsRepo(module);
  }

  public static MailListInjectionModule_ProvideInboxAdsRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideInboxAdsRepoFactory(module);
  }

  public static InboxAdsRepository provideInboxAdsRepo(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideInboxAdsRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
