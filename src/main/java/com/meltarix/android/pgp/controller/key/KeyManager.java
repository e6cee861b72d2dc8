/*
 * Manages the OpenPGP key rings of one account: it reads public, secret and private keys from
 * streams that PGPProviderClient returns, imports and merges rings, and removes them. On import,
 * importKeyRing reads any stored ring with the same master key id and merges the new ring into it.
 * It then checks for key-id collisions, writes the merged ring as a new armored file in the
 * account's key folder, replaces the old database rows and records users and keys with that file's
 * URI. purgeObsoleteKeys then deletes every file in the folder that no key row references, apart
 * from the own public key file. Manual imports and deletions set a per-account changelog dirty
 * flag.
 */
package com.meltarix.android.pgp.controller.key;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.loader.content.Loader;

import com.meltarix.android.pgp.controller.crypto.CryptoHelper;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyWrapper;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

import timber.log.Timber;

/**
 * Holds only the account id; key data lives in the provider database and the account's key folder,
 * so two instances for the same account see the same state.
 */
public class KeyManager {

    //region - constants
    private static final String KEYS_DIR_NAME = "pgp_keys";
    /**
     * Shares the folder with stored rings but no database row points to it, so purgeObsoleteKeys
     * must skip this name or it would delete the file.
     */
    private static final String PUBLIC_KEY_FILENAME = "public_key.asc";
    //endregion

    //region - internal state
    private final long accountId;
    //endregion

    //region - c'tor
    KeyManager(final long accountId) {
        this.accountId = accountId;
        CryptoHelper.installBouncyCastleProvider();
    }
    //endregion

    //region - understanding and reading keys
    public PGPPublicKey getValidPublicKeyForEncryption(final Context context, final String keyIdHex) throws IOException, PrettyGoodException {
        // Uses the expiration-checked lookup, so the result is null when no valid key exists; if
        // only an invalid key is stored, getPublicKey throws instead.
        final PGPKeyWrapper keyWrapper = getPublicKey(context, keyIdHex, false);
        if (keyWrapper != null) {
            return keyWrapper.getPublicKey();
        }
        return null;
    }

    /**
     * Returns null for an empty id, a null context or no match, and throws PrettyGoodException
     * when no usable key exists but an invalid one is stored, so callers can tell a missing key
     * from an unusable one.
     */
    public PGPKeyWrapper getPublicKey(final Context context, final String keyIdHex, final boolean ignoreExpiration) throws IOException, PrettyGoodException {
        if (!TextUtils.isEmpty(keyIdHex) && context != null) {
            final Pair<Long, ? extends InputStream> idAndStream;

            if (ignoreExpiration) {
                idAndStream = PGPProviderClient.getPublicKey(context, accountId, keyIdHex);
            } else {
                idAndStream = PGPProviderClient.getValidPublicKeyForEncryption(context, accountId, keyIdHex);
            }

            if (idAndStream != null) {
                // Closing the provider stream here also covers a parse failure; the pair's first
                // value is the id used to pick the key out of the parsed collection.
                try (InputStream stream = idAndStream.second) {
                    return readPublicKey(idAndStream.first, stream);
                }
            } else {
                // check whether there's an invalid key -- if so, an exception should be thrown
                if (PGPProviderClient.hasInvalidPublicKey(context, accountId, keyIdHex)) {
                    throw new PrettyGoodException("There's invalid public key", null);
                }
            }
        }

        return null;
    }

    /**
     * Unlike getPublicKey, there is no invalid-key check here: a missing and an invalid signing
     * key both give null. The returned secret key is still locked; getPrivateKey unlocks it with a
     * password.
     */
    public PGPSecretKey getValidSigningKey(final Context context, final String keyIdHex) throws IOException, PrettyGoodException {
        if (!TextUtils.isEmpty(keyIdHex) && context != null) {
            final Pair<Long, ? extends InputStream> idAndStream = PGPProviderClient.getValidSigningKey(context, accountId, keyIdHex);
            if (idAndStream != null) {
                try (InputStream stream = idAndStream.second) {
                    return readSecretKey(idAndStream.first, stream);
                }
            }
        }

        return null;
    }

