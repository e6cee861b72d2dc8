/*
 * Handles the mobile context received for an account after login. It maps PAC values onto
 * advertisement and paymail status codes for every login. Only for OAuth logins does it refresh
 * the category flags, the One Inbox state and the test groups, and then save the account. The test
 * group string is read before and after these updates. On a first login the first-login flag is
 * only cleared; on later logins a changed string is reported to the tracker.
 */
package com.meltarix.portal.network

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OneInboxRampUpManager
import com.meltarix.portal.manager.PayMailManager

class MobileContextListener(
    private val preferences: Preferences,
    private val trackerHelper: MailModuleTracker,
    private val payMailManager: PayMailManager,
    private val oneInboxRampUpManager: OneInboxRampUpManager,
    private val featureManager: FeatureManager
) : NetworkCommunicatorProvider.MobileContextListener {

    override fun onMobileContextReceived(accountId: AccountId, pacsAndResolver: PacsAndResolver, isUsingOauth: Boolean) {

        val pacExposer = pacsAndResolver.pacExposer
        // The `!!` throws a NullPointerException if no account is stored under this uuid.
        val account = preferences.getAccount(accountId.uuid)!!

        // save previous testgroup string for comparison
        val previousTestgroupString = account.getTestgroupString()

        // update the paymail activation and  advertisement  displaying status
        updatePayStatus(account, pacExposer, isUsingOauth)

        // Without OAuth, the category flags, One Inbox state and test groups keep their stored
        // values, and the account is not saved here.
        if (isUsingOauth) {
            updateTrackAndTraceEnabledFlag(account, pacExposer)
            updateOrdersCategoryEnabledFlag(account, pacExposer)
            updateNewsletterCategoryEnabledFlag(account, pacExposer)
            updateSocialMediaCategoryEnabledFlag(account, pacExposer)
            updateOneInboxEnabledFlag(account)

            // Test groups are replaced only after the category flags are set, and the account is
            // saved with the preferences from the application component.
            updateTestgroupsAtomically(account, pacExposer)
            account.save(ComponentProvider.getApplicationComponent().preferences)
        }

        // fetch new testgroup string to compare
        val currentTestgroupString = account.getTestgroupString()

        // On the first login the flag is cleared instead of tracking, so the initial test group
        // assignment is never reported as a change.
        if (account.isFirstLogin) {
            account.isFirstLogin = false
        } else {
            if (hasTestGroupChanged(previousTestgroupString, currentTestgroupString)) {
                // The tracker receives the previous string, not the new one.
                trackerHelper.callTracker(account.id, TrackerSection.TESTGROUP_CHANGED, previousTestgroupString)
            }
        }
    }

    /**
     * Method gets the PAC paramaters and convert to status integer values for advertisementStatus and  paymailStatus
     */
    private fun updatePayStatus(account: Account, pacExposer: PacExposer, isUsingOauth: Boolean) {
        // Status codes: 1 means active or shown, 2 means not, and 0 means the advertising response
        // was neither "true" nor "false".
        val payMailStatusLocal: Int
        val advertisementStatusLocal: Int

        if (isUsingOauth) {
            // The match ignores case, so "TRUE" gives 1, "False" gives 2, and null or "yes" gives
            // 0.
            val adverstisingServerResponse = pacExposer.showAdvertising()
            advertisementStatusLocal = when {
                "true".equals(adverstisingServerResponse, ignoreCase = true) -> 1
                "false".equals(adverstisingServerResponse, ignoreCase = true) -> 2
                else -> 0
            }
            payMailStatusLocal = when (pacExposer.isPayMail) {
                true -> 1
                false -> 2
            }

        } else {
            // for basic auth (MC) display the ad /not active mode
            advertisementStatusLocal = when (pacExposer.isPayMail) {
                // Under basic auth the advertisement status is the inverse of the paymail status:
                // a paymail account gets ads 2 and paymail 1, and any other account gets ads 1 and
                // paymail 2.
                true -> 2
                false -> 1
            }
            payMailStatusLocal = when (pacExposer.isPayMail) {
                true -> 1
                false -> 2
            }
        }

        // finally set new status to split manager
        payMailManager.setAdvertisementStatus(advertisementStatusLocal, account)
        payMailManager.setPayMailStatus(payMailStatusLocal, account)
    }

    private fun updateTrackAndTraceEnabledFlag(account: Account, pacExposer: PacExposer) {
        // Only a case-insensitive "true" enables the flag; null or any other value stores false.
        val trackAndTraceIsActive = "true".equals(pacExposer.trackAndTraceV3IsActive, true)
        account.setIsTrackAndTraceActive(trackAndTraceIsActive)
    }

    private fun updateOrdersCategoryEnabledFlag(account: Account, pacExposer: PacExposer) {
        val isOrdersCategoryActive = "true".equals(pacExposer.ordersIsActive, true)
        account.isOrdersCategoryActive = isOrdersCategoryActive
    }

    private fun updateNewsletterCategoryEnabledFlag(account: Account, pacExposer: PacExposer) {
        val isNewsletterCategoryActive = "true".equals(pacExposer.newslettersIsActive, true)
        account.isSmartInboxNewsletterActive = isNewsletterCategoryActive
    }

    private fun updateSocialMediaCategoryEnabledFlag(account: Account, pacExposer: PacExposer) {
        val isSocialMediaCategoryActive = "true".equals(pacExposer.socialMediaIsActive, true)
        account.isSocialMediaCategoryActive = isSocialMediaCategoryActive
    }

    private fun updateOneInboxEnabledFlag(account: Account) {

        // Active state follows the ramp-up manager's answer for this account's uuid.
        val isOneInboxActive = oneInboxRampUpManager.isOneInboxAvailableByCocos(account.uuid)
        account.isOneInboxActive = isOneInboxActive

        // The used flag is only ever set here, never cleared.
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            account.setHasUsedOneInbox()
        }
    }

    /**
     * Null and empty count as equal, so null against "" gives false, while "a" against "b" gives
     * true.
     */
    fun hasTestGroupChanged(previousTestGroups: String?, currentTestGroups: String?): Boolean {
        val prevString = previousTestGroups ?: ""
        val currentString = currentTestGroups ?: ""

        return prevString != currentString
    }

    private fun updateTestgroupsAtomically(account: Account, pacExposer: PacExposer) {
        // The whole test group set is replaced by at most the single social media test group; an
        // empty string is removed, which leaves an empty set.
        val testgroups = HashSet(listOf(pacExposer.socialMediaTestgroup))
        testgroups.remove("")
        account.setTestgroups(testgroups)
    }
}
