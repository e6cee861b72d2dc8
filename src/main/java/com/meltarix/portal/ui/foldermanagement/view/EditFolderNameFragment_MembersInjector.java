/*
 * Sets an EditFolderNameFragment's folderRepository field from an instance taken from the held
 * provider, at the moment injection is requested.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFolderNameFragment_MembersInjector implements MembersInjector<EditFolderNameFragment> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    public EditFolderNameFragment_MembersInjector(Provider<FolderRepository> folderRepositoryProvider) {
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    /**
     * Stores the provider without calling it.
     */
    public static MembersInjector<EditFolderNameFragment> create(Provider<FolderRepository> folderRepositoryProvider) {
        return new EditFolderNameFragment_MembersInjector(folderRepositoryProvider);
    }

    @Override
    public void injectMembers(EditFolderNameFragment instance) {
        // Queries the provider at each injection, so its scoping decides whether fragments share a
        // repository.
        injectFolderRepository(instance, folderRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, which is why the fragment's folderRepository is package-visible
     * rather than private.
     */
    public static void injectFolderRepository(
            EditFolderNameFragment instance, FolderRepository folderRepository) {
        instance.folderRepository = folderRepository;
    }
}
