/*
 * Turns a plaintext message file into an ASCII-armored OpenPGP message stored in a new temporary
 * file, optionally signed. encrypt first builds a SHA-512 signature generator from the decrypted
 * signing key when signing applies. enablePgpDataCompression then writes a ZIP-compressed temp
 * file holding an optional one-pass signature packet, a literal data packet of the input and the
 * trailing signature. encrypt streams that compressed file through an AES-256 encrypted data
 * generator, with one key-encryption method per recipient, into an in-memory armored buffer, which
 * is finally copied to a second temp file. Each outcome shown is returned as an EncryptUriResult
 * instead of being thrown.
 */
package com.meltarix.android.pgp.controller.crypto.encrypt;

import android.content.Context;
import android.net.Uri;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.model.EncryptUriResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.bouncycastle.openpgp.operator.PGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.PublicKeyKeyEncryptionMethodGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

import timber.log.Timber;

public class Encryptor {

	/**
	 * Buffer size for both copy loops: 512 * 1024 = 524288 bytes, so each read takes at most
	 * 524288 bytes and a 1 MiB file needs at least two reads.
	 */
	public static final int SIZE = 512 * 1024;
	/**
	 * Prefixes passed to File.createTempFile for the intermediate compressed file and the final
	 * armored output; the null suffix makes Java use ".tmp".
	 */
	public static final String PGP_COMPRESSING_FILE = "pgp_compress";
	public static final String PGP_ENCRYPTED_FILE = "pgp_encrypted";

