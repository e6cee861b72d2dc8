/*
 * Builds SmartInboxSettingsViewModel for one account identified by its UUID, with collaborators
 * taken from the application component injected in init. Account-derived values are read lazily
 * from Preferences on the first create call, after injection has filled preferences. If no account
 * matches the UUID, fixed fallbacks are used for brand, country code and id. Any other requested
 * class throws.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.TimeHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.MailSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SmartInboxSettingsViewModelFactory(private val accountUuid: String) : ViewModelProvider.Factory {
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Evaluated at most once per factory, on first use in create, so later changes to the stored
     * account are not picked up by this factory.
     */
    private val account: Account? by lazy { preferences.getAccount(accountUuid) }
    private val brand: Int by lazy { account?.brand ?: 4 }
    private val countryIso: String by lazy { account?.countryCodeIso ?: "de" }
    /**
     * -1 stands for the id when the UUID matched no account.
     */
    private val accountId by lazy { account?.id ?: -1L }
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var timeHelper: TimeHelper
    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider
    @Inject
    lateinit var networkWatcherWrapper: NetworkWatcherWrapper
    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var mailSettingsRepository: MailSettingsRepository

    /**
     * The unchecked cast relies on the isAssignableFrom check, which also admits a T that is a
     * supertype of SmartInboxSettingsViewModel; each call returns a new instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SmartInboxSettingsViewModel::class.java)) {
            return SmartInboxSettingsViewModel(
                accountUuid,
                accountId,
                brand,
                trackerHelper,
                smartInboxPermissionStore,
                networkWatcherWrapper,
                countryIso,
                preferences,
                timeHelper,
                mailCommunicatorProvider,
                Dispatchers.IO,
                featureManager,
                navigationDrawerManager,
                mailSettingsRepository,
            ) as T
        } else {
            throw IllegalArgumentException("Only SmartInboxSettingsViewModel can be created by this factory")
        }
    }
}
