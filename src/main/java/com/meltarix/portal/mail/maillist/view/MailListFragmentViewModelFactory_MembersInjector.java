/*
 * Fills the fields of an existing MailListFragmentViewModelFactory through Dagger member
 * injection. The fourteen providers are stored at construction. injectMembers then pulls one value
 * from each provider and writes it into the matching field through a static inject method, in a
 * fixed order. The static inject methods also let a caller set a single field directly. The fields
 * are written by plain assignment from this class, so they must be reachable from this package and
 * cannot be private.
 */
package com.meltarix.portal.mail.maillist.view;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can be applied to many factory instances,
 * and each application asks every provider again.
 */
public final class MailListFragmentViewModelFactory_MembersInjector implements MembersInjector<MailListFragmentViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  /**
   * Provider of the MailListTimeProvider. Unlike the other fields, its name has no Provider
   * suffix, but it is a Provider like them and feeds the factory's timeProvider field.
   */
  private final Provider<MailListTimeProvider> timeProvider;

  /**
   * Supplies a Tracker, which is stored in the factory's field named trackerHelper.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<NotificationCanceler> notificationCancelerProvider;

  private final Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider;

  private final Provider<CollectMailListUseCase> collectMailListUseCaseProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  /**
   * Stores the providers unchecked. A null provider fails with a NullPointerException inside
   * injectMembers, after the fields written before it have already been set.
   */
  public MailListFragmentViewModelFactory_MembersInjector(
      Provider<Context> contextProvider, Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider,
      Provider<CollectMailListUseCase> collectMailListUseCaseProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.mailListRepoProvider = mailListRepoProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.timeProvider = timeProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.notificationCancelerProvider = notificationCancelerProvider;
    this.oneInboxHeaderStateRepositoryProvider = oneInboxHeaderStateRepositoryProvider;
    this.collectMailListUseCaseProvider = collectMailListUseCaseProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<MailListFragmentViewModelFactory> create(
      Provider<Context> contextProvider, Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider,
      Provider<CollectMailListUseCase> collectMailListUseCaseProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new MailListFragmentViewModelFactory_MembersInjector(contextProvider, mailListRepoProvider, inboxAdsRepositoryProvider, contactBadgeHelperProvider, endlessScrollDeciderProvider, mailListModuleAdapterProvider, coCosConfigModuleAdapterProvider, timeProvider, trackerHelperProvider, programmaticInboxAdLoaderWrapperProvider, notificationCancelerProvider, oneInboxHeaderStateRepositoryProvider, collectMailListUseCaseProvider, featureManagerModuleAdapterProvider);
  }

  @Override
  public void injectMembers(MailListFragmentViewModelFactory instance) {
    // Each line asks its provider and writes the field at once, so the providers are queried in
    // exactly this order. If one provider throws, the earlier fields are already assigned and the
    // later ones keep their previous values. Calling injectMembers twice on the same instance
    // overwrites every field with fresh provider results.
    injectContext(instance, contextProvider.get());
    injectMailListRepo(instance, mailListRepoProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectTimeProvider(instance, timeProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectNotificationCanceler(instance, notificationCancelerProvider.get());
    injectOneInboxHeaderStateRepository(instance, oneInboxHeaderStateRepositoryProvider.get());
    injectCollectMailListUseCase(instance, collectMailListUseCaseProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
  }

  /**
   * Plain assignment replaces whatever the field held; a null argument is stored as null without
   * complaint.
   */
  public static void injectContext(MailListFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectMailListRepo(MailListFragmentViewModelFactory instance,
      MailListRepository mailListRepo) {
    // The same repository type is a constructor dependency of CollectMailListUseCase, so the
    // factory may receive it both here and inside the injected use case. Whether that is the same
    // object depends on the provider's scope.
    instance.mailListRepo = mailListRepo;
  }

  public static void injectInboxAdsRepository(MailListFragmentViewModelFactory instance,
      InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  public static void injectContactBadgeHelper(MailListFragmentViewModelFactory instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectEndlessScrollDecider(MailListFragmentViewModelFactory instance,
      EndlessScrollDecider endlessScrollDecider) {
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  public static void injectMailListModuleAdapter(MailListFragmentViewModelFactory instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  public static void injectCoCosConfigModuleAdapter(MailListFragmentViewModelFactory instance,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    // Only this injector, and not the use case factory, passes a CoCosConfigModuleAdapter, so this
    // value reaches the view model factory directly.
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  public static void injectTimeProvider(MailListFragmentViewModelFactory instance,
      MailListTimeProvider timeProvider) {
    // Writes the value obtained from the timeProvider field into the factory's field of the same
    // name.
    instance.timeProvider = timeProvider;
  }

  public static void injectTrackerHelper(MailListFragmentViewModelFactory instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectProgrammaticInboxAdLoaderWrapper(
      MailListFragmentViewModelFactory instance,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    // The ad loader wrapper is also a dependency of CollectMailListUseCase, so it can reach the
    // view model factory both directly and through the use case.
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  public static void injectNotificationCanceler(MailListFragmentViewModelFactory instance,
      NotificationCanceler notificationCanceler) {
    instance.notificationCanceler = notificationCanceler;
  }

  public static void injectOneInboxHeaderStateRepository(
      MailListFragmentViewModelFactory instance,
      OneInboxHeaderStateRepository oneInboxHeaderStateRepository) {
    // Assigned after the notification canceler and before the use case, matching the order in
    // injectMembers.
    instance.oneInboxHeaderStateRepository = oneInboxHeaderStateRepository;
  }

  public static void injectCollectMailListUseCase(MailListFragmentViewModelFactory instance,
      CollectMailListUseCase collectMailListUseCase) {
    // Stores a finished use case supplied by the caller. This injector does not assemble it from
    // its parts, so the factory never sees the use case's own dependencies through this field.
    instance.collectMailListUseCase = collectMailListUseCase;
  }

  public static void injectFeatureManagerModuleAdapter(MailListFragmentViewModelFactory instance,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    // This is the last field injectMembers writes, so it is still unset if any earlier provider
    // threw.
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }
}
