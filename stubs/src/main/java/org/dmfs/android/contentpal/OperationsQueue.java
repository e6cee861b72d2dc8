// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.content.OperationApplicationException;
import android.os.RemoteException;

/**
 * Collects batches of operations and applies them to the content provider.
 */
public interface OperationsQueue
{
    /**
     * Adds a batch; the operations of a batch are always applied in the same transaction.
     */
    @SuppressWarnings("rawtypes")
    void enqueue(Iterable<? extends Operation> batch) throws RemoteException, OperationApplicationException;

    /**
     * Applies all queued operations.
     */
    void flush() throws RemoteException, OperationApplicationException;
}
