// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Base of row data defined by composing others in a subclass constructor.
 */
public abstract class DelegatingRowData<T> implements RowData<T>
{
    private final RowData<T> delegate;


    protected DelegatingRowData(RowData<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return delegate.updatedBuilder(transactionContext, builder);
    }
}
