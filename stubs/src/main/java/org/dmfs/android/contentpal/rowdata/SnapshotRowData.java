// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Copies the columns of a projection from the values of a row that was read.
 */
public final class SnapshotRowData<T> implements RowData<T>
{
    private final Projection<? super T> projection;
    private final RowDataSnapshot<? extends T> values;


    public SnapshotRowData(Projection<? super T> projection, RowDataSnapshot<? extends T> values)
    {
        this.projection = projection;
        this.values = values;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder;
        for (String column : projection.columns())
        {
            result = result.withValue(column, values.data(column, value -> value).isPresent() ? values.data(column, value -> value).value() : null);
        }
        return result;
    }
}
