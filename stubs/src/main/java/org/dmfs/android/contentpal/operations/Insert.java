// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Inserts a row into a table.
 */
public final class Insert<T> implements Operation<T>
{
    private final Table<T> table;
    private final RowData<T> data;


    public Insert(Table<T> table, RowData<T> data)
    {
        this.table = table;
        this.data = data;
    }


    @Override
    public Object insertedRowKey()
    {
        return null;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return data.updatedBuilder(transactionContext, table.insertOperation(transactionContext, uri -> uri));
    }


    @Override
    public void onInserted(Uri uri)
    {
        // nothing refers to the row
    }
}
