/*
 * Decrypts public-key-encrypted OpenPGP messages and checks an optional one-pass signature. It
 * also unwraps a password-encrypted setup message that carries a secret key ring and its password.
 * decrypt reads the encrypted data list and opens the plaintext with the first recipient packet
 * that KeyManager can unlock. It then unwraps compression, picks a usable signing key and buffers
 * the literal data while feeding it to the signature. Only after that does it check the signature
 * and the packet integrity. Between stages it polls the shared CancelledInterface and returns a
 * failed result with code 11 once cancellation is seen.
 */
package com.meltarix.android.pgp.controller.crypto.decrypt;

import android.content.Context;

import com.meltarix.android.pgp.controller.crypto.CancelledInterface;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.model.CryptoResult;
import com.meltarix.android.pgp.model.DecryptStreamResult;
import com.meltarix.android.pgp.model.PrivateKeyRecoveryResult;
import com.meltarix.android.pgp.openpgp.PGPKeyWrapper;
import com.meltarix.portal.android.lib.util.Io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPBEEncryptedData;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.PGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePBEDataDecryptorFactoryBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyDataDecryptorFactoryBuilder;

import timber.log.Timber;

/**
 * Holds no state besides the cancel hook and the debug flag, so calls on one instance share only
 * those two.
 */
public class Decryptor {

    /** Prefix of the password line inside the recovered private key message. */
    private static final String PRIVATE_KEY_PWD_INDICATOR = "Pwd: ";

    /** The cancel interface. */
    private final CancelledInterface cancelInterface;

    /**
     * When set through setDebug, a non-public-key recipient packet makes decrypt throw instead of
     * being logged and skipped.
     */
    private boolean isDebug = false;

    /**
     * Instantiates a new decryptor.
     *
     * @param cancelInterface CancelledInterface
     */
    public Decryptor(final CancelledInterface cancelInterface) {
        // A null interface is allowed; isCancelled then always reports false.
        this.cancelInterface = cancelInterface;
    }

