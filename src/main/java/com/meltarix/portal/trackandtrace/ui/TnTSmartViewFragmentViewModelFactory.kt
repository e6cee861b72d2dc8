/*
 * A ViewModelProvider factory that holds tracking, repository, conversion, permission, preference
 * and folder dependencies and passes them by name to a new TnTSmartViewFragmentViewModel on each
 * create call; it builds no other view model.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

class TnTSmartViewFragmentViewModelFactory(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val trackAndTraceTrackingHelper: TrackAndTraceTrackingHelper,
    private val mailModuleTracker: MailModuleTracker,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val orderConverter: OrderConverter,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val virtualFolderProvider: VirtualFolderProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is the view model's own class or a supertype of it:
        // asking for ViewModel::class.java also returns a TnTSmartViewFragmentViewModel, so the
        // unchecked cast to T holds for every class that passes.
        if (modelClass.isAssignableFrom(TnTSmartViewFragmentViewModel::class.java)) {
            return TnTSmartViewFragmentViewModel(
                networkWatcherWrapper = networkWatcherWrapper,
                orderConverter = orderConverter,
                trackingHelper = trackAndTraceTrackingHelper,
                mailModuleTracker = mailModuleTracker,
                trackAndTraceRepo = trackAndTraceRepo,
                preferences = preferences,
                smartInboxPermissionStore = smartInboxPermissionStore,
                virtualFolderProvider = virtualFolderProvider
            ) as T
        }
        // Any unrelated class, such as another view model, ends here.
        throw IllegalArgumentException("Only TnTSmartViewFragmentViewModel can be created by this factory")
    }
}
