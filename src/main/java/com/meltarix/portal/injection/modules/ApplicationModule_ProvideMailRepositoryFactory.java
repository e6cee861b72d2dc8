package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideMailRepository binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMailRepositoryFactory implements Factory<MailRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public ApplicationModule_ProvideMailRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public MailRepository get() {
    return provideMailRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider), mailProviderClientProvider.get());
  }

  public static ApplicationModule_ProvideMailRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    return new ApplicationModule_ProvideMailRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider, mailProviderClientProvider);
  }

  public static MailRepository provideMailRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabaseLazy, MailProviderClient mailProviderClient) {
    return Preconditions.checkNotNull(instance.provideMailRepository(context, mailDatabaseLazy, mailProviderClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
