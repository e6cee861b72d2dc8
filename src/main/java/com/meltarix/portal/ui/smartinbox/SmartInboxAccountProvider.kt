package com.meltarix.portal.ui.smartinbox

import android.app.Application
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import dagger.Reusable
import javax.inject.Inject

/**
 * A wrapper class for retrieving accounts which have smart inbox enabled.
 *
 * @param application of android system.
 * @param preferences an object that provides information about the available accounts.
 * @param featureManager an object that provides information about what is SI Setup activation status for a given account.
 *
 */
@Reusable
class SmartInboxAccountProvider @Inject constructor(
    private val application: Application,
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) {

    /**
     * Find GMX or WEB.DE account which has Smart Inbox Setup enabled in featureServiceTogglz.
     * @return account if exists otherwise null.
     */
    fun getAccountToSetupSmartInbox(): Account? {
        // The first matching account in the order of availableAccounts wins.
        return getBrandMatchingAccounts().firstOrNull { account ->
            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_SETUP)
        }
    }

    /**
     * Finds an account by uuid which has SI feature activated. In case Account is not found or SI is in-activated getAccountToSetupSmartInbox job executed and an account is searched in all available accounts.
     * @return account or null.
     */
    fun getAccountToSetupSmartInbox(accountUuid: String?): Account? {
        // With no UUID, any suitable account is searched for instead.
        accountUuid ?: return getAccountToSetupSmartInbox()
        val account = preferences.getAccount(accountUuid)
        // The requested account is not checked against brand rules; only the feature toggle
        // decides whether it is returned.
        return if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_SETUP)) {
            account
        } else {
            // Falls back to scanning all brand-matching accounts when the toggle is off for the
            // requested one.
            getAccountToSetupSmartInbox()
        }
    }

    private fun getBrandMatchingAccounts(): Sequence<Account> {
        // An account must be of a supported brand and also match the brand of the running app.
        return preferences.availableAccounts.asSequence().filter { account ->
            smartInboxAccountBrandMatcher.isAccountSupported(account) &&
                    BrandHelper.isAppBrandMatchingBrand(
                        account.brand,
                        BrandHelper.detectBrand(application)
                    )
        }
    }
}
