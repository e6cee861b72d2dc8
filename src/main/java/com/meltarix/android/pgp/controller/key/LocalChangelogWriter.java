package com.meltarix.android.pgp.controller.key;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.android.pgp.db.PGPProviderClient;

/**
 * Records key rings added or removed on this device in the changelog, so the next key sync
 * uploads them. The rows are written as executed: the change is already applied locally.
 */
final class LocalChangelogWriter {

    private static final int OPERATION_INSERT = 0;
    private static final int OPERATION_DELETE = 1;

    private LocalChangelogWriter() {
    }

    static void saveInsertedKey(Context context, long accountId, String fingerprint) {
        if (TextUtils.isEmpty(fingerprint)) {
            throw new IllegalArgumentException("no fingerprint for inserted key ring");
        }
        PGPProviderClient.saveKeyringToChangelog(context, accountId, fingerprint, OPERATION_INSERT,
                System.currentTimeMillis(), null, true);
    }

    /**
     * @throws IllegalArgumentException when no stored key ring has this id
     */
    static void saveDeletedKey(Context context, long accountId, long keyRingId) {
        String fingerprint = PGPProviderClient.getFingerprintByKeyRingId(context, keyRingId);
        if (TextUtils.isEmpty(fingerprint)) {
            throw new IllegalArgumentException("no key ring with id " + keyRingId);
        }
        PGPProviderClient.saveKeyringToChangelog(context, accountId, fingerprint, OPERATION_DELETE,
                System.currentTimeMillis(), null, true);
    }
}
