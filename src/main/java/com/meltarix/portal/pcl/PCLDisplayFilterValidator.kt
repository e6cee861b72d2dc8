/*
 * Decides whether a PCL entry may be shown by checking its PCLDisplayFilter against the current
 * screen location, the current account, the online storage module and a stored onboarding config
 * reference. Callers set pclLocation and currentAccount before calling isValid. isValid runs its
 * checks in order and rejects the entry at the first one that fails. Only when every check passes
 * does the display-count limit decide the result.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter

class PCLDisplayFilterValidator(
    mailApplication: MailApplication,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper
) : DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {
    private val modulesManager: AbstractModulesManager = mailApplication.modulesManager

    var pclLocation: PclLocation? = null

    /**
     * Two checks below dereference this with !!, so it must be set whenever a filter names
     * OneInbox use or a storage quota range.
     */
    var currentAccount: PclFilterValidatorAccount? = null

    override suspend fun isValid(
        displayFilter: PCLDisplayFilter?,
        displayCount: Int,
        tag: String?
    ): Boolean {
        // A JSON null filter says nothing about where the message belongs, so it is not shown.
        if (displayFilter == null) return false
        // The when returns false at the first failing branch. Only if none fires does the else
        // apply maxDisplayCount, which must be strictly greater than displayCount, so a limit of 3
        // allows counts 0 to 2.
        when {
            // With the onboarding tag, the entry is hidden unless both config references are set
            // and equal.
            tag == ONBOARDING_WIZARD_CONFIG_TAG && isConfigRefsNotMatching(displayFilter) -> return false
            // A null account, or one without OneInbox selected, passes this branch.
            tag == ONEINBOX_TEST_FEEDBACK_PCL_TAG && currentAccount?.isOneInboxSelected == true -> return false
            !isLocationMatching(displayFilter) -> return false

            displayFilter.currentAccountSupportsCloud != null
                    &&
                    !matchesOnlineStorageConstraints(displayFilter.currentAccountSupportsCloud) -> return false

            displayFilter.isAutoUploadEnabled != null
                    &&
                    displayFilter.isAutoUploadEnabled != isAutoUploadEnabled() -> return false

            // A filter that names an account is rejected when no current account is set, since
            // null never equals the UUID.
            displayFilter.accountUuid != null && currentAccount?.accountUuid != displayFilter.accountUuid -> return false

            displayFilter.currentAccountHasUsedOneInbox != null &&
                    currentAccount!!.hasUsedOneInbox != displayFilter.currentAccountHasUsedOneInbox -> return false

            // Both limits are inclusive: with a range of 80 to 100, a usage of 80 passes and 79 is
            // rejected.
            displayFilter.mailStorageQuotaRange != null &&
                    (currentAccount!!.mailStorageFullPercentage < displayFilter.mailStorageQuotaRange.lowerLimitPercentage
                        || currentAccount!!.mailStorageFullPercentage > displayFilter.mailStorageQuotaRange.upperLimitPercentage) -> {
                return false
            }

            else -> return displayFilter.maxDisplayCount == null
                    || displayFilter.maxDisplayCount > displayCount
        }
    }

    private fun isConfigRefsNotMatching(displayFilter: PCLDisplayFilter) =
        onboardingWizardConfigSharedPrefWrapper.configReferenceName.isNullOrBlank() ||
                displayFilter.configRef.isNullOrBlank() ||
                displayFilter.configRef != onboardingWizardConfigSharedPrefWrapper.configReferenceName

    /**
     * The account's cloud capability must equal what the filter asks for. Asking for cloud also
     * needs an online storage tab, while asking for no cloud only needs the account to lack it.
     */
    private fun matchesOnlineStorageConstraints(shouldAccountSupportCloud: Boolean) =
        shouldAccountSupportCloud == hasCloudCapabilities() &&
                (!shouldAccountSupportCloud || modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE) != -1)

    private fun isLocationMatching(displayFilter: PCLDisplayFilter): Boolean {
        when {
            // With no location set, this branch returns true only for a filter without locations;
            // otherwise control leaves the when and reaches the final false.
            pclLocation == null -> {
                // The current location is not defined, so only when the filter does not specify any locations,
                // means that the PCL can be displayed anywhere.
                if (displayFilter.location == null) {
                    return true
                }
            }

            displayFilter.location != null -> {
                // The filter may list several locations separated by commas; "a, b" becomes a and
                // b after trimming, and each is compared with the location's name.
                return displayFilter.location.split(",")
                    .map { locationString: String -> locationString.trim() }
                    .contains(pclLocation?.locationName)
            }

            // A filter without locations is shown on the mail list only.
            pclLocation == PclLocation.MAIL_LIST -> return true
        }

        return false
    }

    private fun isAutoUploadEnabled(): Boolean {
        val onlineStorageIndex =
            modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE)
        if (onlineStorageIndex < 0) {
            return false
        }

        // Uses the tab index as the position in the ordered enabled modules and expects a
        // ModulesAdapter there. A missing auto-upload feature counts as disabled.
        val moduleFeaturesMap =
            (modulesManager.orderedEnabledModules[onlineStorageIndex] as ModulesAdapter)
                .moduleFeatures

        val autoUploadFeature = moduleFeaturesMap[CloudModuleFeatures.AUTOUPLOAD] as AutoUploadModuleFeature?
        if (autoUploadFeature != null) {
            return autoUploadFeature.isActive
        }

        return false
    }

    private fun hasCloudCapabilities(): Boolean {
        val capabilities: Set<Capability>? = currentAccount?.capabilities
        return capabilities != null && capabilities.contains(Capability.CLOUD)
    }

    companion object {
        private const val ONBOARDING_WIZARD_CONFIG_TAG = "onboarding_wizard_config_tag"
        private const val ONEINBOX_TEST_FEEDBACK_PCL_TAG = "one_inbox_test_feedback_pcl"
    }
}
