// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Deletes a row.
 */
public final class Delete<T> implements Operation<T>
{
    private final RowSnapshot<T> row;


    public Delete(RowSnapshot<T> row)
    {
        this.row = row;
    }


    @Override
    public Object insertedRowKey()
    {
        return null;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return row.reference().deleteOperationBuilder(transactionContext);
    }


    @Override
    public void onInserted(Uri uri)
    {
        // inserts nothing
    }
}
