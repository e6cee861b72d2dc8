// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.views;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A {@link View} whose rows come in the given order (an SQL ORDER BY clause).
 */
public final class Sorted<T> extends DelegatingView<T>
{
    private final String sortOrder;


    public Sorted(String sortOrder, View<T> delegate)
    {
        super(delegate);
        this.sortOrder = sortOrder;
    }


    @Override
    protected Optional<String> sorted(Optional<String> sorting)
    {
        return new Present<>(sortOrder);
    }


    @Override
    public Table<T> table()
    {
        return delegate().table();
    }
}
