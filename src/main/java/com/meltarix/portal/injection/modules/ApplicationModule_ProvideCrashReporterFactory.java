package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideCrashReporter binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashManager> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
  }

  @Override
  public CrashManager get() {
    return provideCrashReporter(module, mailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    return new ApplicationModule_ProvideCrashReporterFactory(module, mailApplicationProvider, crashTrackingConfigBlockProvider);
  }

  public static CrashManager provideCrashReporter(ApplicationModule instance, MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
    return Preconditions.checkNotNull(instance.provideCrashReporter(mailApplication, crashTrackingConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
