package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFolderHelperWrapper binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFolderHelperWrapperFactory implements Factory<FolderHelperWrapper> {
  private final ApplicationModule module;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public ApplicationModule_ProvideFolderHelperWrapperFactory(ApplicationModule module, Provider<FolderRepository> folderRepositoryProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.module = module;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    return provideFolderHelperWrapper(module, folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideFolderHelperWrapperFactory create(ApplicationModule module, Provider<FolderRepository> folderRepositoryProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new ApplicationModule_ProvideFolderHelperWrapperFactory(module, folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  public static FolderHelperWrapper provideFolderHelperWrapper(ApplicationModule instance, FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository) {
    return Preconditions.checkNotNull(instance.provideFolderHelperWrapper(folderRepository, virtualFolderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
