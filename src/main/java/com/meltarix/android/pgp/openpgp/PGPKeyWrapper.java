/*
 * Wraps a Bouncy Castle public key and derives what the app needs from it: the fingerprint as
 * text, the key ID, creation and expiry times in epoch milliseconds, revocation and expiry state,
 * and whether the key may encrypt or sign. Each wrapper links to its master key, and a subkey's
 * revocation and expiry also follow that master. The capability checks read key flags from the
 * newest binding or certification signature. Those flags are computed once and cached, and when
 * none are found the checks fall back to rules based on the algorithm. Subclasses supply only the
 * type label.
 */
package com.meltarix.android.pgp.openpgp;

import java.util.Iterator;
import java.util.Locale;

import org.bouncycastle.bcpg.SignatureSubpacketTags;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;
import org.bouncycastle.util.encoders.Hex;

public abstract class PGPKeyWrapper implements PGPMetaKeyWrapper {

    private final PGPPublicKey publicKey;
    /**
     * For a master key this points to the wrapper itself, because the constructor replaces a null
     * argument with this.
     */
    private final PGPKeyWrapper masterKey;
    private final long keyId;
    private final boolean isMasterKey;
    private final long creationDate;
    private final long expiresAt;

    /**
     * Null until getKeyUsage first runs; after that, 0 means no key flags were found.
     */
    private Integer cachedUsage;

    protected PGPKeyWrapper(PGPPublicKey pgpPublicKey, PGPKeyWrapper masterKey) {
        this.publicKey = pgpPublicKey;
        this.masterKey = masterKey == null ? this : masterKey;

        keyId = publicKey.getKeyID();
        isMasterKey = publicKey.isMasterKey();

        creationDate = getPublicKey().getCreationTime().getTime();
        long validSeconds = getPublicKey().getValidSeconds();
        // A valid-seconds value of 0 means the key never expires and is stored as 0. Any other
        // value is turned from seconds into milliseconds, so 86400 valid seconds adds 86,400,000
        // ms to the creation time.
        expiresAt = validSeconds == 0 ? 0 : creationDate + (validSeconds * 1000);
    }

    @Override
    public String getFingerprintEncoded() {
        // The fingerprint bytes become hex digits, uppercased with a fixed locale so the text does
        // not depend on the device default.
        return new String(Hex.encode(publicKey.getFingerprint())).toUpperCase(Locale.US);
    }

    public PGPPublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Returns true if either this key or the associated master key is revoked.
     * @return true if key is revoked, otherwise false.
     */
    @Override
    public boolean isRevoked() {
        // The isMasterKey check keeps a master key from asking itself, since its masterKey field
        // refers to this same wrapper.
        return (!isMasterKey() && masterKey.isRevoked()) || publicKey.isRevoked();
    }

    /**
     * Returns the algorithm of this key.
     * @return PGP_PUBLIC_KEY_ALGORITHM integer, e.g RSA_GENERAL,
     * or DIFFIE_HELLMAN
     */
    @Override
    public int getAlgorithm() {
        return publicKey.getAlgorithm();
    }

    /**
     * An expiry of 0 means never, so a key with no expiry of its own can only be expired through
     * its master.
     */
    @Override
    public boolean isExpired() {
        // a subkey counts as expired as soon as its master key is expired
        return (!isMasterKey() && masterKey.isExpired()) || (getExpiresAt() != 0 && getExpiresAt() < System.currentTimeMillis());
    }

    @Override
    public long getKeyId() {
        return keyId;
    }

    @Override
    public long getCreationDate() {
        return creationDate;
    }

    @Override
    public long getExpiresAt() {
        return expiresAt;
    }

    public boolean isMasterKey() {
        return isMasterKey;
    }

    @Override
    public boolean isEncryptionKey() {
        // With no key flags (usage 0), the decision falls to Bouncy Castle's own algorithm-based
        // check.
        if(getKeyUsage() == 0) {
            return publicKey.isEncryptionKey();
        } else {
            return (getKeyUsage() & (4 | 8)) != 0; // PGPKeyFlags.CAN_ENCRYPT_COMMS | PGPKeyFlags.CAN_ENCRYPT_STORAGE
        }
    }

    @Override
    public boolean isSigningKey() {
        // With no key flags, signing ability comes from the algorithm alone, and only the listed
        // algorithms count as able to sign.
        if(getKeyUsage() == 0) {
            switch (publicKey.getAlgorithm()) {
                case PGPPublicKey.DSA:
                case PGPPublicKey.ECDSA:
                case PGPPublicKey.ELGAMAL_GENERAL:
                case PGPPublicKey.RSA_GENERAL:
                case PGPPublicKey.RSA_SIGN:
                    return true;
                default:
                    return false;
            }
        } else {
            return (getKeyUsage() & 2) != 0; // PGPKeyFlags.CAN_SIGN
        }
    }

    /**
     * Returns the key usage flag for this subkey.
     * @return PGPKeyFlags which is an Integer
     */
    public Integer getKeyUsage() {
        if (cachedUsage == null) {
            PGPSignature newestBindingSignature = null;
            Iterator<?> signatures = publicKey.getSignatures();
            while (signatures.hasNext()) {
                PGPSignature signature = (PGPSignature) signatures.next();
                // For a master key, only self-signatures count, meaning those whose issuer key ID
                // equals its own. For a subkey, any signature of the listed types counts. A
                // creation time that is newer than or equal to the current pick replaces it, so on
                // a tie the signature met last wins.
                if ((!publicKey.isMasterKey() || signature.getKeyID() == publicKey.getKeyID()) &&
                            (signature.getSignatureType() == PGPSignature.SUBKEY_BINDING ||
                            signature.getSignatureType() == PGPSignature.DEFAULT_CERTIFICATION ||
                            signature.getSignatureType() == PGPSignature.NO_CERTIFICATION ||
                            signature.getSignatureType() == PGPSignature.CASUAL_CERTIFICATION ||
                            signature.getSignatureType() == PGPSignature.POSITIVE_CERTIFICATION) &&
                        (newestBindingSignature == null || !newestBindingSignature.getCreationTime().after(signature.getCreationTime()))) {
                    newestBindingSignature = signature;
                }
            }
            // Defaults to 0, so a missing signature, missing hashed subpackets or a missing
            // KEY_FLAGS subpacket all read as no flags, and the search is not repeated.
            cachedUsage = 0;
            if (newestBindingSignature != null) {
                PGPSignatureSubpacketVector subpacketVector = newestBindingSignature.getHashedSubPackets();
                if (subpacketVector != null && subpacketVector.getSubpacket(SignatureSubpacketTags.KEY_FLAGS) != null) {
                    cachedUsage = subpacketVector.getKeyFlags();
                }
            }
        }
        return cachedUsage;
    }
}
