package com.meltarix.portal.android.mail.login.view.wizard

/**
 * The login wizard settings of the remote (CoCos) configuration: whether the mail list reminds of an
 * unfinished wizard, how long after the wizard (and after the last reminder) the reminder waits, in
 * milliseconds, and how often the wizard is offered at most.
 */
data class LoginWizardRemoteConfig(
    val isReminderEnabled: Boolean,
    val wizardShownTimeout: Long,
    val reminderShownTimeout: Long,
    val wizardMaxShowCount: Int
)
