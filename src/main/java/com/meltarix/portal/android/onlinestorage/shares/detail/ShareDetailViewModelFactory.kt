/*
 * Builds a ShareDetailViewModel from the six dependencies in its constructor and passes them in
 * the order that constructor takes.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class ShareDetailViewModelFactory(
    private val tracker: Tracker,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val sharesRepository: SharesRepository,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val appSettingsPreferences: AppSettingsPreferences
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request returns a ShareDetailViewModel. Because of type
     * erasure the cast to T is unchecked, and asking for any other class fails with
     * ClassCastException only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShareDetailViewModel(
            sharesRepository,
            shareUrlConstructor,
            shareExpirityDecider,
            confirmationDialogEventBus,
            appSettingsPreferences,
            tracker
        ) as T
    }
}
