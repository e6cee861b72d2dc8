/*
 * Wraps a BouncyCastle public or secret key ring. Subclasses supply its keys, its user ids and
 * whether it is secret, and wrap picks the subclass from the ring's type. mergeWith joins two
 * rings that share a master key: it copies signatures and subkeys that are missing into one base
 * ring, skipping duplicates by comparing encoded bytes, and returns a new wrapper. isKeyValid
 * checks a subkey's binding and revocation signatures made by the master key.
 * verifyCertificateForUser checks a user id's self-certifications, and fillUserIdsAndGetMasterKey
 * uses it to build the list of accepted user ids.
 */
package com.meltarix.android.pgp.openpgp;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SignatureSubpacket;
import org.bouncycastle.bcpg.SignatureSubpacketTags;
import org.bouncycastle.bcpg.sig.Exportable;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyRing;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUserAttributeSubpacketVector;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;

import timber.log.Timber;

public abstract class PGPKeyRingWrapper
{
    /**
     * When one of these algorithms is used for a subkey, isKeyValid treats the subkey as able to
     * sign and therefore requires an embedded primary key binding signature, unless key flags say
     * otherwise.
     */
    private static final List<Integer> ALGORITHMS_FOR_SIGNING =
            Arrays.asList(PublicKeyAlgorithmTags.RSA_GENERAL, PublicKeyAlgorithmTags.RSA_SIGN, PublicKeyAlgorithmTags.DSA,
                    PublicKeyAlgorithmTags.ELGAMAL_GENERAL, PublicKeyAlgorithmTags.ECDSA);
    /**
     * Never reassigned; mergeWith builds a new ring and returns it in a new wrapper.
     */
    private final PGPKeyRing rawKeyRing;

    protected PGPKeyRingWrapper(PGPKeyRing keyRing)
    {
        this.rawKeyRing = keyRing;
    }

    public void encode(OutputStream output) throws IOException
    {
        rawKeyRing.encode(output);
    }

    /**
     * Linear scan over getKeys(); returns null when no key has the id.
     */
    public PGPKeyWrapper getKeyWrapperById(long keyId)
    {
        for (PGPKeyWrapper keys : getKeys())
        {
            if (keys.getKeyId() == keyId)
            {
                return keys;
            }
        }

        return null;
    }

    /**
     * Returns the first key marked as master. Callers that cannot be sure a master key exists
     * should check hasMasterKey first, because this throws instead of returning null.
     */
    public PGPKeyWrapper getMasterKey()
    {
        for (PGPKeyWrapper keys : getKeys())
        {
            if (keys.isMasterKey())
            {
                return keys;
            }
        }

        throw new IllegalStateException("No master key found in key ring. This should never happened");
    }

