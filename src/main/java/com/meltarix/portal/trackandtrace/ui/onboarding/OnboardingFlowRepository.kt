/*
 * Chooses the onboarding flow for an account from its stored smart inbox permission. flowByAccount
 * reads the permission on the IO dispatcher and hands it to flowByPermission. flowByPermission
 * maps terms-and-conditions acceptance and active state to a flow, and any combination it does not
 * match falls back to WIZARD_DISABLED.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.acceptedViaTermsAndCondition
import com.meltarix.portal.ui.smartinbox.isActive
import com.meltarix.portal.ui.smartinbox.isInactive
import com.meltarix.portal.ui.smartinbox.isUndefined
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingFlowRepository(
    private val smartInboxPermissionStore: SmartInboxPermissionStore
) {

    /**
     * When no permission is stored (null), the wizard is disabled without evaluating any branch.
     */
    suspend fun flowByAccount(accountUuid: String): OnboardingFlow {
        val smartInboxPermissionData = readPermissionFromDb(accountUuid)
            ?: return OnboardingFlow.WIZARD_DISABLED
        return flowByPermission(smartInboxPermissionData)
    }

    fun flowByPermission(smartInboxPermissionData: PermissionData): OnboardingFlow {
        // Branches are checked in order and the first match wins. For example, accepted and
        // inactive gives SHOW_ALL_STEPS, while accepted and active skips the smart inbox step.
        return when {
            smartInboxPermissionData.acceptedViaTermsAndCondition() &&
            smartInboxPermissionData.isInactive() -> OnboardingFlow.SHOW_ALL_STEPS

            smartInboxPermissionData.acceptedViaTermsAndCondition() &&
            smartInboxPermissionData.isActive() -> OnboardingFlow.SKIP_SMART_INBOX_STEP

            smartInboxPermissionData.acceptedViaTermsAndCondition().not() &&
            smartInboxPermissionData.isInactive() -> OnboardingFlow.WIZARD_DISABLED

            smartInboxPermissionData.isUndefined() -> OnboardingFlow.WIZARD_DISABLED

            else -> OnboardingFlow.WIZARD_DISABLED
        }
    }

    private suspend fun readPermissionFromDb(accountUuid: String) = withContext(Dispatchers.IO) {
        smartInboxPermissionStore.readPermission(
            accountUuid,
            PermissionType.SI_SMART_INBOX
        )
    }

}
