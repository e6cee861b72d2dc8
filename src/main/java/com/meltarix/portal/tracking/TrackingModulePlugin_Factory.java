/*
 * Supplies TrackingModulePlugin instances, wiring in ten dependencies. These are the Android
 * context and application objects, preferences, version and Play Store availability helpers,
 * consent status, the paid-mail manager, IndexPixelParameters and a boolean instrumentation-test
 * flag. get() resolves every provider eagerly and passes the values to newInstance in constructor
 * order. create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModulePlugin_Factory implements Factory<TrackingModulePlugin> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  /**
   * Each get() here asks this provider again, so unless its binding is scoped, every plugin
   * receives a newly assembled IndexPixelParameters.
   */
  private final Provider<IndexPixelParameters> indexPixelParametersProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * A boxed Boolean provider for a flag that newInstance takes as a primitive boolean. get()
   * unboxes the value, so a null from this provider would throw NullPointerException.
   */
  private final Provider<Boolean> isInstrumentationTestProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public TrackingModulePlugin_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.indexPixelParametersProvider = indexPixelParametersProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.isInstrumentationTestProvider = isInstrumentationTestProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public TrackingModulePlugin get() {
    // Ten providers are queried in order. isInstrumentationTestProvider.get() returns a Boolean
    // that is auto-unboxed to the boolean parameter at this call.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), mailApplicationProvider.get(), indexPixelParametersProvider.get(), applicationHelperProvider.get(), consentStatusProvider.get(), isInstrumentationTestProvider.get(), playStoreAvailabilityHelperProvider.get(), payMailManagerProvider.get());
  }

  public static TrackingModulePlugin_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new TrackingModulePlugin_Factory(contextProvider, preferencesProvider, versionCodeProvider, mailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, isInstrumentationTestProvider, playStoreAvailabilityHelperProvider, payMailManagerProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so direct callers pass a plain true or false, and the
   * plugin receives each dependency exactly as given.
   */
  public static TrackingModulePlugin newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, MailApplication mailApplication,
      IndexPixelParameters indexPixelParameters, ApplicationHelper applicationHelper,
      ConsentStatusProvider consentStatusProvider, boolean isInstrumentationTest,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper, PayMailManager payMailManager) {
    return new TrackingModulePlugin(context, preferences, versionCodeProvider, mailApplication, indexPixelParameters, applicationHelper, consentStatusProvider, isInstrumentationTest, playStoreAvailabilityHelper, payMailManager);
  }
}
