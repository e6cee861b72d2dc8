/*
 * Looks up one email address in the public key directory on a worker thread. If the address
 * already has a stored public key, the fetched key is imported at once, its eTag is recorded and
 * the callable yields null. Otherwise the key bytes are written to a temporary file, and the
 * callable yields the eTag paired with that file's path, leaving the import to the caller. A
 * missing controller, an empty directory response or a failed file write also yield null.
 */
package com.meltarix.android.pgp.publicDirectpory;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyWrapper;
import com.meltarix.android.pgp.trinity.TrinityPGPPublicDirectoryServiceController;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

class ProcessKeyCallable implements  Callable<Pair<String , String>> {

    private final Context context;
    private final String email;
    private final TrinityPGPPublicDirectoryServiceController controller;
    private final KeyManager mKeyManager;

    public ProcessKeyCallable(Context context, String email, TrinityPGPPublicDirectoryServiceController controller, KeyManager mKeyManager) {
        this.email = email;
        this.context = context;
        this.controller = controller;
        this.mKeyManager = mKeyManager;
    }

    @Override
    public Pair<String,String> call() throws Exception {
        InputStream inputStream = null;
        try {
            if (controller != null) {
                // A null pair means the directory returned nothing for this address, so the task
                // ends with no result.
                Pair<String, InputStream> publicKeyPair = controller.getPublicKeyFromPublicDirectoryByEmail(email, mKeyManager.getAccountId());
                if (publicKeyPair == null)
                    return null;
                String eTag = publicKeyPair.first;
                inputStream = publicKeyPair.second;
                // Only addresses with a stored key are imported directly; keys for new addresses
                // go to a file that the caller reads later.
                if (hasPublicKey(context, email)) {
                    importKey(context, email, eTag, inputStream);
                } else {
                    String fileName = savePublicKeyToTempFile(inputStream, email);
                    if (!TextUtils.isEmpty(fileName)) {
                        return Pair.create(eTag, fileName);
                    }
                }
            }
        } finally {
            // Closing here covers every path, including exceptions thrown during the import or the
            // file copy.
            Io.closeQuietly(inputStream);
        }
        return null;
    }

    protected boolean hasPublicKey(Context context, String email) {
        PGPKeyWrapper publicKey = null;
        try {
            publicKey = mKeyManager.getPublicKey(context, email, false);
        } catch (IOException | PrettyGoodException e) {
            Timber.e( e , "no public key");
        }
        return publicKey != null;
    }

    private void importKey(Context context, String email, String eTag, InputStream inputStream) {
        try {
            PGPKeyRingCollectionWrapper pgpKeyRingCollectionWrapper = PGPKeyRingCollectionWrapper.read(inputStream);
            for(PGPKeyRingWrapper pgpKeyRingWrapper : pgpKeyRingCollectionWrapper.getKeyRings()) {
                mKeyManager.importKeyRing(context, pgpKeyRingWrapper);
            }
            // The eTag row is written only after every key ring has been imported without an
            // exception; a parse or import failure skips it.
            PGPProviderClient.addEntryToKeyETagsTable(context, email, eTag, mKeyManager.getAccountId());
        } catch (PrettyGoodException | IOException e) {
            Timber.e(e, "Couldn't import public key ");
        }
    }

    private String savePublicKeyToTempFile(InputStream inputStream, String email) {
        FileOutputStream fileOutputStream = null;
        try {
            // The email is used as the temp-file name prefix, and a null suffix gives the default
            // ".tmp" ending.
            File tempFile = File.createTempFile(email, null);
            fileOutputStream = new FileOutputStream(tempFile);
            IOUtils.copy(inputStream, fileOutputStream);
            return tempFile.getAbsolutePath();
        } catch (IOException exception) {
            Timber.e(exception, "can not save public key");
        } finally {
            Io.closeQuietly(fileOutputStream);
        }
        // Reached only after an IOException; the null path makes call() report no result.
        return null;
    }

}
