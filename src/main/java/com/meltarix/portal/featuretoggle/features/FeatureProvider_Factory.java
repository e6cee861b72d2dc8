/*
 * Builds FeatureProvider objects for the dagger dependency graph from sixteen injected sources:
 * the context, the configuration blocks, the brand matchers and the preference stores. The
 * constructor and create only keep the Provider handles, so nothing is resolved when the factory
 * is made. Each call to get pulls one value from every handle and hands them to newInstance, which
 * calls the FeatureProvider constructor with the same sixteen values in the same order. Callers
 * that already hold the concrete objects can skip the handles and call newInstance directly.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so the graph can call get whenever a FeatureProvider is requested;
 * each call builds a new FeatureProvider, whether or not the handles themselves return shared
 * objects.
 */
public final class FeatureProvider_Factory implements Factory<FeatureProvider> {
  /**
   * Supplies the Android Context that becomes the first constructor argument; it is read only when
   * get runs.
   */
  private final Provider<Context> contextProvider;

  /**
   * The remaining handles each feed one constructor argument; the field order, the constructor
   * parameters, the calls in get and the newInstance parameters all follow this same order.
   */
  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private final Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private final Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the sixteen handles without calling them or checking them for null, so a null handle
   * fails with a NullPointerException only later, when get dereferences it.
   */
  public FeatureProvider_Factory(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<WebLoginConfigBlock> webLoginConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    // Plain assignments; no handle is called here, so creating the factory never triggers
    // construction of any dependency.
    this.contextProvider = contextProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
    this.smartInboxConfigBlockProvider = smartInboxConfigBlockProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.postAviseAccountBrandMatcherProvider = postAviseAccountBrandMatcherProvider;
    this.analyticsConfigBlockProvider = analyticsConfigBlockProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.webLoginConfigBlockProvider = webLoginConfigBlockProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves every dependency afresh on each call and returns a new FeatureProvider; no instance
   * is cached here, so any sharing comes only from how the handles are scoped.
   */
  @Override
  public FeatureProvider get() {
    // Java evaluates arguments left to right, so the handles are asked for their values from
    // contextProvider down to preferencesProvider; if one throws, the later ones are not called
    // and no FeatureProvider is built.
    return newInstance(contextProvider.get(), crashTrackingConfigBlockProvider.get(), smartInboxConfigBlockProvider.get(), smartInboxAccountBrandMatcherProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), featuresConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), swipe2UpsellConfigBlockProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), appMonConfigBlockProvider.get(), permissionPlayOutConfigBlockProvider.get(), postAviseAccountBrandMatcherProvider.get(), analyticsConfigBlockProvider.get(), oneInboxPreferencesProvider.get(), webLoginConfigBlockProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point for the dependency graph; it does exactly what the public constructor does
   * and returns a new factory holding the same sixteen handles, still unresolved.
   */
  public static FeatureProvider_Factory create(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<WebLoginConfigBlock> webLoginConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeatureProvider_Factory(contextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlockProvider, preferencesProvider);
  }

  /**
   * Builds a FeatureProvider straight from concrete objects with no handles involved, and is also
   * the single place where get constructs one.
   */
  public static FeatureProvider newInstance(Context context,
      CrashTrackingConfigBlock crashTrackingConfigBlock,
      SmartInboxConfigBlock smartInboxConfigBlock,
      SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
      FeaturesConfigBlock featuresConfigBlock, AdvertisementConfigBlock advertisementConfigBlock,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences, AppMonConfigBlock appMonConfigBlock,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock,
      PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
      AnalyticsConfigBlock analyticsConfigBlock, OneInboxPreferences oneInboxPreferences,
      WebLoginConfigBlock webLoginConfigBlock, Preferences preferences) {
    // The values must be listed in the FeatureProvider constructor's parameter order, so any
    // change to that constructor has to be matched in these parameters and in the argument list of
    // get.
    return new FeatureProvider(context, crashTrackingConfigBlock, smartInboxConfigBlock, smartInboxAccountBrandMatcher, onboardingWizardConfigSharedPrefWrapper, featuresConfigBlock, advertisementConfigBlock, swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, appMonConfigBlock, permissionPlayOutConfigBlock, postAviseAccountBrandMatcher, analyticsConfigBlock, oneInboxPreferences, webLoginConfigBlock, preferences);
  }
}
