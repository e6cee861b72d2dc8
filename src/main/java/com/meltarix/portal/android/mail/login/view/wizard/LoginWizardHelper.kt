package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider

/**
 * Decides when the login wizard (the steps the modules offer after a login: contacts, calendar,
 * news push ...) and the mail list's reminder of it are shown, following the remote configuration.
 */
class LoginWizardHelper(
    context: Context,
    private val loginWizardStorage: LoginWizardStorage,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val timeProvider: TimeProvider
) {

    fun getLoginWizardSteps(accountUuid: String, callback: LoginWizardHostCallback): List<LoginWizardStep> =
        loginModuleAdapter.getLoginWizardSteps(accountUuid, callback)

    /**
     * The wizard is offered while the account has steps left and it was shown fewer times than the
     * configuration allows.
     */
    fun shouldShowLoginWizard(accountUuid: String): Boolean {
        val config = loginModuleAdapter.loginWizardRemoteConfig
        return loginWizardStorage.getWizardShownCount(accountUuid) < config.wizardMaxShowCount &&
            hasOpenSteps(accountUuid)
    }

    fun onLoginWizardShown(accountUuid: String) {
        loginWizardStorage.onWizardShown(accountUuid)
    }

    /**
     * The reminder needs the configuration to enable it, a wizard shown before (but fewer times than
     * allowed) and longer ago than the wizard timeout, the last reminder longer ago than the reminder
     * timeout, and steps still open.
     */
    fun shouldShowLoginWizardReminder(accountUuid: String): Boolean {
        val config = loginModuleAdapter.loginWizardRemoteConfig
        if (!config.isReminderEnabled) {
            return false
        }
        val now = timeProvider.getCurrentTimeMillis()
        val shownCount = loginWizardStorage.getWizardShownCount(accountUuid)
        return shownCount in 1 until config.wizardMaxShowCount &&
            now - loginWizardStorage.getWizardShownTime(accountUuid) >= config.wizardShownTimeout &&
            now - loginWizardStorage.reminderShownTime >= config.reminderShownTimeout &&
            hasOpenSteps(accountUuid)
    }

    fun updateReminderShownTime() {
        loginWizardStorage.reminderShownTime = timeProvider.getCurrentTimeMillis()
    }

    private fun hasOpenSteps(accountUuid: String): Boolean {
        // The steps are only counted here, so their callback is never reached.
        val steps = getLoginWizardSteps(accountUuid, CountingCallback)
        steps.forEach { it.onDestroyed() }
        return steps.isNotEmpty()
    }

    private object CountingCallback : LoginWizardHostCallback {
        override fun onActivated() = Unit
        override fun showError(errorMessage: String) = Unit
        override fun askAndroid13NotificationPermission() = Unit
    }
}
