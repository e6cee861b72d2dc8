/*
 * Builds PermissionPlayOutLogicViewModel for ViewModelProvider and holds every dependency the view
 * model needs until create hands them over. The fragment receives this factory by injection.
 * ViewModelProvider calls create only when no view model of that class is stored for the owner
 * yet.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeTracker

class PermissionPlayOutLogicViewModelFactory(
        private val preferences: Preferences,
        private val permissionPlayOutHelper: PermissionPlayOutHelper,
        private val tracker: Tracker,
        private val connectivityManagerWrapper: ConnectivityManagerWrapper,
        private val timeTracker: TimeTracker,
        private val appMonProxy: MailAppMonProxy,
        private val featureManager: FeatureManager,
        private val crashManager: CrashManager,
        private val fakePermissionPlayout: FakePermissionPlayout
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, which is what makes the unchecked
        // cast to T hold. Any other class ends in IllegalArgumentException. Arguments follow the
        // view model's constructor order, which puts tracker before the helper.
        if (modelClass.isAssignableFrom(PermissionPlayOutLogicViewModel::class.java)) {
            return PermissionPlayOutLogicViewModel(
                preferences,
                tracker,
                permissionPlayOutHelper,
                connectivityManagerWrapper,
                timeTracker,
                appMonProxy,
                featureManager,
                crashManager,
                fakePermissionPlayout
            ) as T
        }
        throw IllegalArgumentException("Only PermissionPlayOutViewModelFactory can be created by this factory")
    }
}
