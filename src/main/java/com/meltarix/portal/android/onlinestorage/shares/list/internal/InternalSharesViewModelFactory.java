/*
 * Builds the InternalSharesViewModel for a ViewModelProvider. It gives the view model a new
 * SharesRepository made from the stored context and account manager, plus the event bus and
 * resource-opener decider. Each create call constructs a new repository with new helper objects.
 * The account manager, event bus and decider are the same instances for every view model this
 * factory makes.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;

public class InternalSharesViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed to ResourceHelper, SharesRepository and RepositoryHelper on every create call.
     */
    private final Context context;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final ConfirmationDialogEventBus confirmationDialogEventBus;
    private final ResourceOpenerDecider resourceOpenerDecider;

    public InternalSharesViewModelFactory(Context context,
                                          OnlineStorageAccountManager onlineStorageAccountManager,
                                          ConfirmationDialogEventBus confirmationDialogEventBus,
                                          ResourceOpenerDecider resourceOpenerDecider) {
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.confirmationDialogEventBus = confirmationDialogEventBus;
        this.resourceOpenerDecider = resourceOpenerDecider;
    }

    /**
     * modelClass is not checked: any requested class yields an InternalSharesViewModel, so a
     * request for another type fails with a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new InternalSharesViewModel(
            new SharesRepository(new ResourceHelper(context), onlineStorageAccountManager,
                context, new RepositoryHelper(context, onlineStorageAccountManager)),
            confirmationDialogEventBus, resourceOpenerDecider, onlineStorageAccountManager
        );
    }
}
