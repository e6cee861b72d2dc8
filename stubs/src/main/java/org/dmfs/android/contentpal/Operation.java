// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;
import android.net.Uri;

/**
 * One operation of a content provider batch.
 */
public interface Operation<T>
{
    /**
     * The key of the row this operation inserts, or {@code null} if it inserts none; later operations of the batch
     * refer back to it by this key. Asked before {@link #contentOperationBuilder}.
     */
    Object insertedRowKey();

    ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext);

    /**
     * Receives the URI of the row this operation inserted, once the batch is applied.
     */
    void onInserted(Uri uri);
}
