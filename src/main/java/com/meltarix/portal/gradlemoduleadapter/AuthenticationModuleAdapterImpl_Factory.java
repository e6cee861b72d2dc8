/*
 * Builds AuthenticationModuleAdapterImpl objects for the dependency-injection graph from nineteen
 * Provider handles held in fields. The constructor and the static create method only store those
 * handles, and nothing is resolved until get() is called. On each get() call, fifteen dependencies
 * are pulled from their providers at once. The other four are wrapped in Lazy handles that resolve
 * at most once, and all nineteen go to newInstance, which calls the adapter's constructor.
 * newInstance can also be called directly with values already in hand, which skips the providers
 * entirely.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory's only state is its final provider fields, set once in the constructor, so one
 * factory can serve any number of get() calls.
 */
public final class AuthenticationModuleAdapterImpl_Factory implements Factory<AuthenticationModuleAdapterImpl> {
  /**
   * Each field is the source of one constructor argument. Only the IdentityRepo,
   * SecurityPushSubscriber, MailFolderTreeRefresher and NotificationChannelManager providers are
   * read through DoubleCheck.lazy in get(). The rest are read through direct get() calls.
   */
  private final Provider<MailApplication> applicationProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  /**
   * This provider is never queried directly here. get() wraps it, so the repository is resolved
   * only when the adapter first asks for it.
   */
  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private final Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<CommandsHelper> commandsHelperProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<DavSyncInitializer> davSyncInitializerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not force any
   * dependency into existence. Nothing here checks for null, so a null handle is stored as it is.
   */
  public AuthenticationModuleAdapterImpl_Factory(Provider<MailApplication> applicationProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    this.applicationProvider = applicationProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.preferencesProvider = preferencesProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.correctLoginIdentityVerifierProvider = correctLoginIdentityVerifierProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.obfuscatedUserIdWorkerEnqueuerProvider = obfuscatedUserIdWorkerEnqueuerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.commandsHelperProvider = commandsHelperProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.davSyncInitializerProvider = davSyncInitializerProvider;
  }

  @Override
  public AuthenticationModuleAdapterImpl get() {
    // Java evaluates arguments left to right, so the eager providers are called in parameter
    // order, and an exception from any of them stops construction before the adapter exists.
    // DoubleCheck.lazy makes a Lazy whose first get() calls the provider under a lock and caches
    // the result, and later get() calls return that cached value. For example, identityRepo costs
    // nothing until the adapter first reads it, and then costs exactly one provider call for that
    // adapter. Every call to this method makes a new adapter and four new Lazy wrappers, so the
    // cached values are not shared between adapters.
    return newInstance(applicationProvider.get(), crashManagerProvider.get(), playStoreAvailabilityHelperProvider.get(), DoubleCheck.lazy(identityRepoProvider), preferencesProvider.get(), userActionServiceHelperProvider.get(), DoubleCheck.lazy(securityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), correctLoginIdentityVerifierProvider.get(), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), folderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), obfuscatedUserIdWorkerEnqueuerProvider.get(), appMonProxyProvider.get(), firebaseHelperProvider.get(), commandsHelperProvider.get(), jsonAuthorityConfigFactoryFactoryProvider.get(), davSyncInitializerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Unlike the factories without dependencies in
   * this package, it cannot hand back one shared instance, because each factory is bound to its
   * own set of providers.
   */
  public static AuthenticationModuleAdapterImpl_Factory create(
      Provider<MailApplication> applicationProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    return new AuthenticationModuleAdapterImpl_Factory(applicationProvider, crashManagerProvider, playStoreAvailabilityHelperProvider, identityRepoProvider, preferencesProvider, userActionServiceHelperProvider, securityPushSubscriberProvider, mailFolderTreeRefresherProvider, correctLoginIdentityVerifierProvider, navigationDrawerManagerProvider, persistentCommandEnqueuerProvider, folderRepositoryProvider, notificationChannelManagerProvider, obfuscatedUserIdWorkerEnqueuerProvider, appMonProxyProvider, firebaseHelperProvider, commandsHelperProvider, jsonAuthorityConfigFactoryFactoryProvider, davSyncInitializerProvider);
  }

  /**
   * Builds the adapter from values that are already resolved, with no providers involved. The four
   * Lazy parameters must still be passed as Lazy handles even when the caller already holds the
   * objects. The parameter order is passed through unchanged to the adapter constructor, so a
   * change to the order on either side must be matched on the other.
   */
  public static AuthenticationModuleAdapterImpl newInstance(MailApplication application,
      CrashManager crashManager, PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      Lazy<IdentityRepo> identityRepo, Preferences preferences,
      UserActionServiceHelper userActionServiceHelper,
      Lazy<SecurityPushSubscriber> securityPushSubscriber,
      Lazy<MailFolderTreeRefresher> mailFolderTreeRefresher,
      CorrectLoginIdentityVerifier correctLoginIdentityVerifier,
      NavigationDrawerManager navigationDrawerManager,
      PersistentCommandEnqueuer persistentCommandEnqueuer, FolderRepository folderRepository,
      Lazy<NotificationChannelManager> notificationChannelManager,
      ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer, MailAppMonProxy appMonProxy,
      FirebaseHelper firebaseHelper, CommandsHelper commandsHelper,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
      DavSyncInitializer davSyncInitializer) {
    // Returns a fresh object on every call, because nothing in this method caches or reuses an
    // earlier adapter.
    return new AuthenticationModuleAdapterImpl(application, crashManager, playStoreAvailabilityHelper, identityRepo, preferences, userActionServiceHelper, securityPushSubscriber, mailFolderTreeRefresher, correctLoginIdentityVerifier, navigationDrawerManager, persistentCommandEnqueuer, folderRepository, notificationChannelManager, obfuscatedUserIdWorkerEnqueuer, appMonProxy, firebaseHelper, commandsHelper, jsonAuthorityConfigFactoryFactory, davSyncInitializer);
  }
}
