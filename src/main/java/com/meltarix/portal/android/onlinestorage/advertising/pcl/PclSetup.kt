/*
 * Supplies the PCL library with its configuration: a validation target made of language, current
 * time in seconds and a draft flag, plus the Cocos lookup URL, bundle id and database name. The
 * Cocos context comes from the pre-filled builder of ModuleCocosContextProvider. The base class
 * receives the device class string, the accounts known at construction and package data.
 * enrichAccountBuilder adds per-account properties for the backup flag and quota. Draft content is
 * on only in debug builds whose developer preference enables it.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale

/**
 * The account array is a snapshot taken from listOfAccounts at construction, and null resources
 * fall back to "unknownDevice" as the device class.
 */
class PclSetup(private val context: Context, packageInformation: PackageInformation, val accountManager: OnlineStorageAccountManager, developerPreferences: DeveloperPreferences, appSettingsPreferences: AppSettingsPreferences) : ModuleCocosContextProvider(
    context.resources?.getString(R.string.cloud_device_class) ?: "unknownDevice",
    accountManager.listOfAccounts.toTypedArray(), packageInformation.packageInfo, packageInformation, appSettingsPreferences

), CocosPCLConfiguration {

    private val developerPreferences: DeveloperPreferences = developerPreferences

    override fun getPCLValidationTarget(): CocosPCLValidationTarget {
        // Only the language code, such as "de", is sent, not the country.
        val locale = Locale.getDefault().language
        // current time in seconds
        val epoch = System.currentTimeMillis() / 1000
        val draft = isDraftEnabled()
        return CocosPCLValidationTarget(draft, locale, epoch)
    }

    override fun getCocosContext(): CocosContext {
        return getPreFilledBuilder().build()
    }

    override fun enrichAccountBuilder(
        accountBuilder: AccountBuilder,
        account: OnlineStorageAccount
    ) {
        // The quota definition may be null; both quota properties then fall back to 0.
        val quotaDefinition = account.userAccountInfoManager.getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)

        // This flag is set to true for every account.
        accountBuilder.putProperty(IS_LUCA, true)
        // True only for the account whose id equals the manager's autobackup account id.
        accountBuilder.putProperty(AUTO_UPLOAD_ENABLED, (account.accountId == accountManager.autobackupAccountId))
        accountBuilder.putProperty(QUOTA_MAX, getQuotaInMBs(quotaDefinition))
        accountBuilder.putProperty(QUOTA_USAGE_IN_PERCENTAGE, quotaDefinition?.roundedPercentage ?: 0)
    }
    private fun getQuotaInMBs(userQuotaDefinition: QuotaDefinition?): Long {
        // Long integer division truncates toward zero: 5,368,709,120 bytes gives 5120, 1,500,000
        // bytes gives 1, and a null definition gives 0.
        val max = userQuotaDefinition?.max ?: 0L
        val mbs = 1024 * 1024
        return max / mbs
    }
    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }

    override fun getCocosBundleId(): String {
        return context.getString(R.string.cloud_app_pcl_bundle_id)
    }

    override fun getPclDatabaseName(): String {
        return PCL_DB_NAME
    }

    private fun isDraftEnabled(): Boolean {
        // Release builds always report false, so the developer preference only matters in debug
        // builds.
        return if (HostBuildConfig.isDebug()) {
            developerPreferences.pclCocosDraft
        } else {
            false
        }
    }

    companion object {
        /**
         * Public, unlike the property keys below, and returned by getPclDatabaseName as the
         * database file name.
         */
        const val PCL_DB_NAME = "OnlineStoragePcl.db"
        private const val IS_LUCA = "isLuca"
        private const val AUTO_UPLOAD_ENABLED = "autoUploadEnabled"
        private const val QUOTA_MAX = "quotaMaxInt"
        private const val QUOTA_USAGE_IN_PERCENTAGE = "quotaUsageInPercentageInt"
    }
}
