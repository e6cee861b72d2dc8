package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideLauncherBadge binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLauncherBadgeFactory implements Factory<LauncherBadge> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideLauncherBadgeFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LauncherBadge get() {
    return provideLauncherBadge(module, contextProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideLauncherBadgeFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideLauncherBadgeFactory(module, contextProvider, mailProviderClientProvider, preferencesProvider);
  }

  public static LauncherBadge provideLauncherBadge(ApplicationModule instance, Context context, MailProviderClient mailProviderClient, Preferences preferences) {
    return Preconditions.checkNotNull(instance.provideLauncherBadge(context, mailProviderClient, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
