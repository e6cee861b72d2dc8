/*
 * Creates SettingsViewModel for ViewModelProvider, handing over the dependencies it was given. The
 * background context is fixed to Dispatchers.IO, so quota refresh and account removal in the view
 * model run on the IO pool.
 */
package com.meltarix.portal.ui.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.Dispatchers

class SettingsViewModelFactory(
    private val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts SettingsViewModel or any of its supertypes; every other
        // requested class reaches the exception. The cast to T is unchecked, hence the suppression
        // above.
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            return SettingsViewModel(
                preferences,
                Dispatchers.IO,
                mailQuotaRepo,
                inAppUpdateHelper,
                connectivityManagerWrapper,
                tracker,
                accountRemover,
                crashManager
            ) as T
        }
        throw IllegalArgumentException("Only FolderManagementViewModel can be created by this factory")
    }
}
