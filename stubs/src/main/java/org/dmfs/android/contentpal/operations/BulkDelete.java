// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Deletes the rows of a table that match a predicate.
 */
public final class BulkDelete<T> implements Operation<T>
{
    private final Table<T> table;
    private final Predicate<? super T> predicate;


    public BulkDelete(Table<T> table, Predicate<? super T> predicate)
    {
        this.table = table;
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
        return table.deleteOperation(transactionContext, uri -> uri, predicate);
    }


    @Override
    public void onInserted(Uri uri)
    {
        // inserts nothing
    }
}
