/*
 * Builds a new CloudIapConfig on each call by wrapping an IapCocosConfiguration. That
 * configuration is made from the context, current accounts, package information and app settings.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import com.meltarix.portal.android.onlinestorage.account.getListOfAccounts

class CloudIapConfigProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
) {

    fun generateIapConfig(): CloudIapConfig {
        // Accounts are read at call time, so later account changes only show up in a config
        // generated afterwards.
        val cocosConfig = IapCocosConfiguration(
            context,
            onlineStorageAccountManager.getListOfAccounts().toTypedArray(),
            packageInformation,
            appSettingsPreferences,
        )
        return CloudIapConfig(cocosConfig)
    }
}
