package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

/**
 * Reads the user info of an account (account row, quotas, settings) as UserinfoOperation stored it
 * in the local database. Each call queries the database; nothing is cached.
 */
class UserInfoDbAccessor(private val context: Context) {

    fun fetchAccountFromDb(accountId: AccountId): Userinfo.Account? {
        Contract.initBaseUris(context)
        context.contentResolver.query(Contract.getBaseAccountUri(accountId), null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return Userinfo.Account.fromCursor(cursor)
            }
        }
        return null
    }

    /**
     * @return the stored quotas, or null when none are stored for the account yet
     */
    fun fetchQuotasFromDb(accountId: AccountId): Userinfo.Quotas? {
        Contract.initBaseUris(context)
        context.contentResolver.query(Contract.getBaseQuotaUri(accountId), null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return Userinfo.Quotas(cursor)
            }
        }
        return null
    }

    /**
     * Whether the server has finished reverse geocoding the account's photos; false while no
     * settings are stored.
     */
    fun fetchReverseGeocodingFullyIndexed(accountId: AccountId): Boolean {
        Contract.initBaseUris(context)
        context.contentResolver.query(
            Contract.getBaseSettingsUri(accountId),
            arrayOf(Contract.Settings.REVERSE_GEOCODING_FULLY_INDEXED),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(Contract.Settings.REVERSE_GEOCODING_FULLY_INDEXED)) != 0
            }
        }
        return false
    }
}
