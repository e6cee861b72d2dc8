/*
 * Feature checks the mail list relies on, most of them booleans and several taken per account id.
 * setAdvertisementStatus is the only method that writes, taking an account and an Int status.
 */
package com.meltarix.portal.mail.maillist

interface FeatureManagerModuleAdapter {
    fun isOneInboxFeatureActivatedForAccount(accountId: Long): Boolean
    fun isOneInboxFeatureAvailableForBrand(): Boolean
    fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean
    fun isAdFreeCustomer(): Boolean
    fun isGoogleInboxAdFeatureEnabled(): Boolean
    fun isCriteoAdFeatureEnabled(): Boolean
    fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean
    fun setAdvertisementStatus(accountId: Long, status: Int)
    fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean
}
