/*
 * Fetches public keys from the directory for email addresses and imports them for one account.
 * checkEmail starts a background fetch per address on a two-thread pool and keeps its Future in a
 * map keyed by email. getKeysInfoDropOthers waits for those fetches, describes the keys for
 * addresses still wanted and discards the rest. importKeys waits again, imports each fetched key
 * from its temp file and records its eTag. Temp file paths travel from ProcessKeyCallable through
 * the Futures, and importKeys deletes each file after use, so it has to run after
 * getKeysInfoDropOthers.
 */
package com.meltarix.android.pgp.publicDirectpory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.trinity.TrinityPGPPublicDirectoryServiceController;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * implements logic for updating keys and etags
 */
public class PublicDirectoryUpdater {

    private static final int THREAD_POOL_SIZE = 2;
    private final long mAccountId;
    private final ExecutorService mExecutor;
    /**
     * Set by the injection call in the constructor, together with pgpModulePlugin.
     */
    @Inject
    Context context;

    @Inject
    PgpModule.PgpModulePlugin pgpModulePlugin;

    /**
     * One Future per email. A Future yields null when the callable already imported the key or
     * found none; otherwise it yields the eTag and the temp file path.
     */
    private final ConcurrentHashMap<String, Future<Pair<String, String>>> mPublicKeyMap = new ConcurrentHashMap<>();

    private final KeyManager mKeyManager;

    /**
     * Created on first need and then reused; it stays null if creation fails.
     */
    private TrinityPGPPublicDirectoryServiceController mController;

    public PublicDirectoryUpdater(long accountId) {

        PgpModule.getPgpInjectionComponent().inject(this);
        mAccountId = accountId;
        mKeyManager = KeyManager.fromAccountId(accountId);
        mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }

    public void importKeys() {
        // Entries stay in the map, and each get blocks until that fetch has finished.
        for (Map.Entry<String, Future<Pair<String, String>>> pair : mPublicKeyMap.entrySet()) {
            String email = pair.getKey();
            Future<Pair<String, String>> futureResult = pair.getValue();
            InputStream inputStream = null;
            String tempFile = null;
            try {
                Pair<String, String> result = futureResult.get();
                // Null means the key was already imported or nothing was found, so there is no
                // file to read.
                if (result == null)
                   continue;
                tempFile = result.second;
                String eTag = result.first;
                inputStream = new FileInputStream(tempFile);
                importKey(context, email, eTag, inputStream);
            } catch (ExecutionException e) {
                Timber.e(e, "Error fetching key");
            } catch (InterruptedException e) {
                Timber.e(e, "Fetching of key was interrupted");
                // Restores the interrupt flag that the exception cleared, so callers further up
                // can still see it.
                Thread.currentThread().interrupt();
            } catch (FileNotFoundException e) {
                Timber.e(e, "File not found");
            } finally {
                Io.closeQuietly(inputStream);
                // Runs on every outcome, so the temp file is removed even when parsing or import
                // fails; a null path is skipped.
                deleteFile(tempFile);
            }
        }
    }

    private void importKey(Context context, String email, String eTag, InputStream inputStream) {
        try {
            PGPKeyRingCollectionWrapper pgpKeyRingCollectionWrapper = PGPKeyRingCollectionWrapper.read(inputStream);
            for(PGPKeyRingWrapper pgpKeyRingWrapper : pgpKeyRingCollectionWrapper.getKeyRings()) {
                mKeyManager.importKeyRing(context, pgpKeyRingWrapper);
            }
            PGPProviderClient.addEntryToKeyETagsTable(context, email, eTag, mKeyManager.getAccountId());
        } catch (PrettyGoodException | IOException e) {
           Timber.e(e, "Couldn't import public key");
        }
    }

    public void checkEmail(String email) {
        // When offline, no fetch starts and the address gets no map entry. putIfAbsent keeps the
        // first Future for an address that is checked twice.
        if (isConnectedToInternet())
            mPublicKeyMap.putIfAbsent(email, mExecutor.submit(
                    new ProcessKeyCallable(context, email, getTrinityPGPPublicDirectoryServiceController(context, mAccountId), mKeyManager)));
    }

    @SuppressLint("MissingPermission")
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active; the resulting
            // NullPointerException is caught and reported as not connected.
            return activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    private TrinityPGPPublicDirectoryServiceController getTrinityPGPPublicDirectoryServiceController(Context context, long accountId) {
        if (mController == null) {
            try {
                // A failure here is logged and leaves the controller null. ProcessKeyCallable then
                // yields no result, and the next checkEmail tries to create it again.
                mController = new TrinityPGPPublicDirectoryServiceController(context, pgpModulePlugin.getDirectoryCommunicator(accountId));
            } catch (Exception exception) {
                Timber.e(exception, "Error on checking Public keys");
            }
        }
        return mController;
    }

    /**
     * For addresses outside the set, the temp file is deleted and the map entry removed; kept
     * entries keep their file for a later importKeys. For example, with keys fetched for a and b
     * and a set of {a}, the list holds a's key rings and b's file is deleted.
     */
    public List<PGPKeyInfoWrapper> getKeysInfoDropOthers(Set<String> emails) {
        List<PGPKeyInfoWrapper> keyInfoWrapperList = new ArrayList<>();
        Iterator<Map.Entry<String, Future<Pair<String, String>>>> iterator = mPublicKeyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Future<Pair<String, String>>> pair = iterator.next();
            String tempFileName = null;
            FileInputStream fileInputStream = null;
            try {
                Pair<String, String> result = pair.getValue().get();
                if (result == null)
                 continue;
                tempFileName = result.second;
                if(emails.contains(pair.getKey())) {
                    fileInputStream = new FileInputStream(tempFileName);
                    updatePGPList(fileInputStream, keyInfoWrapperList);
                } else {
                    deleteFile(tempFileName);
                    iterator.remove();
                }
            } catch (ExecutionException e) {
                Timber.e(e, "Error fetching key");
                // Failed fetches are removed so that importKeys no longer sees them.
                iterator.remove();
            } catch (InterruptedException e) {
                Timber.e(e, "Fetching of key was interrupted");
                iterator.remove();
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                // A read or parse failure keeps the entry, so importKeys still tries that file.
                Timber.e(e, "Io exception %s" , tempFileName);
            } finally {
                Io.closeQuietly(fileInputStream);
            }
        }
        return keyInfoWrapperList;
    }

    private void updatePGPList(FileInputStream fileInputStream, List<PGPKeyInfoWrapper> keyInfoWrapperList) throws IOException {
            // Each key ring in the file adds one entry to the list; the caller closes the stream.
            PGPKeyRingCollectionWrapper pgpKeyRingCollectionWrapper = PGPKeyRingCollectionWrapper.read(fileInputStream);
            for(PGPKeyRingWrapper keyRingWrapper : pgpKeyRingCollectionWrapper.getKeyRings()) {
                keyInfoWrapperList.add(new PGPKeyInfoWrapper(keyRingWrapper));
            }
    }


    private void deleteFile(String path){
        if (path!=null){
            File file = new File(path);
            // The result of delete is only logged.
            boolean deleted = file.delete();
            Timber.v("delete file %s", deleted);
        }
    }
}
