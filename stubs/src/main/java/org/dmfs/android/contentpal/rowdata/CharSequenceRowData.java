// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Sets a column to a text value ({@code null} clears it).
 */
public final class CharSequenceRowData<T> implements RowData<T>
{
    private final String column;
    private final CharSequence value;


    public CharSequenceRowData(String column, CharSequence value)
    {
        this.column = column;
        this.value = value;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(column, value == null ? null : value.toString());
    }
}
