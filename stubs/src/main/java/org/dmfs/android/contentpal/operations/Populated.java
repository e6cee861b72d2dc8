// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Another operation with more values to write.
 */
public final class Populated<T> implements Operation<T>
{
    private final RowData<T> data;
    private final Operation<T> delegate;


    public Populated(RowData<T> data, Operation<T> delegate)
    {
        this.data = data;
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
        return data.updatedBuilder(transactionContext, delegate.contentOperationBuilder(transactionContext));
    }


    @Override
    public void onInserted(Uri uri)
    {
        delegate.onInserted(uri);
    }
}