    /**
     * Prepares <code>mimeMessage</code> file and generates an encrypted file <code>Uri</code> with a temporary file. The <code>recipientPublicKeys</code>
     * will be used to encrypt data.
     *
     * @param context
     *            The application context
     * @param mimeMessagePath
     *            A temporary file that contains the MimeMessage
     * @param recipientPublicKeys
     *            The public keys used to encrypt the file
     * @param shouldSign
     *            Should be used signing key or not.
     * @param withIntegrityPacket
     *            At the end of the message an encapsulated hash digest will be added to verify the integrity of the data
     * @param securityProvider
     *            Security provider to use for signing and encryption
     * @param signingSecretKey
     *            The signing private key
     * @param secretKeyPassword
     *            The signer private key password
     * @param keyManager
     *            Used to look up the signer's user id
     * @return The result holding the encrypted file URI
     */
    public EncryptUriResult encrypt(Context context, String mimeMessagePath, Collection<PGPPublicKey> recipientPublicKeys,
                                    boolean shouldSign, boolean withIntegrityPacket, String securityProvider, PGPSecretKey signingSecretKey, char[] secretKeyPassword, KeyManager keyManager ) {


        // Stays null when signing is skipped; enablePgpDataCompression checks for null to decide
        // whether to write any signature packets.
        PGPSignatureGenerator pgpSignatureGenerator = null;

        // Signing needs both shouldSign and a non-null password; with shouldSign true but a null
        // password the message is encrypted without a signature.
        if(shouldSign && secretKeyPassword != null) {
            // Captured once, before any data is hashed, and stored as the signature creation time
            // subpacket.
            final Date date = new Date();

            if(signingSecretKey == null) {
                return new EncryptUriResult(null, 9, 2);
            }
        	
			// The content signer uses the signing key's own public-key algorithm with SHA-512 as
			// digest, through the caller's named provider.
			PGPContentSignerBuilder pgpSignatureBuilder = new JcaPGPContentSignerBuilder(signingSecretKey.getPublicKey().getAlgorithm(), PGPUtil.SHA512).setProvider(securityProvider);		
			PGPPrivateKey key;

			try {
				// The password decrypts the secret key material; a wrong password surfaces as
				// PGPException from extractPrivateKey and is mapped to the code pair 8, 2 below.
				PBESecretKeyDecryptor pbeSecretKeyDecryptor = new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(secretKeyPassword);

				key = signingSecretKey.extractPrivateKey(pbeSecretKeyDecryptor);


			} catch (PGPException e) {
				Timber.e(e, "wrong private key password");
				return new EncryptUriResult(null, 8, 2);
			}

			try {

                // A null private key is reported with the same codes, 9 and 2, as a missing
                // signing key.
                if (key == null ){
                    return new EncryptUriResult(null, 9, 2);
                }

				// The signer user id is looked up by the private key's key id; both hashed
				// subpackets below are marked non-critical by their false flag.
				final String user = keyManager.getUserId(context, key.getKeyID());

                pgpSignatureGenerator = new PGPSignatureGenerator(pgpSignatureBuilder);
                // BINARY_DOCUMENT makes the signature cover the exact input bytes, matching the
                // BINARY literal packet written in enablePgpDataCompression.
                pgpSignatureGenerator.init(PGPSignature.BINARY_DOCUMENT, key);
                PGPSignatureSubpacketGenerator pgpSignatureSubpacketGenerator = new PGPSignatureSubpacketGenerator();
                pgpSignatureSubpacketGenerator.setSignerUserID(false, user);
                pgpSignatureSubpacketGenerator.setSignatureCreationTime(false, date);
                pgpSignatureGenerator.setHashedSubpackets(pgpSignatureSubpacketGenerator.generate());
			} catch (PGPException e) {
				Timber.e(e, "signature generator error");
                return new EncryptUriResult(null, 2, 2);
			}
		}

		try {
            // Signing and compression finish before encryption starts, so the signature generator
            // has seen every plaintext byte by the time the compressed file is encrypted.
            File compressedEncryptionFile = enablePgpDataCompression(mimeMessagePath, pgpSignatureGenerator);

			final PGPEncryptedDataGenerator pgpDataEncryptedDataGenerator = getPgpEncryptedDataGenerator(recipientPublicKeys, withIntegrityPacket, securityProvider);

			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// The armored stream wraps an in-memory buffer, so the whole encrypted message is held
			// in memory before it is written to disk.
			final ArmoredOutputStream armoredOutputStream = new ArmoredOutputStream(byteArrayOutputStream);
            armoredOutputStream.setHeader("Version", "Android PGP Lib unspecified");
            armoredOutputStream.setHeader("Charset", "UTF-8");
            FileInputStream compressedEncryptionFileFileInputStream = new FileInputStream(compressedEncryptionFile);
			// Opening with a length gives the encrypted packet a fixed length, taken from
			// available() on the freshly opened compressed file stream.
			final OutputStream outputStream = pgpDataEncryptedDataGenerator.open(armoredOutputStream, compressedEncryptionFileFileInputStream.available());

            byte[] buffer = new byte[SIZE];
            int len;
            while ((len = compressedEncryptionFileFileInputStream.read((buffer))) != -1){
                outputStream.write(buffer, 0, len);
            }
            compressedEncryptionFileFileInputStream.close();
            // The compressed intermediate file is removed as soon as it has been fully read.
            compressedEncryptionFile.delete();
            // Order matters: closing the encryptor stream finishes the encrypted packet, including
            // any integrity packet, before the armor stream writes its checksum and footer.
            outputStream.close();
            armoredOutputStream.close();
            File encryptedFile = File.createTempFile(PGP_ENCRYPTED_FILE, null);
            FileOutputStream encryptedFileOutputStream = new FileOutputStream(encryptedFile);
            // The complete armored text is copied in one write to a new temp file, whose file Uri
            // is returned with codes 1 and 2.
            IOUtils.write(byteArrayOutputStream.toByteArray(), encryptedFileOutputStream);
            encryptedFileOutputStream.close();
            byteArrayOutputStream.close();
			return new EncryptUriResult(Uri.fromFile(encryptedFile), 1, 2);

		} catch (PGPException | IOException e) {
			Timber.e(e, "Unable to encrypt the mimeMessagePath");
            return new EncryptUriResult(null, 2, 2);
		}
	}

