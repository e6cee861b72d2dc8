/*
 * Builds CollectMailListUseCase objects for Dagger. The twelve providers given to create or the
 * constructor are stored. Each get() call asks every provider for a value and passes the results
 * in a fixed order to newInstance, which calls the use case constructor. newInstance can also be
 * called directly with ready-made dependencies, without any providers. No field changes after
 * construction, so one factory can serve any number of get() calls.
 */
package com.meltarix.portal.mail.maillist.usecase;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, whose get() supplies a CollectMailListUseCase; the only
 * state is the final provider references below.
 */
public final class CollectMailListUseCase_Factory implements Factory<CollectMailListUseCase> {
  /**
   * Nothing is fetched from a provider when it is stored. Each provider is asked for its value
   * only when get() runs, so building the factory does not build any dependency.
   */
  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  /**
   * Stores the providers as given, with no null check. A null provider only shows up later, as a
   * NullPointerException when get() reaches it.
   */
  public CollectMailListUseCase_Factory(Provider<MailListRepository> mailListRepoProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider) {
    this.mailListRepoProvider = mailListRepoProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trustedImageVisibilityDefinerProvider = trustedImageVisibilityDefinerProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
  }

  @Override
  public CollectMailListUseCase get() {
    // Java evaluates the twelve provider calls left to right, so the providers are asked in the
    // order listed. If one throws, the ones after it are not called and no use case is built. Each
    // successful call creates a new use case object; whether the dependencies inside it are shared
    // between calls depends on each provider, not on this class.
    return newInstance(mailListRepoProvider.get(), draftRepoProvider.get(), outboxRepoProvider.get(), trustedDialogRepoProvider.get(), mailListModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get(), draftItemConverterProvider.get(), outboxItemConverterProvider.get(), inboxAdsRepositoryProvider.get(), trustedImageVisibilityDefinerProvider.get(), programmaticInboxAdLoaderWrapperProvider.get(), contactBadgeHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so code wiring the graph can obtain
   * the factory without naming the constructor.
   */
  public static CollectMailListUseCase_Factory create(
      Provider<MailListRepository> mailListRepoProvider, Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider) {
    return new CollectMailListUseCase_Factory(mailListRepoProvider, draftRepoProvider, outboxRepoProvider, trustedDialogRepoProvider, mailListModuleAdapterProvider, featureManagerModuleAdapterProvider, draftItemConverterProvider, outboxItemConverterProvider, inboxAdsRepositoryProvider, trustedImageVisibilityDefinerProvider, programmaticInboxAdLoaderWrapperProvider, contactBadgeHelperProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers, so a caller that already holds them,
   * such as a test, can build the use case without going through get().
   */
  public static CollectMailListUseCase newInstance(MailListRepository mailListRepo,
      DraftRepo draftRepo, OutboxRepo outboxRepo, TrustedDialogRepo trustedDialogRepo,
      MailListModuleAdapter mailListModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      DraftItemConverter draftItemConverter, OutboxItemConverter outboxItemConverter,
      InboxAdsRepository inboxAdsRepository,
      TrustedImageVisibilityDefiner trustedImageVisibilityDefiner,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper,
      ContactBadgeHelper contactBadgeHelper) {
    // The arguments are positional. Their order must match the parameter order of the
    // CollectMailListUseCase constructor; if that constructor's parameters are reordered or
    // extended, this call and the provider fields must change with it.
    return new CollectMailListUseCase(mailListRepo, draftRepo, outboxRepo, trustedDialogRepo, mailListModuleAdapter, featureManagerModuleAdapter, draftItemConverter, outboxItemConverter, inboxAdsRepository, trustedImageVisibilityDefiner, programmaticInboxAdLoaderWrapper, contactBadgeHelper);
  }
}