    public PGPKeyWrapper getPublicKey(final Context context, final long keyId) throws IOException, PrettyGoodException {
        if (context != null) {
            // This numeric-id lookup applies no validity filter, the same as getPublicKey with
            // ignoreExpiration true.
            final Pair<Long, ? extends InputStream> idAndStream = PGPProviderClient.getPublicKey(context, accountId, keyId);
            if (idAndStream != null) {
                try (InputStream stream = idAndStream.second) {
                    return readPublicKey(idAndStream.first, stream);
                }
            }
        }
        return null;
    }

    /**
     * The stream may hold several rings; the first ring that reports a key for keyId wins, and
     * null means no ring had it.
     */
    public PGPKeyWrapper readPublicKey(final long keyId, final InputStream inputStream) throws IOException {
        final PGPKeyRingCollectionWrapper collectionWrapper = PGPKeyRingCollectionWrapper.read(inputStream);
        for (final PGPKeyRingWrapper ringWrapper : collectionWrapper.getKeyRings()) {
            final PGPKeyWrapper keyWrapper = ringWrapper.getKeyWrapperById(keyId);
            if (keyWrapper != null) {
                return keyWrapper;
            }
        }
        return null;
    }

    public PGPKeyRingWrapper readKeyRing(final long masterKeyId, final InputStream inputStream) throws IOException {
        final PGPKeyRingCollectionWrapper collectionWrapper = PGPKeyRingCollectionWrapper.read(inputStream);
        for (final PGPKeyRingWrapper ringWrapper : collectionWrapper.getKeyRings()) {
            // Only master key ids match here, so passing a subkey id returns null.
            if (ringWrapper.getMasterKey().getKeyId() == masterKeyId) {
                return ringWrapper;
            }
        }
        return null;
    }

    public PGPPrivateKey getPrivateKey(final Context context, final long keyId, final char[] password) throws IOException, PrettyGoodException {
        final InputStream stream = PGPProviderClient.getPrivateKey(context, this.accountId, keyId);

        if (stream != null) {
            // A wrong password surfaces as PrettyGoodException from readPrivateKey, not as null;
            // null only means the provider had no stream.
            return readPrivateKey(stream, keyId, password);
        }

        return null;
    }

    protected PGPSecretKey readSecretKey(final long keyId, final InputStream privateKey) throws IOException, PrettyGoodException {
        try {
            // getDecoderStream accepts both ASCII-armored and binary input; the caller owns and
            // closes the stream, and getSecretKey gives null when the id is absent.
            final InputStream decoderStream = PGPUtil.getDecoderStream(privateKey);
            final PGPSecretKeyRingCollection collection = new PGPSecretKeyRingCollection(decoderStream, new BcKeyFingerprintCalculator());
            return collection.getSecretKey(keyId);
        } catch (final PGPException e) {
            throw new PrettyGoodException("Unable to read private key", e);
        }
    }

