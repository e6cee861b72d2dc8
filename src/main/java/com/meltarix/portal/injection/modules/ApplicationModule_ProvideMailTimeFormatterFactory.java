package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideMailTimeFormatter binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMailTimeFormatterFactory implements Factory<MailTimeFormatter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMailTimeFormatterFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailTimeFormatter get() {
    return provideMailTimeFormatter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMailTimeFormatterFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMailTimeFormatterFactory(module, contextProvider);
  }

  public static MailTimeFormatter provideMailTimeFormatter(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMailTimeFormatter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
