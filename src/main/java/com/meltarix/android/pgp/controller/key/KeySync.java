/*
 * Moves PGP keyring changes between a sync service and the local changelog in both directions.
 * performSync downloads a changelog through TrinityPGPKeyringSyncServiceController, then saveToDb
 * writes each inserted key to a temporary armored file and records inserts and deletes. It then
 * runs ChangelogProcessor, stores the returned ETag and wipes the per-account temp folder. When
 * the key manager reports a dirty changelog, readFromDB rebuilds a TrinityPGPKeyRingSync from the
 * executed changelog rows, and upsyncFromChangelog serializes it to JSON and uploads it with the
 * stored ETag. The temp folder and the ETag are the state these steps share, both keyed by account
 * id.
 */
package com.meltarix.android.pgp.controller.key;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.android.pgp.controller.crypto.CryptoManager;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.trinity.TrinityPGPKeyringSyncServiceController;
import com.meltarix.android.pgp.trinity.rest.KeySyncETagManager;
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator;
import com.meltarix.android.pgp.trinity.rest.data.TrinityPGPKeyRingSync;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class KeySync {

    /**
     * Subfolder of the app's files directory that holds one folder per account for downloaded key
     * files.
     */
    private static final String TMP_KEYS_DIR_NAME = "tmp_keys";
    private static final String FILE_SUFFIX = ".asc";

    /**
     * Inserts are recorded before deletes, each through PGPProviderClient as a changelog entry. An
     * IOException while writing a temp file stops the insert loop, so earlier inserts stay
     * recorded and no deletes are written.
     */
    void saveToDb(Context context, final TrinityPGPKeyRingSync result, long accountId) throws IOException {
        processInsertedKeys(result.getInsertedKeys(), context, accountId);
        processDeletedKeys(result.getDeletedKeys(), context, accountId);
    }

    private void processInsertedKeys(final Map<String, TrinityPGPKeyRingSync.InsertedKey> result, final Context context, final long accountId) throws IOException {
        Timber.d("started inserting of inserted keys");
        for (Map.Entry<String, TrinityPGPKeyRingSync.InsertedKey> entry : result.entrySet()) {
            String fingerprint = entry.getKey();
            TrinityPGPKeyRingSync.InsertedKey insertedKey = entry.getValue();
            // The file stays on disk until performSync calls deleteAllTempFiles, which happens
            // only after ChangelogProcessor has run.
            String tmpKeyringFilePath = saveKeyToTempFile(context, insertedKey.getArmoredKeyBlock(), fingerprint, accountId);
            // operation 0 = key added
            PGPProviderClient.saveKeyringToChangelog(context, accountId, fingerprint, 0, insertedKey.getTimeStamp(), tmpKeyringFilePath);
        }
    }

    // ----------------------------- upsync region ---------------------------
    TrinityPGPKeyRingSync readFromDB(Context context, long accountId) throws PrettyGoodException {
        // Rebuilds the upload payload from every changelog row of the account, keeping one insert
        // and one delete per fingerprint; a null cursor yields empty maps. Any row not yet
        // executed aborts the export with PrettyGoodException, so this must run only after the
        // changelog has been processed.
        Cursor cursor = PGPProviderClient.getChangelog(context, accountId);
        try {
            Map<String, TrinityPGPKeyRingSync.DeletedKey> deletedKeys = new HashMap<>();
            Map<String, TrinityPGPKeyRingSync.InsertedKey> insertedKeys = new HashMap<>();
            while (cursor != null && cursor.moveToNext()) {
                String fingerprint = cursor.getString(cursor.getColumnIndexOrThrow("fingerprint"));
                long timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                int operation = cursor.getInt(cursor.getColumnIndexOrThrow("operation"));
                final int changelogId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                boolean executed = cursor.getInt(cursor.getColumnIndexOrThrow("executed")) != 0;
                if (!executed) {
                    throw new PrettyGoodException("Trying to export changelog table before processing");
                }
                switch (operation) {
                    case 0: // key added
                        // A newer row replaces an entry the lookup finds only when its timestamp
                        // is equal or greater: with an entry at 200, a row at 250 wins while a row
                        // at 150 is skipped.
                        if (!insertedKeys.containsKey(fingerprint) || insertedKeys.get(fingerprint).getTimeStamp() <= timeStamp) {
                            TrinityPGPKeyRingSync.InsertedKey insertedKey = new TrinityPGPKeyRingSync.InsertedKey();
                            insertedKey.setTimeStamp(timeStamp);
                            FileInputStream fileInputStream = null;
                            try {
                                fileInputStream = PGPProviderClient.getPgpKeyFile(context, accountId, fingerprint);
                                if (fileInputStream != null) {
                                    // IOUtils.toString without a charset decodes with the platform
                                    // default charset.
                                    insertedKey.setArmoredKeyBlock(IOUtils.toString(fileInputStream));
                                    // Lowercasing uses Locale.US so the case folding does not
                                    // depend on the device locale.
                                    insertedKeys.put(fingerprint.toLowerCase(Locale.US), insertedKey);
                                } else {
                                    throw new IOException("fileInputStream is null");
                                }
                            } catch (IOException e) {
                                Timber.e(e, "failed to read armored key from file");
                                PGPProviderClient.removeChangelogEntry(context, changelogId);
                            } finally {
                                Io.closeQuietly(fileInputStream);
                            }
                        }
                        break;
                    case 1: // key deleted
                        if (!deletedKeys.containsKey(fingerprint) || deletedKeys.get(fingerprint).getTimeStamp() <= timeStamp) {
                            TrinityPGPKeyRingSync.DeletedKey deletedKey = new TrinityPGPKeyRingSync.DeletedKey();
                            deletedKey.setTimeStamp(timeStamp);
                            // Deletes carry only the timestamp, so no key file is read.
                            deletedKeys.put(fingerprint.toLowerCase(Locale.US), deletedKey);
                        }
                        break;
                    default:
                        // Only 0 (added) and 1 (deleted) are accepted; any other value aborts the
                        // whole export.
                        throw new IllegalStateException("wrong operation for key found");
                }
            }

            TrinityPGPKeyRingSync result = new TrinityPGPKeyRingSync();
            result.setDeletedKeys(deletedKeys);
            result.setInsertedKeys(insertedKeys);
            return result;
        } finally {
            // The cursor is closed even when an unexecuted row or an unknown operation throws.
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Each deletion becomes a changelog entry with its timestamp; unlike inserts, no temp file is
     * involved.
     */
    private void processDeletedKeys(final Map<String, TrinityPGPKeyRingSync.DeletedKey> result, final Context context, final long accountId) {
        Timber.d("started inserting of deleted keys to db");
        for (Map.Entry<String, TrinityPGPKeyRingSync.DeletedKey> entry : result.entrySet()) {
            String fingerprint = entry.getKey();
            TrinityPGPKeyRingSync.DeletedKey deletedKey = entry.getValue();
            PGPProviderClient.saveDeletedKeyringToChangelog(context, accountId, fingerprint, deletedKey.getTimeStamp());
        }
    }

    // ---------------------------------- helpers region ---------------------
    File getTmpKeysFolder(Context context, String accountName) {
        // Builds filesDir/tmp_keys/<accountName>. mkdirs creates both levels when they are absent,
        // and its result is ignored, so an existing folder is returned as it is.
        File rootDir = context.getFilesDir();
        rootDir = new File(rootDir, TMP_KEYS_DIR_NAME);
        File tmpFile = new File(rootDir, accountName);
        tmpFile.mkdirs();
        return tmpFile;
    }

    protected String saveKeyToTempFile(final Context context, final String armoredKeyBlock, String fingerPrint, long accountId) throws IOException {
        // The fingerprint is the prefix and createTempFile adds a unique part plus .asc, so
        // repeated saves of one key do not collide; File.createTempFile rejects a prefix shorter
        // than three characters.
        final File tempFile = File.createTempFile(fingerPrint, FILE_SUFFIX, getTmpKeysFolder(context, String.valueOf(accountId)));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            // The armored block is written as UTF-8, and the stream is closed even if the write
            // fails.
            fileOutputStream.write(armoredKeyBlock.getBytes(StandardCharsets.UTF_8));
        } finally {
            Io.closeQuietly(fileOutputStream);
        }
        return tempFile.getAbsolutePath();
    }

    public void checkIfSyncNeeded(Context context, PgpServiceCommunicator communicator, KeyManager keyManager, long accountId, String acceptLanguageHeader, File rootDir) throws IOException, PrettyGoodException, RequestException {
        // Runs a full sync with a null password: the download half proceeds, but a dirty local
        // changelog makes performSync throw PrettyGoodException with code 2.
        performSync(context, communicator, keyManager, accountId, null, acceptLanguageHeader, rootDir);
    }

    public void performSync(Context context, PgpServiceCommunicator communicator, KeyManager keyManager, long accountId, String password, String acceptLanguageHeader, File rootDir) throws IOException, PrettyGoodException, RequestException {
        // A null or empty Accept-Language value is rejected before any network or database work.
        if (TextUtils.isEmpty(acceptLanguageHeader)) {
            throw new IllegalArgumentException();
        }
        final CryptoManager cryptoManager = new CryptoManager();
        TrinityPGPKeyringSyncServiceController keyringSyncServiceController = new TrinityPGPKeyringSyncServiceController(context, communicator, keyManager, cryptoManager, acceptLanguageHeader, accountId);
        // A null result skips the whole download phase, leaving the stored ETag and the temp
        // folder untouched, while the upsync check still runs.
        Pair<String, TrinityPGPKeyRingSync> result = keyringSyncServiceController.getChangelog(password == null ? null : password.toCharArray());
        if (result != null) {
            final String eTag = result.first;
            final TrinityPGPKeyRingSync sync = result.second;
            // Entries are saved before ChangelogProcessor runs over them, and writeETag runs only
            // after both succeed, so an exception leaves the earlier ETag stored and the temp
            // files in place.
            saveToDb(context, sync, accountId);
            ChangelogProcessor processor = new ChangelogProcessor(accountId);
            processor.process(context);
            KeySyncETagManager.writeETag(context, accountId, eTag);
            deleteAllTempFiles(context, accountId);
        }
        //upsync
        if (keyManager.isChangelogDirty(context)) {
            if (password == null) {
                throw new PrettyGoodException("No password", 2);
            }
            upsyncFromChangelog(context, accountId, password, rootDir, keyringSyncServiceController);
            keyManager.cleanChangelogDirty(context);
        }
    }

    private void upsyncFromChangelog(Context context, long accountId, String password, File rootDir, TrinityPGPKeyringSyncServiceController keyringSyncServiceController) throws IOException, PrettyGoodException, RequestException {
        //write changelog in json format
        TrinityPGPKeyRingSync changelogSync = readFromDB(context, accountId);
        // The JSON goes to a fixed name in rootDir; createNewFile returns false when the file
        // already exists, and writeValue overwrites it either way.
        File jsonFile = new File(rootDir, "tmpjson.tmp");
        jsonFile.createNewFile();
        final ObjectMapper mapper = new ObjectMapper();
        mapper.writeValue(jsonFile, changelogSync);
        // do upsync
        String changelogETag = KeySyncETagManager.getETag(context, accountId);
        try {
            // putChangelog receives the ETag stored by the last sync and returns a new one that
            // replaces it; the JSON file is deleted whether or not the upload succeeds.
            String result = keyringSyncServiceController.putChangelog(changelogETag, jsonFile, password.toCharArray());
            KeySyncETagManager.writeETag(context, accountId, result);
        } finally {
            jsonFile.delete();
        }
    }

    /**
     * Removes the whole per-account temp folder recursively. getTmpKeysFolder first recreates it
     * empty if it is missing, so the existence check normally passes.
     */
    void deleteAllTempFiles(Context context, long accountId) throws IOException {
        File tmpFolder = getTmpKeysFolder(context, String.valueOf(accountId));
        if (tmpFolder.exists() && tmpFolder.isDirectory()) {
            FileUtils.deleteDirectory(tmpFolder);
        }
    }
}
