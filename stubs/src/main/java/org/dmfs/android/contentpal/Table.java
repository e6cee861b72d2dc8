// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.jems.function.Function;

/**
 * A table of a content provider, to write to. Decorators pass a decoration of the table URI (like sync adapter
 * parameters) inwards.
 */
public interface Table<T>
{
    ContentProviderOperation.Builder insertOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration);

    ContentProviderOperation.Builder updateOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                     Predicate<? super T> predicate);

    ContentProviderOperation.Builder deleteOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                     Predicate<? super T> predicate);

    /**
     * The URI of the row with the given id.
     */
    Uri itemUri(Function<Uri, Uri> uriDecoration, long id);
}
