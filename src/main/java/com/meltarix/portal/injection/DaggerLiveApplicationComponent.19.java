package com.meltarix.portal.injection;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

/**
 * Modules that are read directly after construction are kept as final fields. The Provider fields
 * are assigned once during setup and then only read.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private final ApplicationModule applicationModule;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  private final LoginDaggerModule loginDaggerModule;

  private final ComposeDaggerModule composeDaggerModule;

  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private final AppWidgetModule appWidgetModule;

  private final Tracking2DaggerModule tracking2DaggerModule;

  /**
   * Each setter can be called any number of times; the last non-null value wins. build() may be
   * called more than once, but defaults filled in by the first call stay on this builder.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private AppWidgetModule appWidgetModule;

    private TrackerModule trackerModule;

    private DeveloperModule developerModule;

    private CocosModule cocosModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private FAQCocosModule fAQCocosModule;

    private MailSearchModule mailSearchModule;

    private ComposeDaggerModule composeDaggerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private AppMonModule appMonModule;

    private TrackAndTraceModule trackAndTraceModule;

    private MailTrustedDialogModule mailTrustedDialogModule;

    private LoginDaggerModule loginDaggerModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private Tracking2DaggerModule tracking2DaggerModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects null right away. Otherwise a null passed here would look like "not
      // set" and be quietly replaced by a default module in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appWidgetModule(AppWidgetModule appWidgetModule) {
      this.appWidgetModule = Preconditions.checkNotNull(appWidgetModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    public Builder cocosModule(CocosModule cocosModule) {
      this.cocosModule = Preconditions.checkNotNull(cocosModule);
      return this;
    }

    public Builder onboardingWizardCocosModule(
        OnboardingWizardCocosModule onboardingWizardCocosModule) {
      this.onboardingWizardCocosModule = Preconditions.checkNotNull(onboardingWizardCocosModule);
      return this;
    }

    public Builder fAQCocosModule(FAQCocosModule fAQCocosModule) {
      this.fAQCocosModule = Preconditions.checkNotNull(fAQCocosModule);
      return this;
    }

    public Builder mailSearchModule(MailSearchModule mailSearchModule) {
      this.mailSearchModule = Preconditions.checkNotNull(mailSearchModule);
      return this;
    }

    public Builder composeDaggerModule(ComposeDaggerModule composeDaggerModule) {
      this.composeDaggerModule = Preconditions.checkNotNull(composeDaggerModule);
      return this;
    }

    @Deprecated
    public Builder pgpDaggerModule(PgpDaggerModule pgpDaggerModule) {
      Preconditions.checkNotNull(pgpDaggerModule);
      return this;
    }

    public Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule) {
      this.draftSyncDaggerModule = Preconditions.checkNotNull(draftSyncDaggerModule);
      return this;
    }

    public Builder mailOperationQueueModule(
        MailOperationQueueModule mailOperationQueueModule) {
      this.mailOperationQueueModule = Preconditions.checkNotNull(mailOperationQueueModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    public Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule) {
      this.trackAndTraceModule = Preconditions.checkNotNull(trackAndTraceModule);
      return this;
    }

    @Deprecated
    public Builder databaseDaggerModule(DatabaseDaggerModule databaseDaggerModule) {
      Preconditions.checkNotNull(databaseDaggerModule);
      return this;
    }

    public Builder mailTrustedDialogModule(MailTrustedDialogModule mailTrustedDialogModule) {
      this.mailTrustedDialogModule = Preconditions.checkNotNull(mailTrustedDialogModule);
      return this;
    }

    public Builder loginDaggerModule(LoginDaggerModule loginDaggerModule) {
      this.loginDaggerModule = Preconditions.checkNotNull(loginDaggerModule);
      return this;
    }

    public Builder outboxSyncDaggerModule(OutboxSyncDaggerModule outboxSyncDaggerModule) {
      this.outboxSyncDaggerModule = Preconditions.checkNotNull(outboxSyncDaggerModule);
      return this;
    }

    public Builder mailSyncDaggerModule(MailSyncDaggerModule mailSyncDaggerModule) {
      this.mailSyncDaggerModule = Preconditions.checkNotNull(mailSyncDaggerModule);
      return this;
    }

    public Builder mailListExtensionModule(
        MailListExtensionModule mailListExtensionModule) {
      this.mailListExtensionModule = Preconditions.checkNotNull(mailListExtensionModule);
      return this;
    }

    public Builder securityVerificationDaggerModule(
        SecurityVerificationDaggerModule securityVerificationDaggerModule) {
      this.securityVerificationDaggerModule = Preconditions.checkNotNull(securityVerificationDaggerModule);
      return this;
    }

    public Builder tracking2DaggerModule(
        Tracking2DaggerModule tracking2DaggerModule) {
      this.tracking2DaggerModule = Preconditions.checkNotNull(tracking2DaggerModule);
      return this;
    }

    /**
     * Only applicationModule is mandatory. Every other module left unset is replaced by a new
     * instance built with its no-arg constructor, so callers need to set only the modules whose
     * state differs from the default.
     */
    public LiveApplicationComponent build() {
      // Throws if applicationModule was never set. This runs before any defaults are filled, so a
      // missing ApplicationModule fails fast, whatever else was configured.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appWidgetModule == null) {
        this.appWidgetModule = new AppWidgetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      if (cocosModule == null) {
        this.cocosModule = new CocosModule();
      }
      if (onboardingWizardCocosModule == null) {
        this.onboardingWizardCocosModule = new OnboardingWizardCocosModule();
      }
      if (fAQCocosModule == null) {
        this.fAQCocosModule = new FAQCocosModule();
      }
      if (mailSearchModule == null) {
        this.mailSearchModule = new MailSearchModule();
      }
      if (composeDaggerModule == null) {
        this.composeDaggerModule = new ComposeDaggerModule();
      }
      if (draftSyncDaggerModule == null) {
        this.draftSyncDaggerModule = new DraftSyncDaggerModule();
      }
      if (mailOperationQueueModule == null) {
        this.mailOperationQueueModule = new MailOperationQueueModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      if (trackAndTraceModule == null) {
        this.trackAndTraceModule = new TrackAndTraceModule();
      }
      if (mailTrustedDialogModule == null) {
        this.mailTrustedDialogModule = new MailTrustedDialogModule();
      }
      if (loginDaggerModule == null) {
        this.loginDaggerModule = new LoginDaggerModule();
      }
      if (outboxSyncDaggerModule == null) {
        this.outboxSyncDaggerModule = new OutboxSyncDaggerModule();
      }
      if (mailSyncDaggerModule == null) {
        this.mailSyncDaggerModule = new MailSyncDaggerModule();
      }
      if (mailListExtensionModule == null) {
        this.mailListExtensionModule = new MailListExtensionModule();
      }
      if (securityVerificationDaggerModule == null) {
        this.securityVerificationDaggerModule = new SecurityVerificationDaggerModule();
      }
      if (tracking2DaggerModule == null) {
        this.tracking2DaggerModule = new Tracking2DaggerModule();
      }
      // The arguments are positional and must stay in the constructor's parameter order. Swapping
      // two modules of different types fails to compile, but adding a module means updating this
      // call as well.
      return new DaggerLiveApplicationComponent(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, cocosModule, onboardingWizardCocosModule, fAQCocosModule, mailSearchModule, composeDaggerModule, draftSyncDaggerModule, mailOperationQueueModule, appMonModule, trackAndTraceModule, mailTrustedDialogModule, loginDaggerModule, outboxSyncDaggerModule, mailSyncDaggerModule, mailListExtensionModule, securityVerificationDaggerModule, tracking2DaggerModule);
    }
  }

  /**
   * Inner, non-static class, so its injections reach the outer component's providers and
   * applicationModule directly. Everything it hands out therefore comes from the same application
   * graph.
   */
  private final class MailHostApiComponentImpl implements MailHostApiComponent {
    private Provider<HostApi> provideHostApiProvider;

    /**
     * Fills every injected member of the fragment and returns the same instance. Each call runs
     * get() on the providers again, so what the fragment receives depends on how those providers
     * are scoped.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(
        AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, getOneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
      // This launcher is not cached behind a Provider field. applicationModule is asked for it
      // each time a fragment is injected.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Only the HostApi is injected. It comes from this subcomponent's provider, not from the outer
     * component.
     */
    private NewsPreferenceManager injectNewsPreferenceManager(
        NewsPreferenceManager instance) {
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }
  }

  /**
   * One instance is bound to a single AccountCleanupModule, so it serves one account's cleanup. A
   * new instance is needed for each account.
   */
  private final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    /**
     * The module is stored as given, without a null check. Every provide call below dereferences
     * it through the static factory methods.
     */
    private AccountCleanupComponentImpl(AccountCleanupModule accountCleanupModuleParam) {
      this.accountCleanupModule = accountCleanupModuleParam;
    }

    /**
     * The account UUID is read from the same module that receives it. Both values therefore always
     * describe the same account.
     */
    private AccountDataHolder getProvideMobsiManager() {
      return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(accountCleanupModule, AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
    }

    private AccountDataHolder getProvideTracoConsentStorage() {
      return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, getTracoUserConsentStorage());
    }

    private AccountDataHolder getProvideMailQuotaPreferences() {
      return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, getMailQuotaUpsellPreferences());
    }

    private AccountDataHolder getProvideSecurityPushPreferences() {
      return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, securityPushPreferencesProvider.get());
    }

    /**
     * Builds a fresh set of per-account data holders on every call. Each holder is created from
     * this component's AccountCleanupModule, so all of them act on the same account.
     */
    private Set<AccountDataHolder> getSetOfAccountDataHolder() {
      // ImmutableSet keeps insertion order, so holders are visited in the listed order. Equal
      // holders collapse into one entry, and a null from any provide method throws
      // NullPointerException here instead of reaching the cleaner later.
      return ImmutableSet.of(getProvideMobsiManager(), AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule), AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule), getProvideTracoConsentStorage(), getProvideMailQuotaPreferences(), getProvideSecurityPushPreferences());
    }

    /**
     * Uses the application Context from the outer graph, so the notification manager does not hold
     * on to any Activity.
     */
    private NotificationManagerCompat getNotificationManagerCompat() {
      return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, provideApplicationContextProvider.get());
    }

    /**
     * A new Enqueuer is created on every call. It gets the application Context, so it can outlive
     * the screen that requested it.
     */
    private AccountDataCleanerPostWorker.Enqueuer getEnqueuer() {
      return new AccountDataCleanerPostWorker.Enqueuer(provideApplicationContextProvider.get());
    }
  }
}
