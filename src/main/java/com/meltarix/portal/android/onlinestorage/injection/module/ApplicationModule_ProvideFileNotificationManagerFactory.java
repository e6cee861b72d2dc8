package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the provideFileNotificationManager binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideFileNotificationManagerFactory implements Factory<FileNotificationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileNotificationManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileNotificationManager get() {
    return provideFileNotificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFileNotificationManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFileNotificationManagerFactory(module, contextProvider);
  }

  public static FileNotificationManager provideFileNotificationManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFileNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
