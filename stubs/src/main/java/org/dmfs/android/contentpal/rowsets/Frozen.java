// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowsets;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link RowSet} that reads its rows once, on the first iteration, and keeps them.
 */
public final class Frozen<T> implements RowSet<T>
{
    private final RowSet<T> delegate;
    private List<RowSnapshot<T>> rows;


    public Frozen(RowSet<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public synchronized Iterator<RowSnapshot<T>> iterator()
    {
        if (rows == null)
        {
            List<RowSnapshot<T>> result = new ArrayList<>();
            for (RowSnapshot<T> row : delegate)
            {
                result.add(row);
            }
            rows = result;
        }
        return rows.iterator();
    }
}
