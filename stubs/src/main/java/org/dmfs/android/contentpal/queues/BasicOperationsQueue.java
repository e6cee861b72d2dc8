// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.queues;

import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link OperationsQueue} that applies its operations with {@link ContentProviderClient#applyBatch} once they reach
 * the given number, or on {@link #flush()}. A batch is never split.
 */
public final class BasicOperationsQueue implements OperationsQueue
{
    private final ContentProviderClient client;
    private final int maxOperations;
    private final List<Operation<?>> pending = new ArrayList<>();


    public BasicOperationsQueue(ContentProviderClient client, int maxOperations)
    {
        this.client = client;
        this.maxOperations = maxOperations;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public void enqueue(Iterable<? extends Operation> batch) throws RemoteException, OperationApplicationException
    {
        List<Operation<?>> operations = new ArrayList<>();
        for (Operation<?> operation : batch)
        {
            operations.add(operation);
        }
        if (!pending.isEmpty() && pending.size() + operations.size() > maxOperations)
        {
            flush();
        }
        pending.addAll(operations);
    }


    @Override
    public void flush() throws RemoteException, OperationApplicationException
    {
        if (pending.isEmpty())
        {
            return;
        }
        Map<Object, Integer> inserted = new HashMap<>();
        TransactionContext transactionContext = rowKey -> inserted.containsKey(rowKey) ? inserted.get(rowKey) : -1;
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(pending.size());
        List<Object> keys = new ArrayList<>(pending.size());
        for (Operation<?> operation : pending)
        {
            Object key = operation.insertedRowKey();
            operations.add(operation.contentOperationBuilder(transactionContext).build());
            // only the first operation on a row yet to be inserted inserts it, later ones update it
            if (key != null && !inserted.containsKey(key))
            {
                inserted.put(key, operations.size() - 1);
                keys.add(key);
            }
            else
            {
                keys.add(null);
            }
        }
        List<Operation<?>> applied = new ArrayList<>(pending);
        pending.clear();
        ContentProviderResult[] results = client.applyBatch(operations);
        for (int i = 0; i < results.length; ++i)
        {
            if (keys.get(i) != null)
            {
                applied.get(i).onInserted(results[i].uri);
            }
        }
    }
}
