package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the provideOnlineStorageAccountManager binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideOnlineStorageAccountManagerFactory implements Factory<OnlineStorageAccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider;

  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  public ApplicationModule_ProvideOnlineStorageAccountManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<TrafficControlConfig> trafficControlConfigProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider, Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cloudDocumentsProviderNotifierProvider = cloudDocumentsProviderNotifierProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  @Override
  public OnlineStorageAccountManager get() {
    return provideOnlineStorageAccountManager(module, contextProvider.get(), trafficControlConfigProvider.get(), okHttpClientProvider.get(), cloudDocumentsProviderNotifierProvider.get(), cloudDocumentsProviderEnablerProvider.get());
  }

  public static ApplicationModule_ProvideOnlineStorageAccountManagerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<TrafficControlConfig> trafficControlConfigProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider, Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    return new ApplicationModule_ProvideOnlineStorageAccountManagerFactory(module, contextProvider, trafficControlConfigProvider, okHttpClientProvider, cloudDocumentsProviderNotifierProvider, cloudDocumentsProviderEnablerProvider);
  }

  public static OnlineStorageAccountManager provideOnlineStorageAccountManager(ApplicationModule instance, Context context, TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient, CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier, CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    return Preconditions.checkNotNull(instance.provideOnlineStorageAccountManager(context, trafficControlConfig, okHttpClient, cloudDocumentsProviderNotifier, cloudDocumentsProviderEnabler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