    /**
     * Decrypt encrypted inputStream and return result based on {@link DecryptStreamResult}.
     *
     * @param context
     *            an Android context
     * @param encryptedStream
     *            InputStream
     * @param keyManger
     *            KeyManager
     * @param password
     *            char[]
     * @param provider
     *            provider
     * @param personalSignatureEmail
     *            email
     * @return DecryptStreamResult
     * @throws IOException             Signals that an I/O exception has occurred.
     * @throws PrettyGoodException             the pretty good exception
     */
    public DecryptStreamResult decrypt(final Context context, InputStream encryptedStream, final KeyManager keyManger,
                                       char[] password, String provider, String personalSignatureEmail) throws IOException,
            PrettyGoodException {

        // Checked before any stream is read, so nothing is consumed on this path.
        if (encryptedStream == null || context == null) {
            return DecryptStreamResult.createFailedResult(5);
        }

        Timber.d("decrypt started");

        // Accepts armored or binary input; an IOException while parsing propagates to the caller
        // rather than becoming a result code.
        PGPEncryptedDataList encryptedDataList = getEncryptedDataList(encryptedStream);

        // Covers input whose first two packets are both something other than an encrypted data
        // list.
        if (encryptedDataList == null) {
            return DecryptStreamResult.createFailedResult(3);
        }

        final Iterator<PGPEncryptedData> encryptedDataIt = encryptedDataList.getEncryptedDataObjects();
        // Kept outside the loop because the integrity check and the success result need the packet
        // that actually opened the plaintext.
        PGPPublicKeyEncryptedData encryptedData = null;
        PGPPrivateKey privateKey = null;
        InputStream clearTextStream = null;

        Timber.d("find private key");

        // Tries recipient packets in order and stops at the first whose private key yields a
        // decrypting stream.
        while (encryptedDataIt.hasNext()) {

            if (isCancelled()) {
                return DecryptStreamResult.createFailedResult(11);
            }

            final PGPEncryptedData encData = encryptedDataIt.next();

            if (encData instanceof PGPPublicKeyEncryptedData) {
                encryptedData = (PGPPublicKeyEncryptedData) encData;

                // Any public-key packet without integrity protection aborts the whole decryption
                // at once, even if a later packet could be opened.
                if (!encryptedData.isIntegrityProtected()) {
                    return DecryptStreamResult.createFailedResult(13);
                }

                // The password unlocks the stored private key matching this packet's key id; a
                // null result moves on to the next packet.
                privateKey = keyManger.getPrivateKey(context, encryptedData.getKeyID(), password);
                if (privateKey != null) {
                    clearTextStream = getAsymmetricEncryptionStream(encryptedData, privateKey, provider);
                    if (clearTextStream != null) {
                        break;
                    }
                }
            } else {
                // Password-based packets in a normal message are skipped here.
                Timber.w("Symmetric decryption is not supported!");

                if (isDebug) {
                    throw new UnsupportedOperationException(
                            "Symmetric decryption is not supported! (Code removed, see ANDROID-3816 ");
                }

            }
        }

        if (isCancelled()) {
            return DecryptStreamResult.createFailedResult(11);
        }

        // privateKey holds the outcome of the last lookup made in the loop. This check therefore
        // distinguishes "no usable key" (9) from "key found but the stream would not open" (4).
        if (privateKey == null) {
            return DecryptStreamResult.createFailedResult(9);
        }

        if (clearTextStream == null) {
            return DecryptStreamResult.createFailedResult(4);
        }

        // A second factory is needed because the decrypted bytes form their own packet sequence.
        PGPObjectFactory factory = new PGPObjectFactory(clearTextStream, new JcaKeyFingerprintCalculator());

        Object dataObject = factory.nextObject();
        // Only one layer of compression is unwrapped; the next object is read from the inner
        // factory.
        if (dataObject instanceof PGPCompressedData) {
            Timber.d("uncompress data");
            try {
                if (isCancelled()) {
                    return DecryptStreamResult.createFailedResult(11);
                }

                factory = getUncompressedData(dataObject);

            } catch (final PGPException e) {
                // Decompression failure is raised as an exception, unlike the other failures,
                // which return result codes.
                throw new PrettyGoodException("unable uncompress data", e);
            }
            dataObject = factory.nextObject();
        }

        PGPOnePassSignature sign = null;
        PGPOnePassSignatureList signList = null;
        // Stays -1 when no signature is chosen. When a key is accepted, it is the index shared by
        // the one-pass list and the trailing signature list.
        int signatureIndex = -1;
        // 0 remains the signature result when the message carries no one-pass signature list.
        int signResult = 0;

        if (dataObject instanceof PGPOnePassSignatureList) {
            Timber.d("signature found");

            if (isCancelled()) {
                return DecryptStreamResult.createFailedResult(11);
            }

            signList = (PGPOnePassSignatureList) dataObject;
            // -1 means no candidate has been judged yet. If every key lookup returns null, the
            // loop only hits continue and the value stays -1, which becomes 3 below.
            signResult = -1;
            PGPKeyWrapper pgpKey = null;

            // take the first signature whose key is usable; remember why the others were rejected
            for (int i = 0; i < signList.size(); i++) {
                try {
                    final long keyId = signList.get(i).getKeyID();
                    pgpKey = keyManger.getPublicKey(context, keyId);

                    if (pgpKey == null) {
                        continue;
                    }

                    // Rejections are checked in a fixed order: not a signing key, then revoked,
                    // then expired, then not matching personalSignatureEmail. The last rejected
                    // signature's reason is what remains.
                    if (!pgpKey.isSigningKey()) {
                        signResult = 8;
                    } else if (pgpKey.isRevoked()) {
                        signResult = 5;
                    } else if (pgpKey.isExpired()) {
                        signResult = 6;
                    } else if (keyManger.isKeyExistWithEmail(context, keyId, personalSignatureEmail)) {
                        signatureIndex = i;
                        break;
                    } else {
                        signResult = 7;
                    }
                    // Cleared so a rejected key cannot be used for verification after the loop.
                    pgpKey = null;

                } catch (final Exception e) {
                    Timber.e(e, "key not found, trying next signature...");
                    // A lookup failure records 400 and the loop continues with the next signature.
                    signResult = 400;
                }
            }

            // When the loop stopped at an accepted key, pgpKey is still set and signatureIndex
            // points to that key's entry in the list.
            if (pgpKey != null) {
                JcaPGPContentVerifierBuilderProvider verifierBuilderProvider =
                        new JcaPGPContentVerifierBuilderProvider()
                                .setProvider(provider);
                sign = signList.get(signatureIndex);

                try {
                    if (isCancelled()) {
                        return DecryptStreamResult.createFailedResult(11);
                    }
                    sign.init(verifierBuilderProvider, pgpKey.getPublicKey());
                } catch (final PGPException e) {
                    Timber.e(e, "fail to init signature");
                    signResult = 400;
                    // With sign null, the literal data is later read without verification and 400
                    // is kept as the signature result.
                    sign = null;
                }
            } else if (signList.isEmpty()) { // no signature in the list
                signResult = 0;
                sign = null;
            } else if (signResult == -1) {
                signResult = 3;
                sign = null;
            }

            // Moves past the one-pass list so the loop below starts at the literal data.
            dataObject = factory.nextObject();
        }

        // Packets that are not literal data are skipped. The method returns on the first literal
        // packet, so any later ones are ignored.
        while (dataObject != null) {
            if (isCancelled()) {
                return DecryptStreamResult.createFailedResult(11);
            }
            if (dataObject instanceof PGPLiteralData) {
                InputStream literalData = getLiteralData(dataObject);

                if (sign != null) {
                    Timber.d("verify signature");
                    ByteArrayOutputStream outputStream = null;
                    try {
                        // available() is used only as a buffer-size hint. Example: a value of 0 or
                        // 1 becomes a 32767-byte buffer, while 5000 gives a 5000-byte buffer.
                        int estimatedMessageSize = literalData.available();
                        if (estimatedMessageSize <= 1) {
                            estimatedMessageSize = Short.MAX_VALUE; // 32k buffer
                        }

                        byte[] buff = new byte[estimatedMessageSize];
                        int read;

                        outputStream = new ByteArrayOutputStream();

                        // Each chunk goes both to the in-memory copy and to the signature, so the
                        // content is read only once. A read of 0 or -1, or a cancellation, ends
                        // the loop.
                        while ((read = literalData.read(buff)) > 0 && !isCancelled()) {
                            outputStream.write(buff, 0, read);
                            sign.update(buff, 0, read);
                        }

                        if (isCancelled()) {
                            return DecryptStreamResult.createFailedResult(11);
                        }

                        // The signature list follows the literal data in a one-pass signed
                        // message, so it can only be read after the content is fully consumed.
                        dataObject = factory.nextObject();


                        if (dataObject instanceof PGPSignatureList) {
                            // The entry is taken at the same index as the accepted one-pass
                            // signature, so both refer to the same signer.
                            PGPSignature pgpSignature = ((PGPSignatureList) dataObject).get(signatureIndex);

                            if (isCancelled()) {
                                return DecryptStreamResult.createFailedResult(11);
                            }

                            // 1 means the signature matched and 2 means it did not. If no
                            // signature list follows, the value chosen before the loop stays.
                            if (sign.verify(pgpSignature)) {
                                signResult = 1;
                            } else {
                                signResult = 2;
                            }
                        }
                    } catch (final Exception e) {
                        Timber.e(e, "fail to init signature");
                        signResult = 400;
                    } finally {
                        // the consumed literal stream is replaced by the buffered copy
                        if (outputStream != null) {
                            Io.closeQuietly(literalData);
                            // The original literal stream is already drained, so the caller
                            // receives a fresh stream over the buffered bytes.
                            literalData = new ByteArrayInputStream(outputStream.toByteArray());
                            Io.closeQuietly(outputStream);
                        }
                    }
                } else {
                    // Unsigned content is buffered the same way, so the caller always gets an
                    // in-memory stream.
                    final byte[] content = IOUtils.toByteArray(literalData);
                    Io.closeQuietly(literalData);
                    literalData = new ByteArrayInputStream(content);
                }

                if (isCancelled()) {
                    return DecryptStreamResult.createFailedResult(11);
                }

                // The integrity check runs only after the literal content has been read to the
                // end, because the modification detection data follows the content.
                if (!isIntegrityVerified(encryptedData)) {
                    Io.closeQuietly(literalData);
                    return DecryptStreamResult.createFailedResult(13);
                }

                // The caller owns the returned stream. encryptedData is passed along with the
                // signature code worked out above.
                return DecryptStreamResult.createSuccessfulResult(literalData, encryptedData, signResult);

            }
            dataObject = factory.nextObject();
        }

        // Reached when the plaintext holds no literal data packet.
        return DecryptStreamResult.createFailedResult(2);
    }

