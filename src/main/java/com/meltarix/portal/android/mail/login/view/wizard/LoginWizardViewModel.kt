package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.registration.InstallReferrerHelper
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the login wizard of one account: which page is shown, and the tracking of its steps.
 */
class LoginWizardViewModel(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardHelper: LoginWizardHelper,
    context: Context,
    private val installReferrerHelper: InstallReferrerHelper,
    private val backgroundDispatcher: CoroutineContext,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val accountUuid: String = requireNotNull(savedStateHandle.get<String>(LoginWizardActivity.EXTRA_ACCOUNT_UUID)) {
        "The login wizard needs an account"
    }

    val source: Source = Source.values()[savedStateHandle.get<Int>(LoginWizardActivity.EXTRA_SOURCE_ORDINAL) ?: 0]

    private val accountId: Long by lazy { loginModuleAdapter.getAccountId(accountUuid) }

    var currentPage: Int
        get() = savedStateHandle.get<Int>(KEY_CURRENT_PAGE) ?: 0
        set(value) {
            savedStateHandle[KEY_CURRENT_PAGE] = value
        }

    /**
     * True once the wizard was counted as shown for this account, so a recreated screen doesn't count
     * it again.
     */
    private var counted: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_COUNTED) ?: false
        set(value) {
            savedStateHandle[KEY_COUNTED] = value
        }

    /**
     * Whether the wizard has anything to offer; the first call also counts the wizard as shown.
     */
    fun shouldShowWizard(): Boolean {
        if (counted) {
            return true
        }
        val show = loginWizardHelper.shouldShowLoginWizard(accountUuid)
        if (show) {
            loginWizardHelper.onLoginWizardShown(accountUuid)
            counted = true
        }
        return show
    }

    /**
     * The steps are bound to the screen that hosts them, so each screen asks for its own.
     */
    fun createSteps(callback: LoginWizardHostCallback): List<LoginWizardStep> =
        loginWizardHelper.getLoginWizardSteps(accountUuid, callback)

    fun onStepShown(step: LoginWizardStep) = track(LoginTrackerSections.PI_MODULE_IS_SHOWN, step.trackingLabel)

    fun onStepActivated(step: LoginWizardStep) = track(LoginTrackerSections.EVENT_MODULE_ENABLE, step.trackingLabel)

    fun onStepSkipped(step: LoginWizardStep) = track(LoginTrackerSections.CLICK_MODULE_SKIP, step.trackingLabel)

    fun onPermissionResult(step: LoginWizardStep, granted: Boolean) = track(
        if (granted) LoginTrackerSections.PERMISSION_GRANTED else LoginTrackerSections.PERMISSION_DENIED,
        step.trackingLabel
    )

    fun onNotificationPermissionAsked() = track(LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_ASKED, null)

    fun onNotificationPermissionResult(granted: Boolean) = track(
        if (granted) {
            LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_ALLOWED
        } else {
            LoginTrackerSections.EVENT_NOTIFICATION_PERMISSION_NOT_ALLOWED
        },
        null
    )

    /**
     * Tracks the added account with its source; an account added right after the install also
     * carries the install referrer.
     */
    fun onWizardFinished() {
        viewModelScope.launch {
            val referrer = if (source == Source.INSTALL) {
                withContext(backgroundDispatcher) { installReferrerHelper.getInstallReferrer() }
            } else {
                null
            }
            track(
                LoginTrackerSections.PI_MODULE_ACCOUNT_ADDED,
                if (referrer.isNullOrEmpty()) source.label else "${source.label}&referrer=$referrer"
            )
        }
    }

    fun getHostActivityIntent() = loginModuleAdapter.getHostActivityIntent(accountUuid)

    private fun track(section: TrackerSection, label: String?) {
        tracker.callTracker(accountId, section, label)
    }

    companion object {
        private const val KEY_CURRENT_PAGE = "current_page"
        private const val KEY_COUNTED = "counted"
    }
}
