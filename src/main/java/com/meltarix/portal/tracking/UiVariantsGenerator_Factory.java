/*
 * Builds UiVariantsGenerator instances for Dagger from three held providers. The constructor and
 * create() only store the providers. Each get() call pulls one value from every provider and
 * passes them to newInstance, which calls the constructor. Whether two results share dependencies
 * depends on how the supplied providers are scoped.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiVariantsGenerator_Factory implements Factory<UiVariantsGenerator> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  public UiVariantsGenerator_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
  }

  @Override
  public UiVariantsGenerator get() {
    // Providers are resolved in constructor-argument order on every call, and no result is cached
    // here, so each call returns a new generator.
    return newInstance(featureManagerProvider.get(), dayAndNightModeHelperProvider.get(), appWidgetDatabaseProvider.get());
  }

  public static UiVariantsGenerator_Factory create(Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    return new UiVariantsGenerator_Factory(featureManagerProvider, dayAndNightModeHelperProvider, appWidgetDatabaseProvider);
  }

  /**
   * Takes already resolved dependencies and bypasses the providers entirely; get() routes through
   * here.
   */
  public static UiVariantsGenerator newInstance(FeatureManager featureManager,
      DayAndNightModeHelper dayAndNightModeHelper, AppWidgetDatabase appWidgetDatabase) {
    return new UiVariantsGenerator(featureManager, dayAndNightModeHelper, appWidgetDatabase);
  }
}
