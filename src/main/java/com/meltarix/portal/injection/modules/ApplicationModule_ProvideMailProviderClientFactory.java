package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideMailProviderClient binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMailProviderClientFactory implements Factory<MailProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  public ApplicationModule_ProvideMailProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.virtualFolderQueryProvider = virtualFolderQueryProvider;
  }

  @Override
  public MailProviderClient get() {
    return provideMailProviderClient(module, contextProvider.get(), virtualFolderQueryProvider.get());
  }

  public static ApplicationModule_ProvideMailProviderClientFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    return new ApplicationModule_ProvideMailProviderClientFactory(module, contextProvider, virtualFolderQueryProvider);
  }

  public static MailProviderClient provideMailProviderClient(ApplicationModule instance, Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
    return Preconditions.checkNotNull(instance.provideMailProviderClient(context, virtualFolderQueryProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
