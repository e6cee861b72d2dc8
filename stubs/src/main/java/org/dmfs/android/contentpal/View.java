// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * A table of a content provider, to read from.
 */
public interface View<T>
{
    Cursor rows(Function<Uri, Uri> uriDecoration, Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting)
            throws RemoteException;

    /**
     * The table to write the rows of this view to.
     */
    Table<T> table();
}
