/*
 * Fills the dependency fields of an existing UploadQueueFragment through Dagger's MembersInjector
 * contract. The constructor or create stores seven providers. Each injectMembers call then asks
 * every provider for a value and passes it to a matching static setter, which writes one fragment
 * field directly. The static setters can also be called on their own to set a single field. No
 * state is kept between calls apart from the providers themselves.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadQueueFragment_MembersInjector
        implements MembersInjector<UploadQueueFragment> {
    /**
     * Each provider field is final and is read only inside injectMembers, with one provider per
     * fragment dependency.
     */
    private final Provider<TransferQueueHelper> transferQueueHelperProvider;

    private final Provider<OnlineStorageAccountManager> accountManagerProvider;

    private final Provider<AutoUploadManager> autoUploadManagerProvider;

    private final Provider<UpsellingPerformer> upsellingPerformerProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

    /**
     * Stores the providers in the given order without calling them, so no dependency is obtained
     * until injectMembers runs.
     */
    public UploadQueueFragment_MembersInjector(
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            Provider<OnlineStorageAccountManager> accountManagerProvider,
            Provider<AutoUploadManager> autoUploadManagerProvider,
            Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
            Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
            Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.autoUploadManagerProvider = autoUploadManagerProvider;
        this.upsellingPerformerProvider = upsellingPerformerProvider;
        this.trackerProvider = trackerProvider;
        this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
        this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    }

    /**
     * Works like the constructor and adds no checks, so a null provider is only noticed as a
     * NullPointerException when injectMembers calls get on it.
     */
    public static MembersInjector<UploadQueueFragment> create(
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            Provider<OnlineStorageAccountManager> accountManagerProvider,
            Provider<AutoUploadManager> autoUploadManagerProvider,
            Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
            Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
            Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
        return new UploadQueueFragment_MembersInjector(
                transferQueueHelperProvider,
                accountManagerProvider,
                autoUploadManagerProvider,
                upsellingPerformerProvider,
                trackerProvider,
                upsellingLabelBuilderProvider,
                userInfoDbAccessorProvider);
    }

    /**
     * Sets the seven fields in a fixed order and calls get on each provider once per call, so
     * injecting two fragments asks every provider twice. A null instance throws
     * NullPointerException inside the first setter, after the transfer queue helper provider has
     * already been asked for its value.
     */
    @Override
    public void injectMembers(UploadQueueFragment instance) {
        UploadQueueFragment_MembersInjector.injectTransferQueueHelper(
                instance, transferQueueHelperProvider.get());
        UploadQueueFragment_MembersInjector.injectAccountManager(
                instance, accountManagerProvider.get());
        UploadQueueFragment_MembersInjector.injectAutoUploadManager(
                instance, autoUploadManagerProvider.get());
        UploadQueueFragment_MembersInjector.injectUpsellingPerformer(
                instance, upsellingPerformerProvider.get());
        UploadQueueFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(
                instance, upsellingLabelBuilderProvider.get());
        UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(
                instance, userInfoDbAccessorProvider.get());
    }

    /**
     * Writes the field directly rather than through a setter, which compiles only because the
     * fragment field is not private and this class shares its package.
     */
    public static void injectTransferQueueHelper(
            UploadQueueFragment instance, TransferQueueHelper transferQueueHelper) {
        instance.transferQueueHelper = transferQueueHelper;
    }

    public static void injectAccountManager(
            UploadQueueFragment instance, OnlineStorageAccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectAutoUploadManager(
            UploadQueueFragment instance, AutoUploadManager autoUploadManager) {
        instance.autoUploadManager = autoUploadManager;
    }

    public static void injectUpsellingPerformer(
            UploadQueueFragment instance, UpsellingPerformer upsellingPerformer) {
        instance.upsellingPerformer = upsellingPerformer;
    }

    /**
     * Overwrites any tracker already on the fragment; like the other setters, it assigns null
     * without complaint.
     */
    public static void injectTracker(UploadQueueFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUpsellingLabelBuilder(
            UploadQueueFragment instance, UpsellingLabelBuilder upsellingLabelBuilder) {
        instance.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    public static void injectUserInfoDbAccessor(
            UploadQueueFragment instance, UserInfoDbAccessor userInfoDbAccessor) {
        instance.userInfoDbAccessor = userInfoDbAccessor;
    }
}
