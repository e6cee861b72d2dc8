/*
 * Builds FolderManagementRepo objects, each wrapping a FolderRepository drawn from the held
 * provider.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderManagementRepo_Factory implements Factory<FolderManagementRepo> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    public FolderManagementRepo_Factory(Provider<FolderRepository> folderRepositoryProvider) {
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    @Override
    public FolderManagementRepo get() {
        return new FolderManagementRepo(folderRepositoryProvider.get());
    }

    public static FolderManagementRepo_Factory create(Provider<FolderRepository> folderRepositoryProvider) {
        return new FolderManagementRepo_Factory(folderRepositoryProvider);
    }

    /**
     * Skips the provider for callers that already hold a FolderRepository.
     */
    public static FolderManagementRepo newInstance(FolderRepository folderRepository) {
        return new FolderManagementRepo(folderRepository);
    }
}
