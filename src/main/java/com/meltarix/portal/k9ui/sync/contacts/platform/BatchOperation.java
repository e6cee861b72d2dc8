package com.meltarix.portal.k9ui.sync.contacts.platform;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Collects contacts provider operations and applies them together in one batch; back references
 * of an operation point at the index of an earlier operation of the same batch.
 */
public final class BatchOperation {

    private final ContentResolver resolver;

    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    public BatchOperation(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public int size() {
        return operations.size();
    }

    public void add(ContentProviderOperation operation) {
        operations.add(operation);
    }

    /**
     * Applies the collected operations and starts a new, empty batch. A failed batch is logged and
     * dropped.
     */
    public void execute() {
        if (operations.isEmpty()) {
            return;
        }
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
            Timber.e(e, "Applying the contacts batch failed");
        }
        operations.clear();
    }
}