    /**
     * To support destination signature verify.
     *
     * @param dataObject to retrieve data
     * @return InputStream
     */
    protected InputStream getLiteralData(final Object dataObject) {
        // Protected so a subclass can supply its own stream for the literal packet.
        return ((PGPLiteralData) dataObject).getInputStream();
    }

    /**
     * To support destination signature verify.
     *
     * @param dataObject to retrieve data
     * @return PGPObjectFactory
     * @throws PGPException the PGP exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    protected PGPObjectFactory getUncompressedData(final Object dataObject) throws PGPException, IOException {
        // The returned factory reads from the decompressed stream, which is nested inside the
        // decrypted stream it came from.
        final PGPCompressedData cData = (PGPCompressedData) dataObject;
        final InputStream compressedStream = cData.getDataStream();
        return new PGPObjectFactory(compressedStream, new JcaKeyFingerprintCalculator());
    }

    /**
     * To support destination signature verify.
     *
     * @param data       data
     * @param privateKey privateKey
     * @param provider   provider
     * @return InputStream
     */
    protected InputStream getAsymmetricEncryptionStream(final PGPPublicKeyEncryptedData data,
                                                        final PGPPrivateKey privateKey, final String provider) {
        // Returns null rather than throwing, so decrypt can try the next recipient packet.
        if (privateKey == null) {
            return null;
        }

        InputStream input = null;

        try {
            if (isCancelled()) {
                return null;
            }

            // Builds a session-key decryptor from the private key and the named JCA provider; a
            // PGPException is logged and yields null.
            input = data.getDataStream(new JcePublicKeyDataDecryptorFactoryBuilder()
                    .setProvider(provider)
                    .build(privateKey));
        } catch (final PGPException e) {
            Timber.e(e, "can not get input stream of a asymmetric encrypted data");
        }
        return input;
    }