    boolean hasMasterKey()
    {
        for (PGPKeyWrapper keys : getKeys())
        {
            if (keys.isMasterKey())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * The ring counts as private if at least one of its keys reports the type "private"; an empty
     * key list yields "public".
     */
    public String getType()
    {
        for (PGPKeyWrapper keys : getKeys())
        {
            if ("private".equals(keys.getType()))
            {
                return "private";
            }
        }

        return "public";
    }

    /**
     * Returns this unchanged when the argument is null, when the two master keys differ in id or
     * fingerprint, or when encoding a signature fails. Otherwise it returns a new wrapper around
     * the merged ring.
     */
    public PGPKeyRingWrapper mergeWith(PGPKeyRingWrapper newKeyRingWrapper)
    {
        if (newKeyRingWrapper == null)
        {
            return this;
        }

        // getMasterKey throws IllegalStateException if either ring has no master key, so both
        // rings must have one before merging.
        if (getMasterKey().getKeyId() != newKeyRingWrapper.getMasterKey().getKeyId()
                || !getMasterKey().getFingerprintEncoded().equals(newKeyRingWrapper.getMasterKey().getFingerprintEncoded()))
        {
            return this;
        }

        try
        {
            // The base is this ring when it is secret and the other ring otherwise, even when the
            // other ring is also public. newRing is whichever ring is not the base.
            PGPKeyRing bestRing = isSecret() ? rawKeyRing : newKeyRingWrapper.rawKeyRing;
            PGPKeyRing newRing = bestRing == rawKeyRing ? newKeyRingWrapper.rawKeyRing : rawKeyRing;
            long masterKeyId = getMasterKey().getKeyId();
            // Every signature already in the base ring is recorded by its encoded bytes, so an
            // identical signature in the other ring is never added a second time.
            Set<byte[]> existingCertificates = collectExistingCertificates(bestRing);

            for (Iterator<PGPPublicKey> keys = newRing.getPublicKeys(); keys.hasNext(); )
            {
                PGPPublicKey newKey = keys.next();
                PGPPublicKey bestKey = bestRing.getPublicKey(newKey.getKeyID());
                if (bestKey != null)
                {
                    // addCertification builds a new key object, so comparing references tells
                    // whether anything was added and whether the ring must be rebuilt.
                    PGPPublicKey mergedKey = mergeKeyCertificates(bestKey, newKey, existingCertificates, masterKeyId);
                    if (newKey.isMasterKey())
                    {
                        // Certifications on user ids and user attributes are merged only for the
                        // master key; subkeys get only their signatures that are not tied to a
                        // user id.
                        mergedKey = mergeUserCertificates(mergedKey, newKey, existingCertificates, masterKeyId);
                        mergedKey = mergeAttributeCerts(mergedKey, newKey, existingCertificates, masterKeyId);
                        if (mergedKey != bestKey)
                        {
                            bestRing = replacePublicKey(bestRing, mergedKey);
                        }
                    } else if (mergedKey != bestKey)
                    {
                        bestRing = replacePublicKey(bestRing, mergedKey);
                    }
                } else if (isSecret() && newKeyRingWrapper.isSecret())
                {
                    PGPSecretKey secretKey = ((PGPSecretKeyRing) newRing).getSecretKey(newKey.getKeyID());
                    bestRing = PGPSecretKeyRing.insertSecretKey((PGPSecretKeyRing) bestRing, secretKey);
                } else
                {
                    bestRing = replacePublicKey(bestRing, newKey);
                }
            }

            // wrap picks the secret or public subclass from the type of the merged ring.
            return wrap(bestRing);
        } catch (IOException e)
        {
            Timber.w(e, "couldn't merge keys, return original one");
            return this;
        }
    }

    /**
     * Adds to bestKey each signature that sits on newKey directly and not under a user id, as long
     * as shouldApplyCertificate accepts it.
     */
    private PGPPublicKey mergeKeyCertificates(PGPPublicKey bestKey, PGPPublicKey newKey,
                                              Set<byte[]> existingCertificates, long masterKeyId) throws IOException
    {
        Iterator<PGPSignature> signatures = getKeySignatures(newKey);

        while (signatures.hasNext())
        {
            PGPSignature signature = signatures.next();

            if (shouldApplyCertificate(signature, existingCertificates, masterKeyId))
            {
                bestKey = PGPPublicKey.addCertification(bestKey, signature);
            }
        }

        return bestKey;
    }

    private PGPPublicKey mergeUserCertificates(PGPPublicKey bestKey, PGPPublicKey newKey,
                                               Set<byte[]> existingCertificates, long masterKeyId) throws IOException
    {
        // Iterates raw user id bytes, so ids that are not valid UTF-8 are still matched. A user id
        // with no signature iterator is skipped.
        for (Iterator<byte[]> it = newKey.getRawUserIDs(); it.hasNext(); )
        {
            byte[] id = it.next();

            Iterator<PGPSignature> signaturesIt = newKey.getSignaturesForID(id);
            if (signaturesIt == null)
            {
                continue;
            }
            for (; signaturesIt.hasNext(); )
            {
                PGPSignature signature = signaturesIt.next();

                if (shouldApplyCertificate(signature, existingCertificates, masterKeyId))
                {
                    bestKey = PGPPublicKey.addCertification(bestKey, id, signature);
                }
            }
        }

        return bestKey;
    }

    private PGPPublicKey mergeAttributeCerts(PGPPublicKey bestKey, PGPPublicKey newKey,
                                             Set<byte[]> existingCertificates, long masterKeyId) throws IOException
    {
        // Works like mergeUserCertificates but over user attribute packets, attaching each
        // accepted signature to the same attribute on bestKey.
        for (Iterator<PGPUserAttributeSubpacketVector> it = newKey.getUserAttributes(); it.hasNext(); )
        {
            PGPUserAttributeSubpacketVector id = it.next();
            Iterator<PGPSignature> sigs = newKey.getSignaturesForUserAttribute(id);
            if (sigs == null)
            {
                continue;
            }
            for (; sigs.hasNext(); )
            {
                PGPSignature sig = sigs.next();
                if (shouldApplyCertificate(sig, existingCertificates, masterKeyId))
                {
                    bestKey = PGPPublicKey.addCertification(bestKey, id, sig);
                }
            }
        }

        return bestKey;
    }

    /**
     * When this wrapper is secret, only signatures issued by the master key id are accepted and
     * third-party certifications are dropped. Each accepted signature is added to the shared set,
     * so a copy met later in the same merge is rejected; a rejected signature is not recorded.
     */
    private boolean shouldApplyCertificate(PGPSignature signature, Set<byte[]> existingCertificates,
                                           long masterKeyId) throws IOException
    {
        if (signature.getKeyID() != masterKeyId && isSecret())
        {
            return false;
        }

        // The set is built on a content comparator, so byte arrays match by value; a plain HashSet
        // would compare array identity, and every lookup would miss.
        byte[] rawBytes = signature.getEncoded();
        if (existingCertificates.contains(rawBytes))
        {
            return false;
        }

        existingCertificates.add(rawBytes);

        return true;
    }

    private Set<byte[]> collectExistingCertificates(PGPKeyRing ring) throws IOException
    {
        Set<byte[]> signatures = createCertificatesSet();

        // getSignatures returns every signature on the key, including those bound to user ids, so
        // the set covers the whole ring.
        for (Iterator it = ring.getPublicKeys(); it.hasNext(); )
        {
            PGPPublicKey pk = (PGPPublicKey) it.next();

            for (Iterator it2 = pk.getSignatures(); it2.hasNext(); )
            {
                signatures.add(((PGPSignature) it2.next()).getEncoded());
            }
        }

        return signatures;
    }

    /**
     * Orders byte arrays by length first, then by the first differing byte read as unsigned. For
     * example, {0x01} sorts before {0x01, 0x00}, and (byte) 0x80 gives 128 - 127 = 1 against 0x7F,
     * so it sorts after. The subtractions cannot overflow because lengths are non-negative and
     * bytes lie between 0 and 255.
     */
    private Set<byte[]> createCertificatesSet()
    {
        return new TreeSet<>((bs, bs1) -> {
            if (bs.length != bs1.length)
            {
                return bs.length - bs1.length;
            } else
            {
                for (int i = 0; i < bs.length; i++)
                {
                    if (bs[i] != bs1[i])
                    {
                        return (bs[i] & 0xff) - (bs1[i] & 0xff);
                    }
                }

                return 0;
            }
        });
    }

    /**
     * Returns the key's signatures minus those found under any user id, which leaves the
     * signatures made directly on the key, such as subkey bindings and key revocations.
     */
    private Iterator<PGPSignature> getKeySignatures(PGPPublicKey key) throws IOException
    {
        List<PGPSignature> sigList = new ArrayList<PGPSignature>();
        Set<byte[]> encodedSet = createCertificatesSet();

        for (Iterator<byte[]> it = key.getRawUserIDs(); it.hasNext(); )
        {
            byte[] uid = it.next();
            for (Iterator<PGPSignature> sIt = key.getSignaturesForID(uid); sIt.hasNext(); )
            {
                encodedSet.add(sIt.next().getEncoded());
            }
        }

        for (Iterator it = key.getSignatures(); it.hasNext(); )
        {
            PGPSignature signature = (PGPSignature) it.next();
            byte[] encoded = signature.getEncoded();

            if (!encodedSet.contains(encoded))
            {
                sigList.add(signature);
            }
        }

        return sigList.iterator();
    }

    /**
     * For a public ring, insertPublicKey adds the key or replaces the one with the same id. For a
     * secret ring, only the public part of an existing secret key is swapped; if no secret key has
     * that id, the ring comes back unchanged.
     */
    private static PGPKeyRing replacePublicKey(PGPKeyRing ring, PGPPublicKey newKey)
    {
        if (ring instanceof PGPPublicKeyRing)
        {
            ring = PGPPublicKeyRing.insertPublicKey((PGPPublicKeyRing) ring, newKey);
        } else
        {
            PGPSecretKey secretKey = ((PGPSecretKeyRing) ring).getSecretKey(newKey.getKeyID());
            if (secretKey == null)
            {
                return ring;
            }
            secretKey = PGPSecretKey.replacePublicKey(secretKey, newKey);
            ring = PGPSecretKeyRing.insertSecretKey((PGPSecretKeyRing) ring, secretKey);
        }

        return ring;
    }

    public abstract List<String> getUserIds();

    public abstract boolean isSecret();

    public abstract List<PGPKeyWrapper> getKeys();

    /**
     * Secret rings are tested first. Any other ring type throws UnsupportedOperationException, and
     * a null argument throws NullPointerException at getClass.
     */
    public static PGPKeyRingWrapper wrap(PGPKeyRing keyRing)
    {
        if (keyRing instanceof PGPSecretKeyRing)
        {
            return new PGPSecretKeyRingWrapper((PGPSecretKeyRing) keyRing);
        } else if (keyRing instanceof PGPPublicKeyRing)
        {
            return new PGPPublicKeyRingWrapper((PGPPublicKeyRing) keyRing);
        }

        throw new UnsupportedOperationException("Couldn't wrap key of type " + keyRing.getClass().getName());
    }

    /**
     * Keys with a version below 4 are rejected, and master keys are accepted without any signature
     * check. A subkey is valid only if it has a binding signature from masterKey that passes every
     * check and no revocation that still stands after the dates are compared.
     */
    @SuppressWarnings("unchecked")
    boolean isKeyValid(PGPPublicKey key, PGPKeyWrapper masterKey)
    {
        int version = key.getVersion();
        if (version < 4)
        {
            return false;
        }

        if (key.isMasterKey())
        {
            return true;
        }

        // The cutoff is the current time plus one day in UTC, so signatures dated up to a day
        // ahead, for example from a fast clock, are still considered.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Date endOfTomorrow = tomorrow.getTime();
        Iterator<PGPSignature> signaturesIterator = key.getSignatures();
        PGPSignature bindingSignature = null;
        PGPSignature revocationSignature = null;

        Date keyCreationDate = key.getCreationTime();

        while (signaturesIterator.hasNext())
        {
            PGPSignature signature = signaturesIterator.next();
            int signatureType = signature.getSignatureType();

            // Comparing the issuer id only preselects signatures; the cryptographic check happens
            // later.
            if (signature.getKeyID() != masterKey.getKeyId())
            {
                continue;
            }

            if (signatureType != PGPSignature.SUBKEY_BINDING && signatureType != PGPSignature.SUBKEY_REVOCATION)
            {
                continue;
            }

            if (signature.getCreationTime().after(endOfTomorrow))
            {
                continue;
            }

            // A signature dated before the subkey was created cannot belong to it and is ignored.
            if (signature.getCreationTime().before(keyCreationDate))
            {
                continue;
            }

            // A signature counts as exportable unless a hashed Exportable subpacket says it is
            // not; non-exportable signatures are skipped.
            if (signature.getHashedSubPackets() != null && signature.getHashedSubPackets().hasSubpacket(SignatureSubpacketTags.EXPORTABLE))
            {
                SignatureSubpacket subpacket = signature.getHashedSubPackets().getSubpacket(SignatureSubpacketTags.EXPORTABLE);
                if (!((Exportable) subpacket).isExportable())
                {
                    continue;
                }
            }

            if (signatureType == PGPSignature.SUBKEY_BINDING)
            {
                try
                {
                    // The binding is verified with the master public key over the master key and
                    // subkey pair; a failure or a PGPException drops only this signature.
                    signature.init(new JcaPGPContentVerifierBuilderProvider().setProvider(BouncyCastleProvider.PROVIDER_NAME),
                            masterKey.getPublicKey());
                    if (!signature.verifyCertification(masterKey.getPublicKey(), key))
                    {
                        continue;
                    }
                } catch (PGPException e)
                {
                    Timber.w(e, "error during subkey binding: bad certificate");
                    continue;
                }

                // signing subkeys need an embedded primary key binding signature, unless key flags deny signing
                boolean isSigningKey = ALGORITHMS_FOR_SIGNING.contains(key.getAlgorithm());
                if (isSigningKey && signature.getHashedSubPackets() != null
                        && signature.getHashedSubPackets().hasSubpacket(SignatureSubpacketTags.KEY_FLAGS))
                {
                    isSigningKey = (((KeyFlags) signature.getHashedSubPackets().getSubpacket(SignatureSubpacketTags.KEY_FLAGS))
                            .getFlags() & KeyFlags.SIGN_DATA) == KeyFlags.SIGN_DATA;
                }

                if (isSigningKey)
                {
                    boolean validSignature = false;
                    try
                    {
                        if (signature.getUnhashedSubPackets() != null)
                        {
                            PGPSignatureList embeddedSignatures = signature.getUnhashedSubPackets()
                                    .getEmbeddedSignatures();
                            // Each embedded PRIMARY_KEY_BINDING signature is initialised with the
                            // subkey itself and verified over the master key and subkey pair. A
                            // failed check stops the scan, and validSignature keeps whatever value
                            // earlier entries set.
                            for (int i = 0; i < embeddedSignatures.size(); i++)
                            {
                                PGPSignature embeddedSignature = embeddedSignatures.get(i);
                                if (embeddedSignature.getSignatureType() == PGPSignature.PRIMARYKEY_BINDING)
                                {
                                    embeddedSignature.init(
                                            new JcaPGPContentVerifierBuilderProvider().setProvider(BouncyCastleProvider.PROVIDER_NAME),
                                            key);

                                    if (embeddedSignature.verifyCertification(masterKey.getPublicKey(), key))
                                    {
                                        validSignature = true;
                                    } else
                                    {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e)
                    {
                        Timber.w(e, "unable to check embedded signature");
                        continue;
                    }

                    if (!validSignature)
                    {
                        continue;
                    }
                }

                // Only the newest binding is kept. A newer binding clears an older revocation: a
                // binding at T2 after a revocation at T1 leaves the key valid.
                if (bindingSignature != null && signature.getCreationTime().before(bindingSignature.getCreationTime()))
                {
                    continue;
                }

                if (revocationSignature != null && signature.getCreationTime().after(revocationSignature.getCreationTime()))
                {
                    revocationSignature = null;
                }

                bindingSignature = signature;
            } else
            {
                try
                {
                    signature.init(new JcaPGPContentVerifierBuilderProvider().setProvider(BouncyCastleProvider.PROVIDER_NAME),
                            masterKey.getPublicKey());
                    if (!signature.verifyCertification(masterKey.getPublicKey(), key))
                    {
                        continue;
                    }
                } catch (PGPException e)
                {
                    Timber.w(e, "unable to initialize signature");
                    continue;
                }

                // A revocation older than the kept binding is ignored. Together with the clearing
                // rule for bindings, this gives the same outcome in any iteration order, and a
                // revocation with the same timestamp as the binding wins.
                if (bindingSignature != null && bindingSignature.getCreationTime().after(signature.getCreationTime()))
                {
                    continue;
                }

                revocationSignature = signature;
            }
        }

        // Valid only when a binding was found and no revocation survived the date comparisons.
        return bindingSignature != null && revocationSignature == null;
    }

    public boolean isValid()
    {
        // All three checks must hold: the ring has keys, one of them is a master key, and the user
        // id list is not empty.
        return !getKeys().isEmpty() && hasMasterKey() && !getUserIds().isEmpty();
    }

    /**
     * Clears and refills the caller's list with the user ids of the first master key that have a
     * valid self-certification, then returns that key wrapped. The list is left untouched when no
     * master key exists, in which case it throws.
     */
    PGPPublicKeyWrapper fillUserIdsAndGetMasterKey(PGPKeyRing keyRing, List<String> userIdList)
    {
        for (Iterator<PGPPublicKey> keys = keyRing.getPublicKeys(); keys.hasNext(); )
        {
            PGPPublicKey key = keys.next();
            if (key.isMasterKey())
            {
                userIdList.clear();

                for (Iterator<String> ids = key.getUserIDs(); ids.hasNext(); )
                {
                    String id = ids.next();
                    if (verifyCertificateForUser(id, key))
                    {
                        userIdList.add(id);
                    }
                }

                return PGPPublicKeyWrapper.wrapPGPMasterKey(key);
            }
        }

        throw new IllegalStateException("No master key found in key ring. This should never happened");
    }

    /**
     * Only self-certifications, those whose issuer id equals the key's own id, are counted. The
     * newest certification is kept, and the id is rejected if a revocation exists that is not
     * older than it.
     */
    @SuppressWarnings("unchecked")
    private boolean verifyCertificateForUser(String userId, PGPPublicKey publicKey)
    {
        PGPSignature trustSignature = null;
        PGPSignature untrustSignature = null;

        // A null iterator means the id has no signatures, and the method then returns false.
        Iterator<PGPSignature> iterator = publicKey.getSignaturesForID(userId);

        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Date endOfTomorrow = tomorrow.getTime();
        long keyId = publicKey.getKeyID();
        if (iterator != null)
        {
            while (iterator.hasNext())
            {
                PGPSignature signature = iterator.next();
                long signerKeyId = signature.getKeyID();
                int signatureType = signature.getSignatureType();

                if (signatureType != PGPSignature.DEFAULT_CERTIFICATION &&
                        signatureType != PGPSignature.CASUAL_CERTIFICATION &&
                        signatureType != PGPSignature.NO_CERTIFICATION &&
                        signatureType != PGPSignature.POSITIVE_CERTIFICATION &&
                        signatureType != PGPSignature.CERTIFICATION_REVOCATION)
                {

                    continue;
                }

                if (signature.getCreationTime().after(endOfTomorrow))
                {
                    continue;
                }

                if (signature.getHashedSubPackets() != null && signature.getHashedSubPackets().hasSubpacket(SignatureSubpacketTags.EXPORTABLE))
                {
                    SignatureSubpacket subpacket = signature.getHashedSubPackets().getSubpacket(SignatureSubpacketTags.EXPORTABLE);
                    if (!((Exportable) subpacket).isExportable())
                    {
                        continue;
                    }
                }

                // Third-party certifications are skipped here, so only the key owner's own
                // signatures decide acceptance.
                if (signerKeyId != keyId)
                {
                    continue;
                }

                try
                {
                    signature.init(new JcaPGPContentVerifierBuilderProvider().setProvider(BouncyCastleProvider.PROVIDER_NAME), publicKey);
                    if (!signature.verifyCertification(userId, publicKey))
                    {
                        continue;
                    }
                } catch (PGPException e)
                {
                    Timber.w(e, "unable to verify user signature");
                    continue;
                }

                switch (signatureType)
                {
                    case PGPSignature.DEFAULT_CERTIFICATION:
                    case PGPSignature.CASUAL_CERTIFICATION:
                    case PGPSignature.NO_CERTIFICATION:
                    case PGPSignature.POSITIVE_CERTIFICATION:
                        // Keeps the newest certification and drops a stored revocation that is
                        // strictly older than it. With equal timestamps the revocation stays, so a
                        // certification and a revocation both at time T leave the id rejected.
                        if (trustSignature == null || trustSignature.getCreationTime().before(signature.getCreationTime()))
                        {
                            trustSignature = signature;
                        }
                        if (untrustSignature != null)
                        {
                            if (untrustSignature.getCreationTime().before(trustSignature.getCreationTime()))
                            {
                                untrustSignature = null;
                            }
                        }
                        break;
                    case PGPSignature.CERTIFICATION_REVOCATION:
                        // A revocation is ignored if the kept certification is newer, or if the
                        // stored revocation is at least as new; otherwise it replaces the stored
                        // one, so the newest revocation is kept.
                        if ((trustSignature != null && trustSignature.getCreationTime().after(signature.getCreationTime())) ||
                                untrustSignature != null && !untrustSignature.getCreationTime().before(signature.getCreationTime()))
                        {
                            continue;
                        }
                        untrustSignature = signature;
                        break;
                }
            }
        }

        // True only when at least one self-certification passed and no later or same-time
        // revocation remains.
        return trustSignature != null && untrustSignature == null;
    }
}
