// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tools;

import android.database.Cursor;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.single.Single;

/**
 * The number of rows of a {@link View} that match a {@link Predicate}.
 */
public final class RowCount<T> implements Single<Integer>
{
    private final View<T> view;
    private final Predicate<? super T> predicate;


    public RowCount(View<T> view, Predicate<? super T> predicate)
    {
        this.view = view;
        this.predicate = predicate;
    }


    @Override
    public Integer value()
    {
        try (Cursor cursor = view.rows(uri -> uri, () -> new String[] { "_id" }, predicate, Absent.absent()))
        {
            return cursor.getCount();
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("Can't query the content provider", e);
        }
    }
}
