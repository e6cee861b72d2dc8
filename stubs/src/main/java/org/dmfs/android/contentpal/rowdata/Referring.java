// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Sets a column to the id of another row, which may be inserted in the same batch.
 */
public final class Referring<T> implements RowData<T>
{
    private final String column;
    private final RowSnapshot<?> row;


    public Referring(String column, RowSnapshot<?> row)
    {
        this.column = column;
        this.row = row;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return row.reference().builderWithReferenceData(transactionContext, builder, column);
    }
}
