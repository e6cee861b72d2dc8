package com.meltarix.portal.injection;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMagazinePreferenceManagerFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide graph. The account cleanup subcomponent reads its modules and providers through
 * the enclosing instance, so both share the same bindings.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Module instances are passed straight to static factory methods rather than wrapped in
   * providers.
   */
  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private final ComposeDaggerModule composeDaggerModule;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  /**
   * One builder per cleanup subcomponent. The module must be set before build(), because it
   * supplies the account-specific values.
   */
  private final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {
    private AccountCleanupModule accountCleanupModule;

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(
        AccountCleanupModule accountCleanupModule) {
      // A null module is rejected here with a NullPointerException, so the failure shows at the
      // caller rather than later in build().
      this.accountCleanupModule = Preconditions.checkNotNull(accountCleanupModule);
      return this;
    }

    @Override
    public AccountCleanupComponent build() {
      // Throws IllegalStateException if accountCleanupModule(...) was never called, so build()
      // cannot produce a component without its module.
      Preconditions.checkBuilderRequirement(
          accountCleanupModule, AccountCleanupModule.class);
      return new AccountCleanupComponentImpl(accountCleanupModule);
    }
  }

  /**
   * Inner, non-static class, so it can reach the outer component's providers. Each instance is
   * tied to the single module it was built with.
   */
  private final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentImpl(AccountCleanupModule accountCleanupModule) {
      this.accountCleanupModule = accountCleanupModule;
    }

    @Override
    public AccountDataCleaner accountDataCleaner() {
      // Every call runs the module's provider method again, and nothing is cached here. The
      // arguments are positional, so their order must match provideAccountDataCleaner's parameter
      // list exactly. The account UUID and deletion helper come from this subcomponent's module;
      // everything else comes from the application graph.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, DaggerLiveApplicationComponent.this.provideMailApplicationProvider.get(), DaggerLiveApplicationComponent.this.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), getSetOfAccountDataHolder(), DaggerLiveApplicationComponent.this.getPushManager(), DaggerLiveApplicationComponent.this.newsPushAccountManagerProvider.get(), AccountCleanupModule_ProvideMagazinePreferenceManagerFactory.provideMagazinePreferenceManager(accountCleanupModule), getNotificationManagerCompat(), DaggerLiveApplicationComponent.this.notificationChannelManagerProvider.get(), DaggerLiveApplicationComponent.this.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), getEnqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(DaggerLiveApplicationComponent.this.composeDaggerModule), DaggerLiveApplicationComponent.this.provideFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideVirtualFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideMailRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideAttachmentRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(DaggerLiveApplicationComponent.this.securityVerificationDaggerModule), DaggerLiveApplicationComponent.this.getCrashManager());
    }
  }
}
