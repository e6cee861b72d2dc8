package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFolderRepository binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFolderRepositoryFactory implements Factory<FolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  public ApplicationModule_ProvideFolderRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
  }

  @Override
  public FolderRepository get() {
    return provideFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider));
  }

  public static ApplicationModule_ProvideFolderRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    return new ApplicationModule_ProvideFolderRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider);
  }

  public static FolderRepository provideFolderRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabaseLazy) {
    return Preconditions.checkNotNull(instance.provideFolderRepository(context, mailDatabaseLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
