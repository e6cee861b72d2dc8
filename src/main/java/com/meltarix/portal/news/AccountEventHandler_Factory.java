/*
 * Supplies AccountEventHandler instances through Dagger's Factory contract. It holds one provider
 * per constructor dependency, and on each get() it resolves all five and passes them to the
 * handler's constructor. It caches nothing, so every get() yields a new handler.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEventHandler_Factory implements Factory<AccountEventHandler> {
  /**
   * Providers are stored unresolved, so dependencies are looked up again at each get().
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public AccountEventHandler_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.newsPushCommandWrapperProvider = newsPushCommandWrapperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public AccountEventHandler get() {
    // Values are fetched in constructor parameter order and passed straight through. The Tracker
    // provider feeds the parameter named trackerHelper.
    return newInstance(featureManagerProvider.get(), newsPushAccountManagerProvider.get(), preferencesProvider.get(), newsPushCommandWrapperProvider.get(), trackerHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; returns a new factory on each call.
   */
  public static AccountEventHandler_Factory create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new AccountEventHandler_Factory(featureManagerProvider, newsPushAccountManagerProvider, preferencesProvider, newsPushCommandWrapperProvider, trackerHelperProvider);
  }

  /**
   * Builds the handler from values already resolved, so callers can skip the providers.
   */
  public static AccountEventHandler newInstance(FeatureManager featureManager,
      NewsPushAccountManager newsPushAccountManager, Preferences preferences,
      NewsPushCommandWrapper newsPushCommandWrapper, Tracker trackerHelper) {
    return new AccountEventHandler(featureManager, newsPushAccountManager, preferences, newsPushCommandWrapper, trackerHelper);
  }
}
