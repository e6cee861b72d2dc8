/*
 * Answers account and locale questions for the about-preferences screen: whether a CCPA link
 * applies, which privacy URL string resource to use, and which account is current. Returned values
 * are resource ids, not text. The current account comes from the last-used id, with the default
 * account as fallback.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.LocalesHelper
import de.web.mobile.android.mail.R
import java.util.Locale

class AboutPreferencesViewModel(
    private val locale: Locale,
    private val preferences: Preferences,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val tracker: Tracker
) : ViewModel() {

    val accountPermissionOttJumpResultLiveData: SingleLiveData<OttJumpResult> =
        SingleLiveData()

    // Brand 6 and brand 2 accounts with an empty or US country code get the CCPA link
    fun shouldShowCcpaLink(): Boolean {
        // Returns false when there are no accounts; lowercasing makes "US" and "us" match alike.
        return preferences.accounts
            .any { account: Account ->
                ((account.brand == 6 || account.brand == 2)
                    && (account
                    .countryCodeIso
                    .isEmpty()
                    || (account
                    .countryCodeIso.lowercase(
                        Locale.getDefault()
                    ) == "us")))
            }
    }

    fun getPrivacyUrl(): Int {
        // Uses the locale passed in at construction, not the current default locale.
        return if (LocalesHelper.isGermanLocale(locale.language, locale.country)) {
            R.string.privacy_url
        } else {
            R.string.privacy_url_localized
        }
    }

    fun getCcpaPrivacyUrl(): Int {
        val isDefaultBrandGmx = preferences.defaultAccount?.brand == 6
        val isDefaultBrandMailcom = preferences.defaultAccount?.brand == 2
        // && binds tighter than ||. A default account of brand 6 gives the first resource. A
        // default of brand 2 gives the second, even if another account is brand 6. Any other or
        // missing default gives the first only when some account is brand 6.
        return if (isDefaultBrandGmx || !isDefaultBrandMailcom && preferences.accounts.any { it.brand == 6 }) {
            R.string.privacy_url_ccpa_gmxcom
        } else {
            R.string.privacy_url_ccpa_mailcom
        }
    }

    fun getAccount(): Account {
        // Falls back to the default account when the resolved id matches no stored account.
        return preferences.getAccount(getAccountId())
            ?: preferences.defaultAccount
            ?: throw IllegalStateException("No account available")
    }

    fun getAccountId(): Long {
        // The sentinel comes back when no last-used id is stored. For example, -100 leads to the
        // default account's database id, while a stored 42 is returned as is.
        val lastUsedAccountId = preferences.getLastUsedAccountId(NO_ACCOUNT_ID)
        return if (lastUsedAccountId == NO_ACCOUNT_ID) {
            preferences.defaultAccount?.toAccountId()?.databaseId ?: throw IllegalStateException(
                "Account not available"
            )
        } else {
            lastUsedAccountId
        }
    }

    fun isEueAccount(): Boolean {
        return preferences.getAccount(getAccountId())?.isEue ?: false
    }

    companion object {
        private const val NO_ACCOUNT_ID = -100L
    }
}
