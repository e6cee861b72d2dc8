package com.meltarix.android.pgp.controller.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.db.PgpProvider;
import com.meltarix.android.pgp.model.DecryptStreamResult;
import com.meltarix.android.pgp.model.EncryptUriResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Key import, encrypt and decrypt of a mail body with signature check, and passphrase errors,
 * through KeyManager, CryptoManager and the PGP provider.
 */
@RunWith(RobolectricTestRunner.class)
public class PgpMailCryptoTest {

    private static final String ALICE = "alice@example.org";
    private static final String BOB = "bob@example.org";
    private static final char[] PASSPHRASE = "correct horse".toCharArray();

    private Context context;
    private KeyManager keyManager;
    private CryptoManager cryptoManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(PgpProvider.class).create(context.getPackageName() + ".pgpprovider");
        cryptoManager = new CryptoManager();
        keyManager = KeyManager.fromAccountId(1);
    }

    @Test
    public void importedOwnKeyEncryptsSignsAndDecryptsMailBody() throws Exception {
        keyManager.importMyOwnKeyRing(context, generateKeyRing("Alice <" + ALICE + ">", PASSPHRASE));

        assertTrue(keyManager.hasPrivateKey(context));
        assertTrue(PGPProviderClient.getEmailAddressesValidForEncryption(context, 1).contains(ALICE));
        assertNotNull(keyManager.getOwnPublicKeyFileUri(context));

        byte[] body = "Content-Type: text/plain\r\n\r\nMeet at noon.\r\n".getBytes(StandardCharsets.UTF_8);
        EncryptUriResult encrypted = encrypt(body, PASSPHRASE);
        assertEquals(1, encrypted.getResultCode());

        byte[] armored = IOUtils.toByteArray(new FileInputStream(new File(encrypted.getResult().getPath())));
        assertTrue(new String(armored, StandardCharsets.US_ASCII).contains("BEGIN PGP MESSAGE"));
        assertFalse(new String(armored, StandardCharsets.US_ASCII).contains("Meet at noon"));

        DecryptStreamResult decrypted = cryptoManager.decrypt(context, new ByteArrayInputStream(armored),
                keyManager, PASSPHRASE, ALICE, null);
        assertEquals(1, decrypted.getResultCode());
        // error code 1: the signature of the sender's key verified
        assertEquals(1, decrypted.getErrorCode());
        assertArrayEquals(body, IOUtils.toByteArray(decrypted.getResult()));
        decrypted.verifyIntegrity();
        decrypted.close();
    }

    @Test
    public void wrongPassphraseIsReportedOnEncryptAndDecrypt() throws Exception {
        keyManager.importMyOwnKeyRing(context, generateKeyRing("Alice <" + ALICE + ">", PASSPHRASE));
        byte[] body = "secret".getBytes(StandardCharsets.UTF_8);

        // 8: the private key could not be opened with the password
        assertEquals(8, encrypt(body, "wrong".toCharArray()).getResultCode());

        EncryptUriResult encrypted = encrypt(body, PASSPHRASE);
        DecryptStreamResult decrypted = cryptoManager.decrypt(context,
                new FileInputStream(new File(encrypted.getResult().getPath())), keyManager,
                "wrong".toCharArray(), ALICE, null);
        assertEquals(8, decrypted.getResultCode());
        assertNull(decrypted.getResult());
    }

    @Test
    public void importedPublicKeyServesOnlyItsAddressAndCannotDecrypt() throws Exception {
        PGPSecretKeyRing bob = generateKeyRing("Bob <" + BOB + ">", "bobs".toCharArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ArmoredOutputStream armor = new ArmoredOutputStream(out);
        new PGPPublicKeyRing(toList(bob.getPublicKeys())).encode(armor);
        armor.close();

        keyManager.importStream(context, new ByteArrayInputStream(out.toByteArray()), false);

        assertFalse(keyManager.hasPrivateKey(context));
        assertEquals(Collections.singleton(BOB), PGPProviderClient.getEmailAddressesValidForEncryption(context, 1));
        assertEquals(Collections.singleton("carol@example.org"), PGPProviderClient.getEmailAddressesInvalidForEncryption(
                context, 1, Arrays.asList(BOB, "Carol@Example.org")));
        PGPPublicKey bobKey = keyManager.getValidPublicKeyForEncryption(context, BOB);
        assertNotNull(bobKey);

        // no private key for the recipient: decrypting fails with 9
        File mail = writeTemp("to bob".getBytes(StandardCharsets.UTF_8));
        EncryptUriResult encrypted = cryptoManager.encrypt(context, mail.getAbsolutePath(),
                Collections.singletonList(bobKey), null, null, keyManager);
        assertEquals(1, encrypted.getResultCode());
        DecryptStreamResult decrypted = cryptoManager.decrypt(context,
                new FileInputStream(new File(encrypted.getResult().getPath())), keyManager, "x".toCharArray(), BOB, null);
        assertEquals(9, decrypted.getResultCode());
    }

    @Test
    public void signedButNotEncryptedMailFailsToDecrypt() throws Exception {
        PGPSecretKeyRing alice = generateKeyRing("Alice <" + ALICE + ">", PASSPHRASE);
        PGPPrivateKey privateKey = alice.getSecretKey().extractPrivateKey(
                new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(PASSPHRASE));
        PGPSignatureGenerator signer = new PGPSignatureGenerator(
                new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256));
        signer.init(PGPSignature.BINARY_DOCUMENT, privateKey);
        byte[] body = "signed only".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ArmoredOutputStream armor = new ArmoredOutputStream(out);
        signer.generateOnePassVersion(false).encode(armor);
        PGPLiteralDataGenerator literal = new PGPLiteralDataGenerator();
        literal.open(armor, PGPLiteralData.BINARY, "_CONSOLE", body.length, new Date()).write(body);
        literal.close();
        signer.update(body);
        signer.generate().encode(armor);
        armor.close();

        // 3: the input holds no encrypted data
        assertEquals(3, cryptoManager.decrypt(context, new ByteArrayInputStream(out.toByteArray()),
                keyManager, PASSPHRASE, ALICE, null).getResultCode());
    }

    @Test
    public void removingAllKeysDeletesTheKeyFiles() throws Exception {
        keyManager.importMyOwnKeyRing(context, generateKeyRing("Alice <" + ALICE + ">", PASSPHRASE));
        File folder = keyManager.getKeysFolder(context);
        assertTrue(folder.list().length > 0);

        keyManager.removeAllKeys(context);

        assertFalse(keyManager.hasPrivateKey(context));
        assertFalse(folder.exists());
    }

    private EncryptUriResult encrypt(byte[] body, char[] password) throws Exception {
        PGPPublicKey recipient = keyManager.getValidPublicKeyForEncryption(context, ALICE);
        PGPSecretKey signingKey = keyManager.getValidSigningKey(context, ALICE);
        assertNotNull(recipient);
        assertNotNull(signingKey);
        return cryptoManager.encrypt(context, writeTemp(body).getAbsolutePath(),
                Collections.singletonList(recipient), signingKey, password, keyManager);
    }

    private static List<PGPPublicKey> toList(Iterator<PGPPublicKey> keys) {
        List<PGPPublicKey> list = new ArrayList<>();
        keys.forEachRemaining(list::add);
        return list;
    }

    private File writeTemp(byte[] content) throws Exception {
        File file = File.createTempFile("mail", ".eml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /**
     * An RSA key ring: a signing master key and an encryption subkey, both under the passphrase.
     */
    private static PGPSecretKeyRing generateKeyRing(String userId, char[] passphrase) throws Exception {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 1024, 12));
        Date now = new Date(System.currentTimeMillis() - 60_000);
        PGPKeyPair master = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), now);
        PGPKeyPair encryption = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), now);

        PGPSignatureSubpacketGenerator masterFlags = new PGPSignatureSubpacketGenerator();
        masterFlags.setKeyFlags(false, KeyFlags.SIGN_DATA | KeyFlags.CERTIFY_OTHER);
        PGPSignatureSubpacketGenerator encryptionFlags = new PGPSignatureSubpacketGenerator();
        encryptionFlags.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);

        PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
        PGPKeyRingGenerator ringGenerator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, master,
                userId, sha1, masterFlags.generate(), null,
                new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(passphrase));
        ringGenerator.addSubKey(encryption, encryptionFlags.generate(), null);
        return ringGenerator.generateSecretKeyRing();
    }
}
