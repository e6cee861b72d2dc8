// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;
import android.net.Uri;

/**
 * Points at one row, either an existing one or one that is inserted by an operation of the queue.
 */
public interface RowReference<T>
{
    /**
     * A builder that writes values to the row: an update of an existing row, an insert of a row not inserted yet.
     */
    ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext);

    ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext);

    /**
     * Sets the given column of the builder to the id of this row (a back reference for a row inserted in the same
     * batch).
     */
    ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder,
                                                              String column);

    /**
     * A selection that matches rows whose column holds the id of this row.
     */
    Predicate<Object> predicate(TransactionContext transactionContext, String column);

    /**
     * While the row is yet to be inserted: the key that operations of the same batch refer to it by; else {@code null}.
     */
    Object virtualKey();

    /**
     * Tells a row that was yet to be inserted where it now is.
     */
    void onInserted(Uri uri);
}