	/**
	 * Builds an AES-256 encryptor seeded by a fresh SecureRandom and adds one public-key method
	 * per recipient, so every recipient key can unlock the same session key.
	 */
	private PGPEncryptedDataGenerator getPgpEncryptedDataGenerator(Collection<PGPPublicKey> recipientPublicKeys, boolean withIntegrityPacket, String securityProvider) {
		final JcePGPDataEncryptorBuilder encryptorBuilder = new JcePGPDataEncryptorBuilder(PGPEncryptedData.AES_256).setWithIntegrityPacket(withIntegrityPacket)
				.setSecureRandom(new SecureRandom()).setProvider(securityProvider);

		final PGPEncryptedDataGenerator pgpDataEncryptedDataGenerator = new PGPEncryptedDataGenerator(encryptorBuilder);

		for (final PGPPublicKey recipientPublicKey : recipientPublicKeys) {
			final PublicKeyKeyEncryptionMethodGenerator keyEncryptionMethodGenerator = new JcePublicKeyKeyEncryptionMethodGenerator(recipientPublicKey).setProvider(securityProvider);
			pgpDataEncryptedDataGenerator.addMethod(keyEncryptionMethodGenerator);
		}
		return pgpDataEncryptedDataGenerator;
	}

    private File enablePgpDataCompression(String mimeMessagePath, PGPSignatureGenerator pgpSignatureGenerator) throws IOException, PGPException {

        final PGPCompressedDataGenerator compressedDataGenerator = new PGPCompressedDataGenerator(PGPCompressedData.ZIP);
        File compressedFile = File.createTempFile(PGP_COMPRESSING_FILE, null);
        FileOutputStream fileOutputStream = new FileOutputStream(compressedFile);
        final OutputStream compressedOut = compressedDataGenerator.open(fileOutputStream);
        // The one-pass signature packet goes before the literal data so a reader can hash while
        // parsing; the false argument marks it as not nested.
        if(pgpSignatureGenerator != null) {
            pgpSignatureGenerator.generateOnePassVersion(false).encode(compressedOut);
        }

        final PGPLiteralDataGenerator literalDataGenerator = new PGPLiteralDataGenerator();
        File mimeMessageFile = new File(mimeMessagePath);
        FileInputStream mimeMessageFileInputStream = new FileInputStream(mimeMessageFile);
        // The literal packet is BINARY, named _CONSOLE, with its length taken from available() on
        // the input stream and the current time as its date.
        final OutputStream literalOut = literalDataGenerator.open(compressedOut, PGPLiteralDataGenerator.BINARY, "_CONSOLE", mimeMessageFileInputStream.available(), new Date());

        byte[] buffer = new byte[SIZE];
        int len;
        while ((len = mimeMessageFileInputStream.read((buffer))) != -1){
            literalOut.write(buffer, 0, len);
            // Each chunk is hashed exactly as written to the literal packet, so the signature
            // covers the raw file bytes.
            if(pgpSignatureGenerator != null) {
                pgpSignatureGenerator.update(buffer, 0, len);
            }
        }

        mimeMessageFileInputStream.close();
        // The input message file is deleted once read, so mimeMessagePath no longer points to the
        // plaintext afterwards.
        mimeMessageFile.delete();

        // Closing the literal generator ends the literal packet but leaves compressedOut open for
        // the trailing signature.
        literalDataGenerator.close();

        if(pgpSignatureGenerator != null) {
            // The finished signature is encoded into the compressed stream after the literal
            // packet is closed, so it ends up after the literal packet inside the compressed packet.
            pgpSignatureGenerator.generate().encode(compressedOut);
        }

        // Closing the compressed generator finishes the compressed packet; the underlying file
        // stream is closed separately afterwards.
        compressedDataGenerator.close();
        fileOutputStream.close();
        return compressedFile;
	}
}
