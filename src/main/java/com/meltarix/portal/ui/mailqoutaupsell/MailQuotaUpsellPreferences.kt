/*
 * Stores, per account, the quota percentage at which the next upsell notification should fire, in
 * a private SharedPreferences file. Each value sits under a key made of the account UUID, "##" and
 * the key name, and reads fall back to 80 when nothing is stored. After a notification,
 * setNearestPossiblePercentage moves the threshold up, and cleanAccountData drops every key of a
 * removed account.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

class MailQuotaUpsellPreferences(context: Context) : AccountDataHolder {

    companion object {
        private const val PREFERENCES_FILE_NAME = "MailQuotaUpsell.Preferences"
        private const val LAST_NOTIFIED_PERCENTAGE = "LAST_NOTIFIED_PERCENTAGE"
        private const val KEY_DELIMITER = "##"
        const val NOTIFICATION_UPSELLING_PERCENTAGE = 80
        const val NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5
    }

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE) }

    fun getNextPercentageToNotify(accountUuid: String): Int = preferences.getInt(getKeyForAccount(LAST_NOTIFIED_PERCENTAGE, accountUuid), NOTIFICATION_UPSELLING_PERCENTAGE)

    /**
     * Steps up from 80 in 5s until strictly above current usage: 87 gives 80, 85, 90 and stores
     * 90; exactly 80 stores 85; anything below 80 stores 80.
     */
    fun setNearestPossiblePercentage(accountUuid: String, currentPercentage: Int) {
        var nearestPercentage = NOTIFICATION_UPSELLING_PERCENTAGE
        while (nearestPercentage <= currentPercentage) {
            nearestPercentage += NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT
        }
        setNextPercentageToNotify(accountUuid, nearestPercentage)
    }

    private fun setNextPercentageToNotify(accountUuid: String, lastNotifiedPercentage: Int) {
        preferences.edit()
                .putInt(getKeyForAccount(LAST_NOTIFIED_PERCENTAGE, accountUuid), lastNotifiedPercentage)
                .apply()
    }

    /**
     * Putting the UUID first is what lets cleanAccountData find an account's keys by prefix.
     */
    private fun getKeyForAccount(key: String, accountUuid: String): String = "$accountUuid$KEY_DELIMITER$key"

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val editor = preferences.edit()

        // Matches by prefix on the raw UUID, so any stored key beginning with that string is
        // removed.
        preferences.all.filterKeys { it.startsWith(cleaningData.accountUuid) }.entries.forEach {
            editor.remove(it.key)
        }

        editor.apply()
    }
}
