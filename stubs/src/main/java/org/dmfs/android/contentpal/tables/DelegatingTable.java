// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import android.content.ContentProviderOperation;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.function.Function;

/**
 * A {@link Table} that decorates another one: it adds a URI decoration, values to inserted rows and a restriction to
 * updates and deletes.
 */
public abstract class DelegatingTable<T> implements Table<T>
{
    private final Table<T> delegate;


    protected DelegatingTable(Table<T> delegate)
    {
        this.delegate = delegate;
    }


    protected Uri decorated(Uri uri)
    {
        return uri;
    }


    protected ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder;
    }


    protected Predicate<? super T> restricted(Predicate<? super T> predicate)
    {
        return predicate;
    }


    @Override
    public final ContentProviderOperation.Builder insertOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration)
    {
        return withInsertValues(transactionContext, delegate.insertOperation(transactionContext, uri -> uriDecoration.value(decorated(uri))));
    }


    @Override
    public final ContentProviderOperation.Builder updateOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                                  Predicate<? super T> predicate)
    {
        return delegate.updateOperation(transactionContext, uri -> uriDecoration.value(decorated(uri)), restricted(predicate));
    }


    @Override
    public final ContentProviderOperation.Builder deleteOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                                  Predicate<? super T> predicate)
    {
        return delegate.deleteOperation(transactionContext, uri -> uriDecoration.value(decorated(uri)), restricted(predicate));
    }


    @Override
    public final Uri itemUri(Function<Uri, Uri> uriDecoration, long id)
    {
        return delegate.itemUri(uri -> uriDecoration.value(decorated(uri)), id);
    }
}