    protected PGPPrivateKey readPrivateKey(final InputStream privateKey, final long keyId, final char[] password) throws IOException, PrettyGoodException {
        try (final InputStream decoderStream = PGPUtil.getDecoderStream(privateKey)) {
            final PGPSecretKeyRingCollection collection = new PGPSecretKeyRingCollection(decoderStream, new BcKeyFingerprintCalculator());
            final PGPSecretKey secretKey = collection.getSecretKey(keyId);

            // A missing key is reported as IllegalArgumentException, not as the declared
            // PrettyGoodException.
            if (secretKey == null) {
                throw new IllegalArgumentException("Can't find private key in key ring.");
            }

            final BcPBESecretKeyDecryptorBuilder decryptorFactory = new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider());
            // The password builds the decryptor; a wrong one makes extraction throw PGPException,
            // which is wrapped below.
            return secretKey.extractPrivateKey(decryptorFactory.build(password));
        } catch (final PGPException e) {
            throw new PrettyGoodException("Unable to read private key", e);
        }
    }
    //endregion

    //region - removing keys
    public void removePublicKeyRingByFingerprint(final Context context, final String fingerprint) throws PrettyGoodException {
        // The ETag entry is removed even when no ring row matches; files are purged only when at
        // least one ring row was actually deleted.
        PGPProviderClient.removeEntryFromKeyETagsTableByFingerprint(context, fingerprint, this.accountId);
        if (PGPProviderClient.removePublicKeyRingByFingerprint(context, this.accountId, fingerprint) > 0) {
            purgeObsoleteKeys(context);
        }
    }

    public void removeKeyRingByKeyRingId(final Context context, final long keyRingId) {
        try {
            // Changelog recording is best effort: an IllegalArgumentException is logged and the
            // ring is still deleted, but then the dirty flag is not set.
            LocalChangelogWriter.saveDeletedKey(context, this.accountId, keyRingId);
            markChangelogDirty(context);
        } catch (final IllegalArgumentException iae) {
            Timber.w(iae, "Deletion of keyring was not written to changelog: ");
        }

        if (PGPProviderClient.removeKeyRingByKeyRingId(context, keyRingId) > 0) {
            purgeObsoleteKeys(context);
        }
    }

    public void removeAllKeys(final Context context) {
        // Key files and the folder are removed only when at least one key row was deleted for this
        // account.
        if (PGPProviderClient.removeAllKeys(context, this.accountId) > 0) {
            final File dir = this.getKeysFolder(context);
            final File[] files = dir.listFiles();
            if (files != null) {
                for (final File file : files) {
                    file.delete();
                }
            }
            // File.delete removes only an empty directory, so the key files are deleted first.
            dir.delete();
        }

        // A failure while deleting temp files is logged and ignored, so the modified flag and the
        // ETag entries below are still cleared.
        if (PGPProviderClient.removeAllKeysFromChangelog(context, this.accountId) > 0) {
            final KeySync keySync = new KeySync();
            try {
                keySync.deleteAllTempFiles(context, this.accountId);
            } catch (final IOException e) {
                Timber.w(e, "Ignoring exception while deleting keys");
            }
        }

        PGPProviderClient.removeChangelogModified(context, this.accountId);
        PGPProviderClient.removeAllFromKeyETagsTable(context, this.accountId);
    }
    //endregion

    //region - adding keys
    public void importStream(final Context context, final InputStream inputStream, final boolean isInitialOwnSecretKey) throws IOException, PrettyGoodException {
        final PGPKeyRingCollectionWrapper collectionWrapper = PGPKeyRingCollectionWrapper.read(inputStream);
        // An empty collection fails before anything is written.
        if (collectionWrapper.getKeyRings().isEmpty()) {
            throw new PrettyGoodException("key import failed");
        }

        for (final PGPKeyRingWrapper ringWrapper : collectionWrapper.getKeyRings()) {
            // Purging is deferred to the single call after the loop, and isInitialOwnSecretKey is
            // passed as importSecretKey so an existing secret ring may be merged.
            importKeyRing(context, ringWrapper, false, isInitialOwnSecretKey);
        }
        purgeObsoleteKeys(context);
    }

    public void importKeyRing(final Context context, final PGPKeyRingWrapper ring) throws IOException, PrettyGoodException {
        // Imported in public mode, so an existing secret ring makes this throw before anything
        // reaches the changelog, which records the master key fingerprint.
        importKeyRing(context, ring, true, false);
        LocalChangelogWriter.saveInsertedKey(context, this.accountId, ring.getMasterKey().getFingerprintEncoded());
        markChangelogDirty(context);
    }

    protected void importKeyRing(final Context context, final PGPKeyRingWrapper ring, final boolean purgeObsolete, final boolean importSecretKey) throws IOException, PrettyGoodException {
        Pair<Long, ? extends InputStream> existingRow = null;
        // Stays the incoming ring unless a readable stored ring with the same master id is found
        // to merge into.
        PGPKeyRingWrapper mergedKeyRing = ring;

        try {
            // Find the keyring in the database
            existingRow = PGPProviderClient.getKeyRing(context, this.accountId, ring.getMasterKey().getKeyId());
            if (existingRow != null) {
                final PGPKeyRingWrapper existing = readKeyRing(ring.getMasterKey().getKeyId(), existingRow.second);
                if (existing != null) {
                    // If merging a public ring, and the existing key is secret, throw an error
                    if (!importSecretKey && existing.isSecret()) {
                        throw new PrettyGoodException("trying to update a private key");
                    }
                    // The stored ring is the receiver, so the incoming ring's data is merged into
                    // what is already saved.
                    mergedKeyRing = existing.mergeWith(ring);
                }
            }
        } catch (final IOException ex) {
            // Read the key ring file, but it's not readable
            Timber.e(ex, "key from db is corrupted");
        } finally {
            // Runs also when the secret-ring check throws, so the provider stream is always
            // closed.
            if (existingRow != null) {
                Io.closeQuietly(existingRow.second);
            }
        }

        // Primary storage of the key ring
        if (checkKeyRingConstraints(context, ring)) {
            // The collision check uses the incoming ring's key ids; if it fails, nothing is saved
            // and no error is raised.
            final long masterKeyId = mergedKeyRing.getMasterKey().getKeyId();
            // The new file is written before the old rows go, so a failed write leaves the stored
            // ring intact; the old file loses its reference and is purged later.
            final String keyUri = saveKey(context, mergedKeyRing);
            PGPProviderClient.removeKeyRingByMasterKeyId(context, this.accountId, masterKeyId);

            writeRingToDb(context, mergedKeyRing, keyUri);
        }

        if (purgeObsolete) {
            purgeObsoleteKeys(context);
        }
    }

    // Accepts the ring only if none of its key ids collide with keys already stored for this account
    protected boolean checkKeyRingConstraints(final Context context, final PGPKeyRingWrapper ring) {
        final long prid = ring.getMasterKey().getKeyId();

        final List<Long> currentKeyIds = new ArrayList<>();
        for (final PGPKeyWrapper keyWrapper : ring.getKeys()) {
            currentKeyIds.add(keyWrapper.getKeyId());
        }

        return !PGPProviderClient.hasKeyIdCollisions(context, this.accountId, prid, currentKeyIds);
    }


    public void importMyOwnKeyRing(final Context context, final PGPSecretKeyRing keyRing) throws IOException, PrettyGoodException {
        // Stash a copy of my public key in my public place
        FileOutputStream fos = null;
        ArmoredOutputStream aos = null;
        try {
            // Every public key of the ring is written armored to the fixed own-public-key file,
            // overwriting an earlier copy; if this fails, the ring is not imported.
            final Iterator<PGPPublicKey> keysIterator = keyRing.getPublicKeys();
            if (keysIterator != null) {
                final File keyFile = getOwnPublicKeyFile(context);

                fos = new FileOutputStream(keyFile);
                aos = new ArmoredOutputStream(fos);
                aos.setHeader("Version", "Android PGP Lib unspecified");
                aos.setHeader("Charset", "UTF-8");
                while (keysIterator.hasNext()) {
                    aos.write(keysIterator.next().getEncoded());
                }
            }
        } finally {
            // The armored stream closes first so its footer is written before the file stream
            // closes.
            Io.closeQuietly(aos);
            Io.closeQuietly(fos);
        }

        importKeyRing(context, PGPKeyRingWrapper.wrap(keyRing), true, true);
    }

    private boolean writeRingToDb(final Context context, final PGPKeyRingWrapper keyRing, final String keyUri) {
        // A result above -1 is the new ring row; users and keys hang off it, and each key stores
        // keyUri so purgeObsoleteKeys treats the file as in use.
        final long providerId = PGPProviderClient.insertKeyRing(context, this.accountId, keyRing);
        if (providerId > -1) {

            for (final String userId : keyRing.getUserIds()) {
                PGPProviderClient.insertUser(context, userId, providerId);
            }
            for (final PGPKeyWrapper key : keyRing.getKeys()) {
                PGPProviderClient.insertKey(context, key, providerId, keyUri);
            }
            return true;
        }
        return false;
    }

    private String saveKey(final Context context, final PGPKeyRingWrapper keyRing) throws IOException {
        // createTempFile gives each save a unique key_*.asc name, so an earlier file for the same
        // ring is never overwritten; the returned file URI is what key_uri stores.
        final File keyFile = getNewFile(context);
        ArmoredOutputStream aos = null;
        try {
            aos = new ArmoredOutputStream(new FileOutputStream(keyFile));
            aos.setHeader("Version", "Android PGP Lib unspecified");
            aos.setHeader("Charset", "UTF-8");

            keyRing.encode(aos);

            aos.flush();
            return Uri.fromFile(keyFile).toString();
        } finally {
            Io.closeQuietly(aos);
        }
    }

    /**
     * Builds a map from URI to file for the folder, removes every URI that listKeyFiles still
     * lists and deletes the rest. Example: key_1.asc, key_2.asc and public_key.asc with only key_2
     * referenced deletes only key_1.asc.
     */
    void purgeObsoleteKeys(final Context context) {
        final File keysDir = getKeysFolder(context);
        final File[] files = keysDir.listFiles();
        final Map<String, File> filesByUri = new HashMap<>();
        if (files != null) {
            for (final File file : files) {
                if (!PUBLIC_KEY_FILENAME.equals(file.getName())) {
                    // The URI is built with Uri.fromFile exactly as in saveKey, so the strings
                    // match the stored key_uri values.
                    filesByUri.put(Uri.fromFile(file).toString(), file);
                }
            }
        }

        final Cursor c = PGPProviderClient.listKeyFiles(context, this.accountId);
        try {
            if (c.moveToFirst()) {
                do {
                    filesByUri.remove(c.getString(c.getColumnIndexOrThrow("key_uri")));
                } while (c.moveToNext());
            }
        } finally {
            Io.closeQuietly(c);
        }

        for (final File file : filesByUri.values()) {
            file.delete();
        }
    }
    //endregion

    //region - queries
    public Loader<Cursor> getKeyRingLoader(final Context context) {
        return PGPProviderClient.getKeyRingLoader(context, this.accountId);
    }

    public Loader<Cursor> getSubkeysLoader(final Context context, final long keyRingId) {
        return PGPProviderClient.getSubkeysLoader(context, keyRingId);
    }

    public Loader<Cursor> getUsersLoader(final Context context, final long keyRingId) {
        return PGPProviderClient.getUsersLoader(context, keyRingId);
    }

    public boolean hasPrivateKey(final Context context) {
        return PGPProviderClient.hasPrivateKey(context, this.accountId);
    }
    //endregion

    //region - getters & setters
    public long getAccountId() {
        return this.accountId;
    }
    //endregion

    //region - helper methods
    public File getKeysFolder(final Context context) {
        // Resolves to filesDir/pgp_keys/<accountId> and creates it on every call; the mkdirs
        // result is ignored.
        final File mailDir = context.getFilesDir();
        final File keysDir = new File(mailDir, KEYS_DIR_NAME);
        final File accountDir = new File(keysDir, String.valueOf(this.accountId));
        accountDir.mkdirs();
        return accountDir;
    }

    public File getNewFile(final Context context) throws IOException {
        // Creates an empty file whose name has a generated part between "key_" and ".asc".
        return File.createTempFile("key_", ".asc", getKeysFolder(context));
    }

    private File getOwnPublicKeyFile(final Context context) throws IOException {
        return new File(getKeysFolder(context), PUBLIC_KEY_FILENAME);
    }

    public Uri getOwnPublicKeyFileUri(final Context context) throws IOException {
        final File keyFile = getOwnPublicKeyFile(context);
        Uri uri = null;
        // Null when importMyOwnKeyRing has never written the file.
        if (keyFile.exists()) {
            uri = Uri.fromFile(keyFile);
        }
        return uri;
    }

    public static KeyManager fromAccountId(final long accountId) {
        return new KeyManager(accountId);
    }

    public boolean isKeyExistWithEmail(final Context context, final long keyID, final String address) {
        return PGPProviderClient.isKeyExistWithEmail(context, this.accountId, keyID, address);
    }


    public String getUserId(final Context context, final long keyID) {
        return PGPProviderClient.getUserId(context, this.accountId, keyID);
    }

    public void savePrivateKeyPassword(final Context context, final byte[] passwordBytes) {
        final Cursor privateKey = PGPProviderClient.getPrivateKeyInfo(context, this.accountId);
        if (privateKey != null && privateKey.moveToFirst()) {
            // Only the first private-key row is used, and its key_ring_id keys the stored
            // password; with no row nothing is saved, but the cursor is still closed.
            final long keyId = privateKey.getLong(privateKey.getColumnIndexOrThrow("key_ring_id"));

            PGPProviderClient.savePrivateKeyPassword(context, keyId, passwordBytes);
        }
        Io.closeQuietly(privateKey);
    }

    public byte[] getPrivateKeyPassword(final Context context) {
        byte[] result = null;
        final Cursor c = PGPProviderClient.getPrivateKeyInfo(context, this.accountId);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    // The pwd blob of the first row; the result stays null when the cursor is null
                    // or empty.
                    result = c.getBlob(c.getColumnIndexOrThrow("pwd"));
                }
            } finally {
                Io.closeQuietly(c);
            }
        }

        return result;
    }

    public void markChangelogDirty(final Context context) {
        // Set after manual imports and changelog-recorded deletions; cleanChangelogDirty resets
        // it.
        PGPProviderClient.setChangelogModified(context, this.accountId, true);
    }

    public boolean isChangelogDirty(final Context context) {
        return PGPProviderClient.isChangelogModified(context, this.accountId);
    }

    public void cleanChangelogDirty(final Context context) {
        PGPProviderClient.setChangelogModified(context, this.accountId, false);
    }
    //endregion
}
