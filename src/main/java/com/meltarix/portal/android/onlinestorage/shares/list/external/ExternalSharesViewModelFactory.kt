/*
 * Creates ExternalSharesViewModel instances for ViewModelProvider. For each view model it builds a
 * new ConnectedSharesRepository from the injected account manager, expiry decider, share event bus
 * and user info repository. The other dependencies are passed straight to the view model. A
 * request for any class that this view model does not satisfy fails with an exception.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus

class ExternalSharesViewModelFactory(
    private val shareExpirityDecider: ShareExpirityDecider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val userInfoRepository: UserInfoRepository,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is ExternalSharesViewModel or one of its supertypes, so a request
        // for ViewModel itself also gets this view model; the unchecked cast to T relies on that
        // check.
        if (modelClass.isAssignableFrom(ExternalSharesViewModel::class.java)) {
            /* If the creation of these object becomes more complicated an object graph is suggested. */
            return ExternalSharesViewModel(
                connectedSharesRepository = ConnectedSharesRepository(
                    onlineStorageAccountManager = onlineStorageAccountManager,
                    shareExpirityDecider = shareExpirityDecider,
                    externalShareAlteredEventBus = externalShareAlteredEventBus,
                    userInfoRepository = userInfoRepository
                ),
                externalShareAlteredEventBus = externalShareAlteredEventBus,
                confirmationDialogEventBus = confirmationDialogEventBus,
                eventBus = eventBusToRxJavaConverter
            ) as T
        } else {
            // Any other class is rejected at creation time with a RuntimeException instead of a
            // return value.
            throw RuntimeException(modelClass.canonicalName + " is not assignable from SharedWithMeViewModel")
        }
    }
}
