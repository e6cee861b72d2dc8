/*
 * Stand-in for the account's PGP service (the mobile context's "PGP" entry): the private key safe the user filled in
 * webmail, the PGP settings and the key ring changelog. Written from the app's PgpServiceRestInterface (GET settings,
 * GET privatekey, GET/PUT keyring with If-None-Match/If-Match), PGPSettings (its JSON names) and the setup file the
 * app's Decryptor.decryptEncryptedPrivateKeyFromSetup opens: an armored, integrity-protected, passphrase-encrypted
 * message holding the secret key ring and a literal "Pwd: <key password>". The key is made here with BouncyCastle.
 */
package standin.pgp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.function.Predicate;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBEKeyEncryptionMethodGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;

public final class PgpServiceServer implements HttpHandler {
    public static final String PREFIX = "/pgp/";

    /** Which Authorization header values are let in; any non-empty one unless a test sets it. */
    public volatile Predicate<String> authorization = a -> a != null && !a.trim().isEmpty();

    private final String email;
    private PGPSecretKeyRing secretKeyRing;
    private String setupFile;
    private boolean keyringActive;
    private byte[] keyring;
    private int keyringVersion;

    public PgpServiceServer(String email) {
        this.email = email;
    }

    /**
     * What the user does in webmail: makes a key pair protected by {@code keyPassword} and puts it into the private key
     * safe, locked with {@code activationCode} (the code the user then enters in the app). Returns the key ring.
     */
    public synchronized PGPSecretKeyRing fillKeySafe(String activationCode, String keyPassword) {
        try {
            secretKeyRing = makeKeyRing(email, keyPassword.toCharArray());
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            secretKeyRing.encode(plain);
            byte[] pwd = ("Pwd: " + keyPassword + "\n").getBytes(StandardCharsets.UTF_8);
            try (OutputStream literal = new PGPLiteralDataGenerator().open(plain, PGPLiteralData.UTF8, "pwd", pwd.length, new Date())) {
                literal.write(pwd);
            }
            PGPEncryptedDataGenerator generator = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true)
                            .setSecureRandom(new SecureRandom()));
            generator.addMethod(new BcPBEKeyEncryptionMethodGenerator(activationCode.toCharArray()));
            ByteArrayOutputStream armored = new ByteArrayOutputStream();
            try (ArmoredOutputStream armor = new ArmoredOutputStream(armored);
                 OutputStream encrypted = generator.open(armor, plain.size())) {
                encrypted.write(plain.toByteArray());
            }
            setupFile = armored.toString(StandardCharsets.US_ASCII.name());
            return secretKeyRing;
        } catch (Exception e) {
            throw new IllegalStateException("Can't fill the key safe", e);
        }
    }

    /** Switches the key ring sync of the account on or off (a webmail setting). */
    public synchronized void setKeyringActive(boolean active) {
        keyringActive = active;
    }

    /** The key ring changelog the app stored last, or null. */
    public synchronized byte[] keyring() {
        return keyring;
    }

    /** An RSA signing key with an encryption sub key of the same pair, for {@code userId}. */
    public static PGPSecretKeyRing makeKeyRing(String userId, char[] password) throws Exception {
        RSAKeyPairGenerator rsa = new RSAKeyPairGenerator();
        rsa.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 2048, 12));
        Date now = new Date();
        BcPGPKeyPair sign = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, rsa.generateKeyPair(), now);
        BcPGPKeyPair encrypt = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, rsa.generateKeyPair(), now);
        PGPSignatureSubpacketGenerator signFlags = new PGPSignatureSubpacketGenerator();
        signFlags.setKeyFlags(false, KeyFlags.SIGN_DATA | KeyFlags.CERTIFY_OTHER);
        PGPSignatureSubpacketGenerator encryptFlags = new PGPSignatureSubpacketGenerator();
        encryptFlags.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);
        PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
        PGPKeyRingGenerator generator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, sign, userId, sha1,
                signFlags.generate(), null, new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(password));
        generator.addSubKey(encrypt, encryptFlags.generate(), null);
        return generator.generateSecretKeyRing();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                serve(ex);
            }
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String method = ex.getRequestMethod();
        if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, null, null);
            return;
        }
        if ("GET".equals(method) && path.equals("settings")) {
            send(ex, 200, "application/json", "{\"pgp.is_private_key_safe_active\":" + (setupFile != null)
                    + ",\"pgp.is_keyring_active\":" + keyringActive + "}");
        } else if ("GET".equals(method) && path.equals("privatekey")) {
            if (setupFile == null) {
                send(ex, 404, null, null);
            } else {
                send(ex, 200, "application/pgp-encrypted", setupFile);
            }
        } else if ("GET".equals(method) && path.equals("keyring")) {
            String etag = "\"" + keyringVersion + "\"";
            ex.getResponseHeaders().add("ETag", etag);
            if (keyring == null) {
                send(ex, 404, null, null);
            } else if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                send(ex, 304, null, null);
            } else {
                send(ex, 200, "application/octet-stream", new String(keyring, StandardCharsets.UTF_8));
            }
        } else if ("PUT".equals(method) && path.equals("keyring")) {
            String ifMatch = ex.getRequestHeaders().getFirst("If-Match");
            if (keyring != null && ifMatch != null && !ifMatch.equals("\"" + keyringVersion + "\"")) {
                send(ex, 412, null, null);
                return;
            }
            keyring = ex.getRequestBody().readAllBytes();
            keyringVersion++;
            ex.getResponseHeaders().add("ETag", "\"" + keyringVersion + "\"");
            send(ex, 204, null, null);
        } else {
            send(ex, 404, null, null);
        }
    }

    static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            ex.getResponseHeaders().add("Content-Type", contentType);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
