package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideVirtualFolderRepository binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideVirtualFolderRepositoryFactory implements Factory<VirtualFolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  public ApplicationModule_ProvideVirtualFolderRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    return provideVirtualFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider));
  }

  public static ApplicationModule_ProvideVirtualFolderRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    return new ApplicationModule_ProvideVirtualFolderRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider);
  }

  public static VirtualFolderRepository provideVirtualFolderRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabaseLazy) {
    return Preconditions.checkNotNull(instance.provideVirtualFolderRepository(context, mailDatabaseLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
