/*
 * Replays pending key-ring changelog rows for one account through that account's KeyManager.
 * process walks a cursor of unexecuted rows: operation 0 imports a key ring from the file path
 * stored in keyring_uri, and operation 1 removes the public key ring with the row's fingerprint. A
 * row whose action succeeds is marked executed, a row whose action fails with a caught exception
 * is removed from the changelog, and any other operation value stops processing with
 * IllegalStateException.
 */
package com.meltarix.android.pgp.controller.key;

import android.content.Context;
import android.database.Cursor;

import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Handles every unexecuted record of the account's key-ring changelog.
 */
public class ChangelogProcessor {

	/**
	 * Resolved once from accountId in the constructor, so every row acts on the same account's key
	 * store.
	 */
	private final KeyManager keyManager;
	private final long accountId;

	public ChangelogProcessor(long accountId) {
		keyManager = KeyManager.fromAccountId(accountId);
		this.accountId = accountId;
	}

	public void process(Context context) {
		Cursor unexecutedChangelogRows = PGPProviderClient.getUnexecutedChangelogRows(context, accountId);
		try {
			// A null cursor is treated as having no pending rows.
			while (unexecutedChangelogRows != null && unexecutedChangelogRows.moveToNext()) {
				int id = unexecutedChangelogRows.getInt(unexecutedChangelogRows.getColumnIndexOrThrow("_id"));
				int operation = unexecutedChangelogRows.getInt(unexecutedChangelogRows.getColumnIndexOrThrow("operation"));
				// Read for every row but used only by the delete case.
				String fingerPrint = unexecutedChangelogRows.getString(unexecutedChangelogRows.getColumnIndexOrThrow("fingerprint"));				
				
				switch (operation) {
				
				/*
				 * 0 Indicates an update or insert operation
				 */
                case 0:
                    FileInputStream fileInputStream = null;
                    try {
			    	    String uri = unexecutedChangelogRows.  
			    	    	    getString(unexecutedChangelogRows.getColumnIndexOrThrow("keyring_uri"));			    	    
			    	    // keyring_uri is used as a filesystem path and opened directly as a File.
			    	    File file = new File(uri);
			    	    fileInputStream = new FileInputStream(file);
			    	    
				    	keyManager.importStream(context, fileInputStream, false);
				    	// Marked executed only after the import returns, so a failed import is
				    	// never flagged as done.
				    	PGPProviderClient.setKeyringEntryToExecuted(context, id);
			    	} catch (PrettyGoodException | IOException e) {
						Timber.i(e, "Failure during processing changelog's insert operation. Deleting changelog's entry");
			    		// A failed entry is removed instead of being marked executed.
			    		PGPProviderClient.removeChangelogEntry(context, id);
					} finally {
                        Io.closeQuietly(fileInputStream);
                    }
			    	
			    	break;
				/*
				 * 1 Indicates a delete operation
				 */
                case 1:
                    try {
					    keyManager.removePublicKeyRingByFingerprint(context, fingerPrint);
					    PGPProviderClient.setKeyringEntryToExecuted(context, id);
                    } catch (PrettyGoodException e) {
				        Timber.e(e, "Trying to delete private key. Deleting changelog's entry");
                        PGPProviderClient.removeChangelogEntry(context, id);
                    }
                    break;
				default:
					// An unknown operation ends the loop; the outer finally still closes the
					// cursor, but rows after it stay unprocessed.
					throw new IllegalStateException("wrong operation in the database");

				}
				
			}
		} finally {
			Io.closeQuietly(unexecutedChangelogRows);
		}
		
	}
}
