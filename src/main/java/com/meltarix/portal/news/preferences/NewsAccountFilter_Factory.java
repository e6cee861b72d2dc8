/*
 * Lets Dagger build NewsAccountFilter from providers of the Application, the account Preferences
 * and the PayMailManager. get() resolves all three and calls the constructor in that order.
 * create() and newInstance() give the usual provider-based and direct ways of building.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAccountFilter_Factory implements Factory<NewsAccountFilter> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public NewsAccountFilter_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public NewsAccountFilter get() {
    // A new NewsAccountFilter is built on each call; this class holds no instance.
    return new NewsAccountFilter(applicationProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static NewsAccountFilter_Factory create(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    // The factory keeps only provider references, so nothing is resolved until get() runs.
    return new NewsAccountFilter_Factory(applicationProvider, preferencesProvider, payMailManagerProvider);
  }

  /**
   * Builds the filter directly when the three dependencies are already resolved, without any
   * provider.
   */
  public static NewsAccountFilter newInstance(Application application, Preferences preferences,
      PayMailManager payMailManager) {
    return new NewsAccountFilter(application, preferences, payMailManager);
  }
}
