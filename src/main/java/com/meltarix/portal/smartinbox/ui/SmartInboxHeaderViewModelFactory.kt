/*
 * Builds SmartInboxHeaderViewModel instances for a ViewModelProvider and hands each one the same
 * four injected dependencies. Dagger's @Reusable lets the factory itself be cached and shared.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher

@Reusable
class SmartInboxHeaderViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker
) : ViewModelProvider.Factory {

    /**
     * Any class assignable from SmartInboxHeaderViewModel gets a new instance through an unchecked
     * cast; every other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        if (modelClass.isAssignableFrom(SmartInboxHeaderViewModel::class.java)) {
            SmartInboxHeaderViewModel(smartInboxPermissionStore, preferences, backgroundDispatcher, tracker) as T
        } else {
            throw IllegalArgumentException("Only SmartInboxHeaderViewModel can be created by this factory")
        }
}
