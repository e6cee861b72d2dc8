// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.function.Function;

/**
 * A {@link Table} at a content URI.
 */
public class BaseTable<T> implements Table<T>
{
    private final Uri uri;


    public BaseTable(Uri uri)
    {
        this.uri = uri;
    }


    @Override
    public final ContentProviderOperation.Builder insertOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration)
    {
        return ContentProviderOperation.newInsert(uriDecoration.value(uri));
    }


    @Override
    public final ContentProviderOperation.Builder updateOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                                  Predicate<? super T> predicate)
    {
        return ContentProviderOperation.newUpdate(uriDecoration.value(uri)).withSelection(
                predicate.selection(transactionContext).toString(), Selections.arguments(predicate, transactionContext));
    }


    @Override
    public final ContentProviderOperation.Builder deleteOperation(TransactionContext transactionContext, Function<Uri, Uri> uriDecoration,
                                                                  Predicate<? super T> predicate)
    {
        return ContentProviderOperation.newDelete(uriDecoration.value(uri)).withSelection(
                predicate.selection(transactionContext).toString(), Selections.arguments(predicate, transactionContext));
    }


    @Override
    public final Uri itemUri(Function<Uri, Uri> uriDecoration, long id)
    {
        return uriDecoration.value(ContentUris.withAppendedId(uri, id));
    }
}
