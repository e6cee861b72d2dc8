// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.views;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.tables.BaseTable;
import org.dmfs.android.contentpal.tables.Selections;
import org.dmfs.android.contentpal.transactions.EmptyTransactionContext;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * A {@link View} of the table at a content URI, read through a {@link ContentProviderClient}.
 */
public class BaseView<T> implements View<T>
{
    private final ContentProviderClient client;
    private final Uri uri;


    public BaseView(ContentProviderClient client, Uri uri)
    {
        this.client = client;
        this.uri = uri;
    }


    @Override
    public final Cursor rows(Function<Uri, Uri> uriDecoration, Projection<? super T> projection, Predicate<? super T> predicate,
                             Optional<String> sorting) throws RemoteException
    {
        Cursor cursor = client.query(uriDecoration.value(uri), projection.columns(),
                predicate.selection(EmptyTransactionContext.INSTANCE).toString(),
                Selections.arguments(predicate, EmptyTransactionContext.INSTANCE),
                sorting.isPresent() ? sorting.value() : null);
        if (cursor == null)
        {
            throw new RemoteException("No cursor for " + uri);
        }
        return cursor;
    }


    @Override
    public final Table<T> table()
    {
        return new BaseTable<>(uri);
    }
}
