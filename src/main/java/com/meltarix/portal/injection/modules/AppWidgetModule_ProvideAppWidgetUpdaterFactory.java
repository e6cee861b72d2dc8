package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideAppWidgetUpdater binding of AppWidgetModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppWidgetModule_ProvideAppWidgetUpdaterFactory implements Factory<AppWidgetUpdater> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideAppWidgetUpdaterFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public AppWidgetUpdater get() {
    return provideAppWidgetUpdater(module);
  }

  public static AppWidgetModule_ProvideAppWidgetUpdaterFactory create(AppWidgetModule module) {
    return new AppWidgetModule_ProvideAppWidgetUpdaterFactory(module);
  }

  public static AppWidgetUpdater provideAppWidgetUpdater(AppWidgetModule instance) {
    return Preconditions.checkNotNull(instance.provideAppWidgetUpdater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
