/*
 * Keeps the names of the app's SharedPreferences files in one place. Fixed module-wide files are
 * enum constants that carry their file name. Per-account files are opened through companion
 * helpers that build the name from the account id's string form.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

enum class ModuleSharedPrefsRegistry(val preferenceName: String) {
    AUTOUPLOAD_STORE("autoupload_prefs"),
    MONITORING_LONG_STORE("BUCKET_LOG_STORE"),
    AUTO_BACKUP_ADVERTISING_PREFERENCES("mediaBackupAdvertisingPreferences"),
    APP_SETTINGS_PREFERENCES("OnlineStorage.AppSettings"),
    ONLINE_STORAGE_ACCOUNT_MANAGER("OnlineStorageAccountManager"),
    CLOUD_PUSH_PREFERENCES("OnlineStorage.CloudPush.Service");

    companion object {
        /**
         * Each helper calls getSharedPreferences in private mode, which creates the file on first
         * use, so two ids with equal string forms would share one file.
         */
        @JvmStatic
        fun getAccountPrefs(accountId: AccountId, context: Context): SharedPreferences {
            return context.getSharedPreferences("${accountId}_PREFERENCES", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getSuggestionsHistoryPrefs(accountId: AccountId, context: Context): SharedPreferences {
            return context.getSharedPreferences("suggestion.history.$accountId", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getAccountTimelinePrefs(accountId: AccountId, context: Context): SharedPreferences {
            return context.getSharedPreferences("timeline.preferences.$accountId", Context.MODE_PRIVATE)
        }
    }
}
