/*
 * Supplies an AccountDataCleaner by pulling one value from each of twenty injected providers and
 * passing them, with the AccountCleanupModule instance, to that module's provideAccountDataCleaner
 * method. The constructor and create only store the providers, so nothing is resolved until get is
 * called. get then resolves every dependency and delegates to the static
 * provideAccountDataCleaner, which rejects a null result. If any provider or the module method
 * throws, get passes the exception on and returns no cleaner. The static method can also be called
 * directly with values that are already resolved, bypassing the providers.
 */
package com.meltarix.portal.injection.modules;

import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDeletionHelper;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * As a Factory it is itself a Provider of AccountDataCleaner, so it fits wherever a
 * Provider<AccountDataCleaner> is expected.
 */
public final class AccountCleanupModule_ProvideAccountDataCleanerFactory implements Factory<AccountDataCleaner> {
  /**
   * The module object whose instance method builds the cleaner. The same module is reused for
   * every get call.
   */
  private final AccountCleanupModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies a bare String with no qualifier visible here, so this factory takes whatever String
   * binding it is given. The uuid factory in this package is a Factory<String> and matches that
   * type.
   */
  private final Provider<String> uuidProvider;

  /**
   * Yields the whole set of AccountDataHolder values at once. The drafts, mail quota, Mobsi and
   * outbox factories in this package each produce a single AccountDataHolder, which is the element
   * type of this set.
   */
  private final Provider<Set<AccountDataHolder>> accountDataHoldersProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<NewsPreferenceManager> newsPreferenceManagerProvider;

  /**
   * NotificationManagerCompat is an AndroidX type, and the notification manager factory in this
   * package builds one from a Context.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<AccountDeletionHelper> accountDeletionHelperProvider;

  /**
   * Enqueuer is a nested type of AccountDataCleanerPostWorker, and only the enqueuer, not the
   * worker, is passed to the cleaner.
   */
  private final Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Injects the database object itself rather than a repository, unlike the mail, folder and
   * attachment entries nearby.
   */
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Stores the module and providers only. No provider is called here, so building this factory
   * constructs no dependencies and cannot fail on them.
   */
  public AccountCleanupModule_ProvideAccountDataCleanerFactory(AccountCleanupModule module,
      Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider,
      Provider<String> uuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Each assignment keeps the provider itself, not its value, which is why get can resolve
    // values later.
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uuidProvider = uuidProvider;
    this.accountDataHoldersProvider = accountDataHoldersProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.newsPreferenceManagerProvider = newsPreferenceManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.accountDeletionHelperProvider = accountDeletionHelperProvider;
    this.accountDataCleanerPostWorkerEnqueuerProvider = accountDataCleanerPostWorkerEnqueuerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Each call asks every provider again, so whether dependencies are shared or new on each call
   * depends on how those providers are scoped, not on this factory.
   */
  @Override
  public AccountDataCleaner get() {
    // Java evaluates these arguments left to right, so dependencies are fetched in parameter
    // order, from the application first to the crash manager last. If one provider throws, the
    // later providers are never asked and the module method is not reached.
    return provideAccountDataCleaner(module, mailApplicationProvider.get(), preferencesProvider.get(), uuidProvider.get(), accountDataHoldersProvider.get(), pushManagerProvider.get(), newsPushAccountManagerProvider.get(), newsPreferenceManagerProvider.get(), notificationManagerCompatProvider.get(), notificationChannelManagerProvider.get(), oAuth2LoginControllerProvider.get(), accountDeletionHelperProvider.get(), accountDataCleanerPostWorkerEnqueuerProvider.get(), identityRepoProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), attachmentRepositoryProvider.get(), inboxAdRoomDatabaseProvider.get(), securityPushSubscriberProvider.get(), crashManagerProvider.get());
  }

  /**
   * Same as calling the constructor. Every parameter has a distinct provider type, so a swapped
   * argument fails to compile rather than wiring the wrong dependency.
   */
  public static AccountCleanupModule_ProvideAccountDataCleanerFactory create(
      AccountCleanupModule module, Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider, Provider<String> uuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Passes every argument straight through in constructor order.
    return new AccountCleanupModule_ProvideAccountDataCleanerFactory(module, mailApplicationProvider, preferencesProvider, uuidProvider, accountDataHoldersProvider, pushManagerProvider, newsPushAccountManagerProvider, newsPreferenceManagerProvider, notificationManagerCompatProvider, notificationChannelManagerProvider, oAuth2LoginControllerProvider, accountDeletionHelperProvider, accountDataCleanerPostWorkerEnqueuerProvider, identityRepoProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, attachmentRepositoryProvider, inboxAdRoomDatabaseProvider, securityPushSubscriberProvider, crashManagerProvider);
  }

  /**
   * Builds the cleaner from values that are already resolved, without any providers. The arguments
   * reach the module unchanged and in the same order.
   */
  public static AccountDataCleaner provideAccountDataCleaner(AccountCleanupModule instance,
      MailApplication mailApplication, Preferences preferences, String uuid,
      Set<AccountDataHolder> accountDataHolders, PushManager pushManager,
      NewsPushAccountManager newsPushAccountManager,
      NewsPreferenceManager newsPreferenceManager,
      NotificationManagerCompat notificationManagerCompat,
      NotificationChannelManager notificationChannelManager,
      OAuth2LoginController oAuth2LoginController,
      AccountDeletionHelper accountDeletionHelper,
      AccountDataCleanerPostWorker.Enqueuer accountDataCleanerPostWorkerEnqueuer,
      IdentityRepo identityRepo, FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, MailRepository mailRepository,
      AttachmentRepository attachmentRepository, InboxAdRoomDatabase inboxAdRoomDatabase,
      SecurityPushSubscriber securityPushSubscriber, CrashManager crashManager) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get or of this method never receive a null cleaner.
    return Preconditions.checkNotNull(instance.provideAccountDataCleaner(mailApplication, preferences, uuid, accountDataHolders, pushManager, newsPushAccountManager, newsPreferenceManager, notificationManagerCompat, notificationChannelManager, oAuth2LoginController, accountDeletionHelper, accountDataCleanerPostWorkerEnqueuer, identityRepo, folderRepository, virtualFolderRepository, mailRepository, attachmentRepository, inboxAdRoomDatabase, securityPushSubscriber, crashManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
