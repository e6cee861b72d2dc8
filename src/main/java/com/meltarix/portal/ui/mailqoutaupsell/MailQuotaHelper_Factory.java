/*
 * Supplies MailQuotaHelper objects to Dagger from six providers: upsell preferences, a
 * notification builder, a background coroutine dispatcher, an in-app purchase wrapper, a feature
 * manager and a tracker. Providers are stored at construction. get resolves them and passes the
 * values to newInstance, which calls the helper's constructor with the same parameter order.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailQuotaHelper_Factory implements Factory<MailQuotaHelper> {
  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  private final Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public MailQuotaHelper_Factory(
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider,
      Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MailQuotaHelper get() {
    // All six providers are resolved on every call, in constructor order. A provider that throws
    // stops the build before the helper is created, and nothing is kept from an earlier call.
    return newInstance(mailQuotaUpsellPreferencesProvider.get(), quotaNotificationBuilderProvider.get(), backgroundDispatcherProvider.get(), iapWrapperProvider.get(), featureManagerProvider.get(), trackerProvider.get());
  }

  /**
   * Static counterpart of the constructor that performs no resolution, so providers are not
   * touched until get is called.
   */
  public static MailQuotaHelper_Factory create(
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider,
      Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new MailQuotaHelper_Factory(mailQuotaUpsellPreferencesProvider, quotaNotificationBuilderProvider, backgroundDispatcherProvider, iapWrapperProvider, featureManagerProvider, trackerProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build a helper without providers; the
   * arguments are passed to MailQuotaHelper's constructor in this same order.
   */
  public static MailQuotaHelper newInstance(MailQuotaUpsellPreferences mailQuotaUpsellPreferences,
      MailQuotaNotificationBuilder quotaNotificationBuilder,
      CoroutineDispatcher backgroundDispatcher, IapWrapper iapWrapper, FeatureManager featureManager,
      Tracker tracker) {
    return new MailQuotaHelper(mailQuotaUpsellPreferences, quotaNotificationBuilder, backgroundDispatcher, iapWrapper, featureManager, tracker);
  }
}
