/*
 * Builds the host activity's view model from injected dependencies, adds Dispatchers.IO as its
 * dispatcher, and resolves the lazily injected Preferences only when a view model is actually
 * created.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy
import kotlinx.coroutines.Dispatchers

class HostActivityViewModelFactory(
        private val smartInboxPermissionStore: SmartInboxPermissionStore,
        private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
        private val featureManager: FeatureManager,
        private val mailSentEventDispatcher: MailSentEventDispatcher,
        private val mailQuotaHelper: MailQuotaHelper,
        private val preferences: Lazy<Preferences>,
        private val unverifiedLoginUseCase: UnverifiedLoginUseCase
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: create builds a HostActivityViewModel whatever modelClass asks for,
     * so the result is only correct when that class is the one requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are passed by position, so their order must match the HostActivityViewModel
        // constructor, with Dispatchers.IO in the fourth slot.
        return HostActivityViewModel(
                smartInboxPermissionStore,
                attentionMessageSharedPreferences,
                featureManager,
                Dispatchers.IO,
                mailSentEventDispatcher,
                mailQuotaHelper,
                preferences.get(),
                unverifiedLoginUseCase
        ) as T
    }
}
