// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.references;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.EqArg;

/**
 * A reference to an existing row, given by its URI.
 */
public final class RowUriReference<T> implements RowReference<T>
{
    private final Uri uri;


    public RowUriReference(Uri uri)
    {
        this.uri = uri;
    }


    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newUpdate(uri);
    }


    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newDelete(uri);
    }


    @Override
    public ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder,
                                                                     String column)
    {
        return builder.withValue(column, ContentUris.parseId(uri));
    }


    @Override
    public Predicate<Object> predicate(TransactionContext transactionContext, String column)
    {
        return new EqArg<>(column, ContentUris.parseId(uri));
    }


    @Override
    public Object virtualKey()
    {
        return null;
    }


    @Override
    public void onInserted(Uri uri)
    {
        throw new IllegalStateException("The row exists already");
    }
}