    /**
     * To support destination cancel.
     *
     * @param data     data
     * @param password password
     * @param provider provider
     * @return InputStream
     */
    protected InputStream getSymmetricEncryptionStream(final PGPPBEEncryptedData data, final char[] password, String provider) {
        // Cancellation is signalled by a null stream, the same value returned when the password
        // fails.
        if (isCancelled()) {
            return null;
        }

        InputStream input = null;

        try {
            // Password-based decryption needs a digest calculator to derive the key from the
            // password.
            PGPDigestCalculatorProvider digestCalculatorProvider = new JcaPGPDigestCalculatorProviderBuilder()
                    .setProvider(provider)
                    .build();

            input = data.getDataStream(new JcePBEDataDecryptorFactoryBuilder(digestCalculatorProvider)
                    .setProvider(provider)
                    .build(password));
        } catch (final PGPException e) {
            Timber.e(e, "can not get input stream of a symmetric encrypted data");
        }

        return input;
    }

    /**
     * Reads the whole setup file, decrypts it with the first password packet that opens, and
     * collects a secret key ring and a password line into one recovery result. Stream failures map
     * to code 2 and PGP failures to code 3.
     */
    public CryptoResult decryptEncryptedPrivateKeyFromSetup(final File encryptedInputStream, final char[] password, String provider) {
        InputStream clearTextStream = null;
        InputStream inputStream = null;
        try {
            String encryptedContent;

            inputStream = new FileInputStream(encryptedInputStream);

            encryptedContent = IOUtils.toString(inputStream);

            // The file text is turned back into bytes so the shared list parser can handle armored
            // or binary content.
            PGPEncryptedDataList encryptedDataList = getEncryptedDataList(new ByteArrayInputStream(encryptedContent.getBytes()));
            if (encryptedDataList == null) {
                return DecryptStreamResult.createFailedResult(3);
            }
            final Iterator<PGPEncryptedData> encryptedDataIt = encryptedDataList.getEncryptedDataObjects();

            PGPPBEEncryptedData pbe = null;

            while (encryptedDataIt.hasNext()) {

                final Object encData = encryptedDataIt.next();
                // Only password-based packets are tried here; public-key packets are ignored.
                if (encData instanceof PGPPBEEncryptedData) {
                    pbe = (PGPPBEEncryptedData) encData;

                    // As in decrypt, one packet without integrity protection fails the whole
                    // recovery.
                    if (!pbe.isIntegrityProtected()) {
                        return new PrivateKeyRecoveryResult(null, 13);
                    }

                    clearTextStream = getSymmetricEncryptionStream(pbe, password, provider);
                    if (clearTextStream != null) {
                        break;
                    }
                }
            }

            if (clearTextStream == null) {
                return new PrivateKeyRecoveryResult(null, 4);
            }

            PGPObjectFactory factory = new PGPObjectFactory(clearTextStream, new JcaKeyFingerprintCalculator());

            Object dataObject = factory.nextObject();
            if (dataObject instanceof PGPCompressedData) {
                factory = getUncompressedData(dataObject);
                dataObject = factory.nextObject();
            }

            // Code 2 is the default when no secret key ring appears. If several rings or literal
            // packets appear, the last of each wins.
            PrivateKeyRecoveryResult recoveryResult = new PrivateKeyRecoveryResult(null, 2);

            while (dataObject != null) {

                if (dataObject instanceof PGPSecretKeyRing) {
                    recoveryResult.setSecretKeyRing((PGPSecretKeyRing) dataObject);
                    recoveryResult.setResultCode(1);
                } else if (dataObject instanceof PGPLiteralData) {
                    String pwdLine = IOUtils.toString(((PGPLiteralData) dataObject).getInputStream());
                    // The password is the text after the indicator, trimmed. Example: "Pwd: abc\n"
                    // gives index 0 + 5 and so "abc".
                    String pwd = pwdLine.substring(pwdLine.indexOf(PRIVATE_KEY_PWD_INDICATOR) + PRIVATE_KEY_PWD_INDICATOR.length()).trim();
                    recoveryResult.setPassword(pwd);
                }
                dataObject = factory.nextObject();
            }

            // pbe is the last password packet seen. Its integrity can only be checked once every
            // object has been read.
            if (!isIntegrityVerified(pbe)) {
                return new PrivateKeyRecoveryResult(null, 13);
            }

            return recoveryResult;
        } catch (final IOException e) {
            Timber.i(e, "Decryption failed");
            return new PrivateKeyRecoveryResult(null, 2);
        } catch (final PGPException e) {
            Timber.i(e, "Decryption failed");
            return new PrivateKeyRecoveryResult(null, 3);
        } finally {
            // Both streams are closed on every exit path, including the early returns.
            Io.closeQuietly(inputStream);
            Io.closeQuietly(clearTextStream);
        }
    }

