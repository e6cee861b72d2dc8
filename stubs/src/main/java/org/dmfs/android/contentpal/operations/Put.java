// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Writes values to a row: updates an existing row, inserts a row that is yet to be inserted.
 */
public final class Put<T> implements Operation<T>
{
    private final RowSnapshot<T> row;
    private final RowData<T> data;


    public Put(RowSnapshot<T> row)
    {
        this(row, (transactionContext, builder) -> builder);
    }


    public Put(RowSnapshot<T> row, RowData<T> data)
    {
        this.row = row;
        this.data = data;
    }


    @Override
    public Object insertedRowKey()
    {
        return row.reference().virtualKey();
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return data.updatedBuilder(transactionContext, row.reference().putOperationBuilder(transactionContext));
    }


    @Override
    public void onInserted(Uri uri)
    {
        row.reference().onInserted(uri);
    }
}
