/*
 * Hands out one SmartDriveCommunicator per distinct SmartDriveCredentials, creating it on first
 * request and reusing it afterwards. All communicators share the HTTP client of the given
 * OkHttpClientProvider and run with linear backoff disabled. initSmartDrive makes sure a
 * communicator exists and then downloads user info and system folders if the account's base URI
 * holds no rows yet.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class SmartDriveProvider {

    /**
     * Static, so the cache is shared by every provider instance and lives as long as the class is
     * loaded.
     */
    private static final Map<SmartDriveCredentials, SmartDriveCommunicator> cache = new ConcurrentHashMap<>();
    private final OkHttpClientProvider okHttpClientProvider;

    public SmartDriveProvider(OkHttpClientProvider okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * A cached communicator keeps the context and HTTP client it was created with; later calls
     * with the same credentials ignore the context they pass.
     */
    public synchronized SmartDriveCommunicator getSmartDriveCommunicator(Context context, SmartDriveCredentials credentials) {
        if (cache.get(credentials) == null) {
            cache.put(credentials, new SmartDriveCommunicator(context,
                    new AccountId(credentials.getAccountUuid()),
                    credentials.getAccount(),
                    credentials.getContextEndpoint(),
                    LinearBackoff.DISABLED,
                    okHttpClientProvider.createOkHttpClient(context)
            ));
        }
        return cache.get(credentials);
    }

    private boolean isUserInfoDownloaded(Context context, SmartDriveCredentials credentials) {
        // Requires the communicator for these credentials to be cached already; initSmartDrive
        // ensures that before calling.
        AccountId accountId = cache.get(credentials).getAccountId();
        Uri uri = Contract.getBaseAccountUri(accountId);

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                // User info counts as downloaded when the account's base URI returns at least one
                // row; a null cursor is logged and treated as not downloaded.
                return cursor.getCount() > 0;
            } else {
                Timber.w("cursor is null");
            }
        }

        return false;
    }

    public void initSmartDrive(Context context, SmartDriveCredentials credentials) {
        // init SmartDriveCommunicator
        if (cache.get(credentials) == null) {
            getSmartDriveCommunicator(context, credentials);
        }

        // check userinfo
        SmartDriveCommunicator communicator = cache.get(credentials);
        // Downloads only when the query finds no rows, so calling initSmartDrive again for an
        // account that already has user info leaves it unchanged.
        if (!isUserInfoDownloaded(context, credentials)) {
            communicator.downloadUserInfosAndSystemFolders();
        }
    }
}
