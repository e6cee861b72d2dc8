// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Writes values to the rows of a table that match a predicate.
 */
public final class BulkUpdate<T> implements Operation<T>
{
    private final Table<T> table;
    private final RowData<T> data;
    private final Predicate<? super T> predicate;


    public BulkUpdate(Table<T> table, RowData<T> data, Predicate<? super T> predicate)
    {
        this.table = table;
        this.data = data;
        this.predicate = predicate;
    }


    @Override
    public Object insertedRowKey()
    {
        return null;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return data.updatedBuilder(transactionContext, table.updateOperation(transactionContext, uri -> uri, predicate));
    }


    @Override
    public void onInserted(Uri uri)
    {
        // inserts nothing
    }
}
