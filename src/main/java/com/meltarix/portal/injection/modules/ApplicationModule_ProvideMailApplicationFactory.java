package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideMailApplication binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMailApplicationFactory implements Factory<MailApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMailApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailApplication get() {
    return provideMailApplication(module);
  }

  public static ApplicationModule_ProvideMailApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMailApplicationFactory(module);
  }

  public static MailApplication provideMailApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideMailApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
