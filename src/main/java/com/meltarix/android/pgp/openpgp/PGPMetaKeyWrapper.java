package com.meltarix.android.pgp.openpgp;

/**
 * What the key views and the key table need to know about a key, whether it comes from a parsed
 * key ring or from a stored row.
 */
public interface PGPMetaKeyWrapper {

    long getKeyId();

    String getFingerprintEncoded();

    /**
     * @return "public" or "private"
     */
    String getType();

    boolean isRevoked();

    long getCreationDate();

    boolean isSigningKey();

    /**
     * @return expiry in milliseconds, 0 when the key never expires
     */
    long getExpiresAt();

    boolean isExpired();

    boolean isEncryptionKey();

    int getAlgorithm();
}
