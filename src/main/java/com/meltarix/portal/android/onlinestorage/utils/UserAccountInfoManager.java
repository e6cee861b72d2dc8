/*
 * Reads account details for one OnlineStorageAccount through the ContentResolver, using the
 * account and quota URIs from Contract for that account's id. The system version and osServiceId
 * are loaded lazily on first request and then kept in fields, while quota lookups query the
 * provider on every call. When no quota row exists, the caller may ask for a server refresh, which
 * is handed to the RxCommandExecutor created with this object.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;

public class UserAccountInfoManager {
    private final RxCommandExecutor rxCommandExecutor;
    private final OnlineStorageAccount onlineStorageAccount;
    private final Context context;
    private String osServiceId;
    /**
     * Holds -1 until a version has been read, and getVersion treats -1 as not loaded yet.
     */
    private int systemVersion;

    public UserAccountInfoManager(Context context, OnlineStorageAccount onlineStorageAccount) {
        this.context = context;
        this.onlineStorageAccount = onlineStorageAccount;
        this.systemVersion = -1;
        this.rxCommandExecutor = new RxCommandExecutor();
    }

    public int getVersion() {
        // A stored -1 can also mean the lookup found no row, so in that case the database is
        // queried again on every call until a row appears.
        if (systemVersion == -1) {
            systemVersion = getVersionFromDb();
        }
        return systemVersion;
    }

    public String getOsServiceId() {
        // A null result is not remembered as a value, so a missing osServiceId triggers a new
        // query on every call.
        if (osServiceId == null) {
            osServiceId = getOsServiceIdFromDb();
        }
        return osServiceId;
    }

    private String getOsServiceIdFromDb() {
        // Try-with-resources closes the cursor on both return paths. A null cursor from query is
        // allowed here and is simply skipped when closing.
        try (
                Cursor cursor = getContentResolver()
                        .query(
                                Contract.getBaseAccountUri(onlineStorageAccount.getAccountId()),
                                new String[]{"osServiceId"},
                                null,
                                null,
                                null
                        )
        ) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("osServiceId"));
            }
        }

        return null;
    }

    private int getVersionFromDb() {
        Cursor cursor = null;
        try {
            cursor =
                    getContentResolver()
                            .query(
                                    Contract.getBaseAccountUri(onlineStorageAccount.getAccountId()),
                                    new String[]{"systemVersion"},
                                    null,
                                    null,
                                    null);
            // Only the first row is read. An empty result or a null cursor falls through to -1,
            // which getVersion then leaves uncached.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("systemVersion"));
            }

            return -1;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    public QuotaDefinition getQuotaDefinition(
            Contract.QUOTA_TYPES quotaType, boolean tryToRefreshUserInfoFromServer) {
        Cursor cursor = null;
        try {
            // The quota type name is bound as a selection argument rather than joined into the
            // string, and the null projection requests all columns.
            final String quotaTypeSelection = "quota = ? ";
            final String quotaTypeName = quotaType.getName();
            final String[] selectionArgs = {quotaTypeName};

            cursor =
                    getContentResolver()
                            .query(
                                    Contract.getBaseQuotaUri(onlineStorageAccount.getAccountId()),
                                    null,
                                    quotaTypeSelection,
                                    selectionArgs,
                                    null);

            if (cursor != null && cursor.moveToFirst()) {
                return new QuotaDefinition(cursor);
            }

            // On a miss this method returns null even when a refresh is requested, so the caller
            // gets no quota from this call either way.
            if (tryToRefreshUserInfoFromServer) {
                refreshUserInfoFromServer();
            }
            return null;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    private void refreshUserInfoFromServer() {
        rxCommandExecutor.execute(
                () ->
                        onlineStorageAccount
                                .getRestFsClient()
                                .getSmartDriveCommunicator()
                                .downloadUserInfosAndSystemFolders()
        );
    }

    private ContentResolver getContentResolver() {
        return context.getContentResolver();
    }
}
