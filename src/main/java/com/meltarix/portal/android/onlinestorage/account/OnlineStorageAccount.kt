/*
 * Wraps a HostAccount for a single storage account. Identity and name properties are read straight
 * from the host account. Per-account flags are kept in the SharedPreferences looked up by
 * accountId. Service objects such as the capabilities, the account info manager and the REST
 * client are created lazily on first access and then reused. Equality and hashing depend only on
 * accountId.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager

class OnlineStorageAccount(
    private val context: Context,
    val accountId: AccountId,
    private val hostAccount: HostAccount,
    private val smartDriveCommunicatorProvider: SmartDriveCommunicatorProvider
) {
    /**
     * Fetched on first use only; delete, the quota flag and the IAP user id all share this one
     * instance.
     */
    private val preferences: SharedPreferences by lazy {
        ModuleSharedPrefsRegistry.getAccountPrefs(this.accountId, context)
    }

    val moduleAccountCapabilities: ModuleAccountCapabilities by lazy {
        // Pairs the account's brand with the brand detected from the running app's package name.
        ModuleAccountCapabilities(brand, BrandHelper.detectBrand(context.packageName))
    }

    val userAccountInfoManager: UserAccountInfoManager by lazy {
        UserAccountInfoManager(context, this)
    }

    val restFsClient: RestFSClient by lazy {
        // Captures the communicator the provider returns at first access, while
        // smartDriveCommunicator asks the provider again on every read.
        FullRestFSClientImpl(smartDriveCommunicator)
    }

    // Read from the host account once and cached afterwards
    var optOutFlag: Int? = null
        get() {
            // A null from the host leaves the field null, so the host account is asked again on
            // the next read.
            if (field == null) {
                field = hostAccount.optOutFlag
            }
            return field
        }
        private set

    val loginName: String
        get() = hostAccount.loginName


    val fullName: String
        get() {
            val firstName = hostAccount.firstName
            // Example: firstName "Ann" and lastName "" give "Ann ", which trim turns into "Ann";
            // both empty give "".
            var fn = if (firstName.isNotEmpty()) "$firstName " else ""
            val lastName = hostAccount.lastName
            fn = if (lastName.isNotEmpty()) "$fn$lastName" else fn
            return fn.trim { it <= ' ' }
        }

    val brand: Int
        get() = hostAccount.brand

    val hashedAccountId: String
        get() = hostAccount.hashedAccountId

    val smartDriveCommunicator : SmartDriveCommunicator
        get() = smartDriveCommunicatorProvider.smartDriveCommunicator

    @SuppressLint("ApplySharedPref")
    fun delete() {
        // commit writes synchronously, so the account's preferences are cleared before delete
        // returns, unlike the apply calls below.
        preferences.edit().clear().commit()
    }

    fun toHostAccount(): HostAccount {
        return hostAccount
    }

    val isIncreaseQuotaCallDone: Boolean
        get() = preferences.getBoolean("INCREASE_QUOTA_CALL_DONE", false)

    fun setIncreaseQuotaCallDone() {
        preferences.edit().putBoolean("INCREASE_QUOTA_CALL_DONE", true).apply()
    }

    var obfuscatedIapUserId: String?
        get() = preferences.getString("OBFUSCATED_IAP_USER_ID", null)
        set(value) {
            preferences.edit().putString("OBFUSCATED_IAP_USER_ID", value).apply()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (other == null || OnlineStorageAccount::class.java != other.javaClass) return false
        return accountId == (other as OnlineStorageAccount).accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "OnlineStorageAccount(accountId=$accountId, loginName='$loginName')"
    }
}
