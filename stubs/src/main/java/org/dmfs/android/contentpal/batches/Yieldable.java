// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.batches;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A batch that the provider may yield its transaction before: its first operation allows a yield. Its operations are
 * still applied together.
 */
public final class Yieldable<T> implements Iterable<Operation<? extends T>>
{
    private final Iterable<? extends Operation<? extends T>> batch;


    public Yieldable(Iterable<? extends Operation<? extends T>> batch)
    {
        this.batch = batch;
    }


    @Override
    public Iterator<Operation<? extends T>> iterator()
    {
        List<Operation<? extends T>> result = new ArrayList<>();
        for (Operation<? extends T> operation : batch)
        {
            result.add(result.isEmpty() ? new YieldAllowed<>(operation) : operation);
        }
        return result.iterator();
    }


    private static final class YieldAllowed<T> implements Operation<T>
    {
        private final Operation<T> delegate;


        YieldAllowed(Operation<T> delegate)
        {
            this.delegate = delegate;
        }


        @Override
        public Object insertedRowKey()
        {
            return delegate.insertedRowKey();
        }


        @Override
        public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
        {
            return delegate.contentOperationBuilder(transactionContext).withYieldAllowed(true);
        }


        @Override
        public void onInserted(Uri uri)
        {
            delegate.onInserted(uri);
        }
    }
}
