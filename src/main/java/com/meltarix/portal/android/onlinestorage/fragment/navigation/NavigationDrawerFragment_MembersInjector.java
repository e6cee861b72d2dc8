/*
 * Copies nine dependencies into fields of a NavigationDrawerFragment, each taken from its own
 * javax.inject Provider. The providers are stored once, through the constructor or create, and are
 * only asked for values when injectMembers runs. injectMembers then calls each provider's get()
 * and passes the result to the matching static inject method, which writes the fragment's field
 * directly. The static inject methods can also be called one at a time to set a single field
 * without building an injector.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
    /**
     * The providers are kept rather than their values, so each injectMembers call asks every
     * provider again and the injector holds no dependency instance itself.
     */
    private final Provider<Tracker> trackerProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<FileModule> fileModuleProvider;

    private final Provider<HostApi> hostApiProvider;

    private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

    private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

    private final Provider<UpsellingPerformer> upsellingPerformerProvider;

    private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

    /**
     * Stores the nine providers as given with no null check; a null provider only fails, with a
     * NullPointerException, when injectMembers calls get() on it.
     */
    public NavigationDrawerFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileModule> fileModuleProvider, Provider<HostApi> hostApiProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider, Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
        this.trackerProvider = trackerProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.fileModuleProvider = fileModuleProvider;
        this.hostApiProvider = hostApiProvider;
        this.rxCommandExecutorProvider = rxCommandExecutorProvider;
        this.folderManagerOpenerProvider = folderManagerOpenerProvider;
        this.upsellingPerformerProvider = upsellingPerformerProvider;
        this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
        this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor; each call
     * returns a new injector.
     */
    public static MembersInjector<NavigationDrawerFragment> create(
            Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileModule> fileModuleProvider, Provider<HostApi> hostApiProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider, Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
        return new NavigationDrawerFragment_MembersInjector(trackerProvider, onlineStorageAccountManagerProvider, fileModuleProvider, hostApiProvider, rxCommandExecutorProvider, folderManagerOpenerProvider, upsellingPerformerProvider, upsellingLabelBuilderProvider, accountPickerStateManagerProvider);
    }

    /**
     * Sets all nine fields of the given instance, fetching values in this order: tracker, account
     * manager, file module, host API, command executor, folder manager opener, upselling
     * performer, label builder, account picker state manager.
     */
    @Override
    public void injectMembers(NavigationDrawerFragment instance) {
        // Each get() runs just before its field is written, so if one provider throws, the fields
        // before it are already set and the later ones keep whatever values they had.
        injectTracker(instance, trackerProvider.get());
        injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
        injectFileModule(instance, fileModuleProvider.get());
        injectHostApi(instance, hostApiProvider.get());
        injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
        injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
        injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
        injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
        injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    }

    /**
     * Each static setter assigns the field with no check, so passing null leaves that field null;
     * writing instance.tracker from this package requires the fragment's fields to be non-private.
     */
    public static void injectTracker(NavigationDrawerFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectOnlineStorageAccountManager(NavigationDrawerFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
        instance.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    public static void injectFileModule(NavigationDrawerFragment instance, FileModule fileModule) {
        instance.fileModule = fileModule;
    }

    public static void injectHostApi(NavigationDrawerFragment instance, HostApi hostApi) {
        instance.hostApi = hostApi;
    }

    public static void injectRxCommandExecutor(NavigationDrawerFragment instance, RxCommandExecutor rxCommandExecutor) {
        instance.rxCommandExecutor = rxCommandExecutor;
    }

    public static void injectFolderManagerOpener(NavigationDrawerFragment instance, FolderManagerOpener folderManagerOpener) {
        instance.folderManagerOpener = folderManagerOpener;
    }

    public static void injectUpsellingPerformer(NavigationDrawerFragment instance, UpsellingPerformer upsellingPerformer) {
        instance.upsellingPerformer = upsellingPerformer;
    }

    public static void injectUpsellingLabelBuilder(NavigationDrawerFragment instance, UpsellingLabelBuilder upsellingLabelBuilder) {
        instance.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    /**
     * This is the last setter, and injectMembers calls it after the eight others.
     */
    public static void injectAccountPickerStateManager(NavigationDrawerFragment instance, AccountPickerStateManager accountPickerStateManager) {
        instance.accountPickerStateManager = accountPickerStateManager;
    }
}
