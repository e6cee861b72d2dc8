/*
 * Supplies HostActivityViewModelFactory objects for Dagger from seven stored providers. On each
 * get(), six dependencies are resolved at once and passed to newInstance(), while Preferences is
 * wrapped in a Lazy so it is only resolved when the view model factory first asks for it. create()
 * and the public constructor are equivalent ways to build this factory, and newInstance() is the
 * shared path that actually calls the constructor.
 */
package com.meltarix.portal.ui.hostactivity;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostActivityViewModelFactory_Factory implements Factory<HostActivityViewModelFactory> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider;

  private final Provider<MailQuotaHelper> mailQuotaHelperProvider;

  /**
   * Kept as a provider and never called directly in this class; get() turns it into a Lazy
   * instead.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider;

  public HostActivityViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider) {
    // Storing the providers without calling them keeps construction free of side effects; all
    // resolving happens in get().
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailSentEventDispatcherProvider = mailSentEventDispatcherProvider;
    this.mailQuotaHelperProvider = mailQuotaHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
  }

  @Override
  public HostActivityViewModelFactory get() {
    // DoubleCheck.lazy wraps the provider so the first Lazy.get() calls preferencesProvider.get()
    // and caches the result under double-checked locking, and later calls return that same object.
    // A new Lazy is made on every get() here, so the cache belongs to one
    // HostActivityViewModelFactory: two factories built from this one may hold different
    // Preferences objects if the provider itself returns a new one each time.
    return newInstance(smartInboxPermissionStoreProvider.get(), attentionMessageSharedPreferencesProvider.get(), featureManagerProvider.get(), mailSentEventDispatcherProvider.get(), mailQuotaHelperProvider.get(), DoubleCheck.lazy(preferencesProvider), unverifiedLoginUseCaseProvider.get());
  }

  public static HostActivityViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider) {
    return new HostActivityViewModelFactory_Factory(smartInboxPermissionStoreProvider, attentionMessageSharedPreferencesProvider, featureManagerProvider, mailSentEventDispatcherProvider, mailQuotaHelperProvider, preferencesProvider, unverifiedLoginUseCaseProvider);
  }

  /**
   * Takes Preferences already wrapped as a Lazy, so callers bypassing get() must supply their own
   * Lazy; passing a plain Preferences does not compile.
   */
  public static HostActivityViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences,
      FeatureManager featureManager, MailSentEventDispatcher mailSentEventDispatcher,
      MailQuotaHelper mailQuotaHelper, Lazy<Preferences> preferences,
      UnverifiedLoginUseCase unverifiedLoginUseCase) {
    return new HostActivityViewModelFactory(smartInboxPermissionStore, attentionMessageSharedPreferences, featureManager, mailSentEventDispatcher, mailQuotaHelper, preferences, unverifiedLoginUseCase);
  }
}
