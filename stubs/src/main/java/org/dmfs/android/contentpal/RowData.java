// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;

/**
 * Values to write to a row.
 */
public interface RowData<T>
{
    ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder);
}
