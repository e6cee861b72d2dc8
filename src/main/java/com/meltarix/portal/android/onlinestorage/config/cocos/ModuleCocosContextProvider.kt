/*
 * Turns each OnlineStorageAccount into an Account carrying a mapped brand and its hashed id.
 * Subclasses can add fields through enrichAccountBuilder, which runs after these defaults are set.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

open class ModuleCocosContextProvider internal constructor(
    deviceClass: String,
    accounts: Array<OnlineStorageAccount>,
    packageInfo: PackageInfo?,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences,
) : GenericCocosContextProvider<OnlineStorageAccount>(
    deviceClass,
    accounts,
    packageInfo,
    packageInformation,
    appSettingsPreferences
) {

    /**
     * The hook runs last, so a subclass may overwrite the brand, id or paymail flag before build,
     * and the paymail flag is false for every account here.
     */
    override fun getCocosAccount(account: OnlineStorageAccount): Account {
        val accountBuilder = AccountBuilder()

        accountBuilder.setBrand(getAccountBrand(account))
        accountBuilder.setHashedAccountId(account.hashedAccountId)
        accountBuilder.setIsPaymail(false)
        enrichAccountBuilder(accountBuilder, account)

        return accountBuilder.build()
    }

    /**
     * This account code table differs from the app brand mapping, so 0, 4 and any code other than
     * 1, 2, 3, 5 or 6 give UNKNOWN.
     */
    private fun getAccountBrand(currentAccount: OnlineStorageAccount): AccountBrand {
        return when (currentAccount.brand) {
            1 -> AccountBrand.WEBDE
            2 -> AccountBrand.MAILCOM
            3 -> AccountBrand.EUE
            5 -> AccountBrand.GMXNET
            6 -> AccountBrand.GMXCOM
            else -> AccountBrand.UNKNOWN
        }
    }

    /**
     * The default does nothing, so accounts carry only the three fields set above.
     */
    protected open fun enrichAccountBuilder(accountBuilder: AccountBuilder, account: OnlineStorageAccount) {
        // hook method
    }
}
