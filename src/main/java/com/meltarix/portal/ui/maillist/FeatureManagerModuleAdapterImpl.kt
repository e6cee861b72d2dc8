/*
 * Answers the mail list's feature questions by delegating to FeatureManager, Preferences and
 * PayMailManager. Methods named ForAccount call isFeatureActivatedForAccount with the account id.
 * The others call isFeatureEnabled, which takes no account. The ONE_INBOX toggle is checked both
 * ways. Ad-free status and advertisement status go to PayMailManager.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.manager.PayMailManager

class FeatureManagerModuleAdapterImpl(
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val payMailManager: PayMailManager
) : FeatureManagerModuleAdapter {

    override fun isOneInboxFeatureActivatedForAccount(accountId: Long): Boolean {
        return featureManager.isFeatureActivatedForAccount(
            accountId,
            FeatureEnum.ONE_INBOX
        )
    }

    override fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean {
        return featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.IAP_UPSELLING)
    }

    override fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean {
        return featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.SWIPE_2_UPSELL)
    }

    override fun isGoogleInboxAdFeatureEnabled(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.GOOGLE_INBOX_AD)
    }

    /**
     * True only when the ONE_INBOX toggle is on and the stored account exists with
     * isOneInboxActive set. An id with no stored account gives false. The account is looked up
     * first even when the toggle is off.
     */
    override fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)

        return featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX) &&
            account != null &&
            account.isOneInboxActive
    }

    override fun isCriteoAdFeatureEnabled(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.CRITEO_INBOX_AD)
    }

    override fun isOneInboxFeatureAvailableForBrand(): Boolean {
        // Same toggle as the first condition of isOneInboxEnabledByPacsOrCocos, without the
        // account check.
        return featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX)
    }

    override fun isAdFreeCustomer(): Boolean {
        return payMailManager.isAdFreeCustomer()
    }

    override fun setAdvertisementStatus(accountId: Long, status: Int) {
        // The lookup may return null, and the result is passed on as is, together with the status.
        val account = preferences.getAccount(accountId)
        payMailManager.setAdvertisementStatus(
            status,
            account
        )
    }
}
