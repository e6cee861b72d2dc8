package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideAppWidgetController binding of AppWidgetModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppWidgetModule_ProvideAppWidgetControllerFactory implements Factory<AppWidgetController> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideAppWidgetControllerFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public AppWidgetController get() {
    return provideAppWidgetController(module);
  }

  public static AppWidgetModule_ProvideAppWidgetControllerFactory create(AppWidgetModule module) {
    return new AppWidgetModule_ProvideAppWidgetControllerFactory(module);
  }

  public static AppWidgetController provideAppWidgetController(AppWidgetModule instance) {
    return Preconditions.checkNotNull(instance.provideAppWidgetController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