    /**
     * The first object may be a marker or another leading packet, so one more object is read. The
     * second object is returned only when it is an encrypted data list; otherwise null is returned.
     */
    private PGPEncryptedDataList getEncryptedDataList(final InputStream inputStream) throws IOException {
        // Detects ASCII armor and strips it, or passes binary data through unchanged.
        final InputStream clearAsciiStream = PGPUtil.getDecoderStream(inputStream);

        final PGPObjectFactory factory = new PGPObjectFactory(clearAsciiStream, new JcaKeyFingerprintCalculator());
        final Object dataObject = factory.nextObject();

        if (dataObject instanceof PGPEncryptedDataList) {
            return (PGPEncryptedDataList) dataObject;
        }

        // Only two objects are examined; an encrypted list at any later position is not found.
        final Object nextObject = factory.nextObject();
        return nextObject instanceof PGPEncryptedDataList ? (PGPEncryptedDataList) nextObject : null;
    }

    private boolean isCancelled() {
        // Polled between stages instead of interrupting a running read, so cancellation takes
        // effect at the next check.
        return cancelInterface != null && cancelInterface.isCancelled();
    }

    private boolean isIntegrityVerified(final PGPEncryptedData data) {
        // A null packet counts as unverified, which turns the caller's result into failure code
        // 13.
        if (data == null) {
            return false;
        }
        try {
            // A failed check and an exception thrown during the check both give false, so callers
            // cannot tell them apart.
            return data.verify();
        } catch (final PGPException | IOException e) {
            Timber.e(e, "integrity check failed");
            return false;
        }
    }

    public void setDebug(boolean debug) {
        // Affects only how decrypt treats recipient packets that are not public-key packets.
        isDebug = debug;
    }
}
