/*
 * Supplies SharingPickerViewModel instances to the AndroidX ViewModelProvider, passing along the
 * five dependencies the factory was constructed with.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class SharingPickerViewModelFactory(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call builds a new SharingPickerViewModel and casts it
     * to T, so callers must request that class or one of its supertypes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SharingPickerViewModel(
            compatibleApps,
            shareUrlConstructor,
            shareExpirityDecider,
            sharesRepository,
            tracker
        ) as T
    }
}
