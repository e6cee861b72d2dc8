/*
 * Builds OnboardingViewModel instances for one account UUID and an optional campaign. Construction
 * injects the collaborators from the application component. The account is then looked up lazily
 * from Preferences on the first create call, and create passes the injected objects, the
 * account-derived values and the IO dispatcher to the view model's constructor.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class OnboardingViewModelFactory(
    private val accountUuid: String,
    private val campaign: String?
) : ViewModelProvider.Factory {

    /**
     * Injection runs in the constructor, so every lateinit field is set before create or the lazy
     * account lookup can read it. Reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    lateinit var networkWatcherWrapper: NetworkWatcherWrapper

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    @Inject
    lateinit var onboardingScreenRepository: OnboardingScreenRepository

    @Inject
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var featureManager: FeatureManager
    /**
     * The account is resolved once per factory, on first use, and then cached. If Preferences
     * returns null, the three values below fall back to brand 4, country "de" and id -1, so the
     * view model never gets null for them.
     */
    private val account: Account? by lazy { preferences.getAccount(accountUuid) }
    private val brand: Int by lazy { account?.brand ?: 4 }
    private val countryIso: String by lazy { account?.countryCodeIso ?: "de" }
    private val accountId: Long by lazy { account?.id ?: -1 }

    /**
     * isAssignableFrom also matches supertypes, so asking for ViewModel itself still yields an
     * OnboardingViewModel, and the cast to T is unchecked. The campaign is passed through
     * unchanged, even when it is null, and background work gets Dispatchers.IO.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnboardingViewModel::class.java)) {
            return OnboardingViewModel(
                accountUuid = accountUuid,
                accountId = accountId,
                smartInboxPermissionStore = smartInboxPermissionStore,
                networkWatcherWrapper = networkWatcherWrapper,
                brand = brand,
                countryIso = countryIso,
                mailCommunicatorProvider = mailCommunicatorProvider,
                onboardingTrackerHelper = onboardingTrackerHelper,
                campaign = campaign,
                onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper,
                onboardingScreenRepository = onboardingScreenRepository,
                onboardingFlowRepository = onboardingFlowRepository,
                backgroundDispatcher = Dispatchers.IO,
                preferences = preferences,
                navigationDrawerManager = navigationDrawerManager,
                featureManager = featureManager
            ) as T
        }
        // Any other requested class, including unrelated ViewModel subclasses, ends here instead
        // of being built.
        throw IllegalArgumentException("Only OnboardingViewModel can be created by this factory")
    }
}
