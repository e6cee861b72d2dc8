/*
 * Supplies a FolderManagementActivity with its tracker and its view-model factory by taking one
 * instance from each held Provider and writing it straight into the activity's fields. The
 * providers are stored at construction but not called until injectMembers runs, so nothing is
 * resolved early.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderManagementActivity_MembersInjector implements MembersInjector<FolderManagementActivity> {
    private final Provider<Tracker> trackerProvider;

    private final Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider;

    public FolderManagementActivity_MembersInjector(Provider<Tracker> trackerProvider,
            Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
        this.trackerProvider = trackerProvider;
        this.folderManagementViewModelFactoryProvider = folderManagementViewModelFactoryProvider;
    }

    /**
     * Same as calling the constructor; it only stores the two providers and resolves neither.
     */
    public static MembersInjector<FolderManagementActivity> create(
            Provider<Tracker> trackerProvider,
            Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
        return new FolderManagementActivity_MembersInjector(
                trackerProvider,
                folderManagementViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FolderManagementActivity instance) {
        injectTracker(instance, trackerProvider.get());
        injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's field cannot be private and must be visible
     * from this package.
     */
    public static void injectTracker(FolderManagementActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Usable on its own by a caller that already holds a factory, without going through a
     * provider.
     */
    public static void injectFolderManagementViewModelFactory(
            FolderManagementActivity instance,
            FolderManagementViewModelFactory folderManagementViewModelFactory) {
        instance.folderManagementViewModelFactory = folderManagementViewModelFactory;
    }
}
