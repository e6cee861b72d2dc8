/*
 * Holds a fixed snapshot of one key's metadata: expiry and creation times, revocation, signing and
 * encryption flags, fingerprint, key id, algorithm, public or private type, and the name and email
 * of one user. It is filled either from the current row of a database cursor or from the master
 * key of a key ring. After construction nothing changes, so every getter except isExpired returns
 * a stored value. isExpired is the only method that does any work, and it compares the stored
 * expiry with the current clock.
 */
package com.meltarix.android.pgp.openpgp;

import android.database.Cursor;

import androidx.core.util.Pair;

import com.meltarix.android.pgp.utils.PgpFormattingUtil;

import java.util.List;

public class PGPKeyInfoWrapper implements PGPMetaKeyWrapper
{
    private final long expiresAt;
    private final long createdAt;
    private final boolean revoked;
    private final boolean isSigningKey;
    private final boolean isEncryptionKey;
    private final String fingerprint;
    private final long keyId;
    private final int algorithm;
    private final String type;
    private final String name;
    private final String email;

    public PGPKeyInfoWrapper(Cursor cursor)
    {
        // An expiry of 0 means the key never expires, as isExpired shows.
        expiresAt = cursor.getLong(cursor.getColumnIndexOrThrow("expires_at"));
        createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
        // The flag columns are read as integers and only exactly 1 counts as true, so 0, 2 or any
        // other value gives false.
        revoked = cursor.getInt(cursor.getColumnIndexOrThrow("revoked")) == 1;
        isSigningKey = cursor.getInt(cursor.getColumnIndexOrThrow("is_signing")) == 1;
        isEncryptionKey = cursor.getInt(cursor.getColumnIndexOrThrow("is_encrypt")) == 1;
        fingerprint = cursor.getString(cursor.getColumnIndexOrThrow("fingerprint"));
        keyId = cursor.getLong(cursor.getColumnIndexOrThrow("key_id"));
        algorithm = cursor.getInt(cursor.getColumnIndexOrThrow("algorithm"));

        String keyType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        if (keyType != null)
        {
            // Any type text containing "private" becomes "private", and every other non-null value
            // becomes "public"; a null column leaves type null.
            type = !keyType.contains("private") ? "public" : "private";
        } else
        {
            type = null;
        }

        // user columns are only present in some queries
        if (cursor.getColumnIndex("user_name") > -1)
        {
            name = cursor.getString(cursor.getColumnIndexOrThrow("user_name"));
            email = cursor.getString(cursor.getColumnIndexOrThrow("user_email"));
        } else
        {
            name = null;
            email = null;
        }
    }


    public PGPKeyInfoWrapper(PGPKeyRingWrapper keyRing)
    {
        // getMasterKey throws IllegalStateException when the ring has no master key, so this
        // constructor fails for such a ring.
        PGPKeyWrapper masterKey = keyRing.getMasterKey();
        expiresAt = masterKey.getExpiresAt();
        createdAt = masterKey.getCreationDate();
        revoked = masterKey.isRevoked();
        isSigningKey = masterKey.isSigningKey();
        isEncryptionKey = masterKey.isEncryptionKey();
        fingerprint = masterKey.getFingerprintEncoded();
        keyId = masterKey.getKeyId();
        algorithm = masterKey.getAlgorithm();
        type = keyRing.getType();
        List<String> userIds = keyRing.getUserIds();
        if (!userIds.isEmpty())
        {
            // Only the first user id is split into name and email; any other user ids on the ring
            // are ignored.
            Pair<String, String> userIdPair = PgpFormattingUtil.parseUserId(keyRing.getUserIds().get(0));
            name = userIdPair.first;
            email = userIdPair.second;
        } else
        {
            name = null;
            email = null;
        }
    }

    @Override
    public long getKeyId()
    {
        return keyId;
    }

    @Override
    public String getFingerprintEncoded()
    {
        return fingerprint;
    }

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public boolean isRevoked()
    {
        return revoked;
    }

    @Override
    public long getCreationDate()
    {
        return createdAt;
    }

    @Override
    public boolean isSigningKey()
    {
        return isSigningKey;
    }

    @Override
    public long getExpiresAt()
    {
        return expiresAt;
    }

    @Override
    public boolean isExpired()
    {
        // 0 means no expiry. Otherwise the expiry is compared in milliseconds with the wall clock,
        // so with expiresAt = 1000 the key counts as expired from one second after the epoch.
        return getExpiresAt() != 0 && getExpiresAt() < System.currentTimeMillis();
    }

    @Override
    public boolean isEncryptionKey()
    {
        return isEncryptionKey;
    }

    @Override
    public int getAlgorithm()
    {
        return algorithm;
    }

    public String getName()
    {
        return name;
    }

    public String getEmail()
    {
        return email;
    }
}
