// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * A {@link View} that decorates another one: a URI decoration, a restriction of the rows and a sort order.
 */
public abstract class DelegatingView<T> implements View<T>
{
    private final View<T> delegate;


    protected DelegatingView(View<T> delegate)
    {
        this.delegate = delegate;
    }


    protected Uri decorated(Uri uri)
    {
        return uri;
    }


    protected Predicate<? super T> restricted(Predicate<? super T> predicate)
    {
        return predicate;
    }


    protected Optional<String> sorted(Optional<String> sorting)
    {
        return sorting;
    }


    @Override
    public final Cursor rows(Function<Uri, Uri> uriDecoration, Projection<? super T> projection, Predicate<? super T> predicate,
                             Optional<String> sorting) throws RemoteException
    {
        return delegate.rows(uri -> uriDecoration.value(decorated(uri)), projection, restricted(predicate), sorted(sorting));
    }


    protected final View<T> delegate()
    {
        return delegate;
    }
}
