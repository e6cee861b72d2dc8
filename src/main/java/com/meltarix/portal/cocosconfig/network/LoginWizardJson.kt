package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.manager.LoginWizardConfigBlock

/**
 * Data class to parse json properties loginWizard part.
 */
data class LoginWizardJson(
    @JsonProperty("reminderEnabled") val reminderEnabled: Boolean = LoginWizardConfigBlock.DEFAULT_REMINDER_ENABLED,
    @JsonProperty("wizardShownTimeout") val wizardShownTimeout: Long = LoginWizardConfigBlock.DEFAULT_WIZARD_SHOWN_TIMEOUT,
    @JsonProperty("reminderTimeout") val reminderTimeout: Long = LoginWizardConfigBlock.DEFAULT_REMINDER_TIMEOUT,
    @JsonProperty("wizardMaxShowCount") val wizardMaxShowCount: Int = 2
)
