// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowsets;

import android.database.Cursor;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.references.RowUriReference;
import org.dmfs.android.contentpal.rowsnapshots.ValuesRowSnapshot;
import org.dmfs.jems.optional.elementary.Absent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The rows of a {@link View} that match a {@link Predicate}, with the columns of a {@link Projection} (and the row
 * id, which the rows' references need). The query runs each time the set is iterated.
 */
public final class QueryRowSet<T> implements RowSet<T>
{
    private final View<T> view;
    private final Projection<? super T> projection;
    private final Predicate<? super T> predicate;


    public QueryRowSet(View<T> view, Projection<? super T> projection, Predicate<? super T> predicate)
    {
        this.view = view;
        this.projection = projection;
        this.predicate = predicate;
    }


    @Override
    public Iterator<RowSnapshot<T>> iterator()
    {
        List<String> columns = new ArrayList<>(Arrays.asList(projection.columns()));
        if (!columns.contains("_id"))
        {
            columns.add("_id");
        }
        String[] columnArray = columns.toArray(new String[0]);
        List<RowSnapshot<T>> rows = new ArrayList<>();
        try (Cursor cursor = view.rows(uri -> uri, () -> columnArray, predicate, Absent.absent()))
        {
            while (cursor.moveToNext())
            {
                Map<String, String> values = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); ++i)
                {
                    values.put(cursor.getColumnName(i), cursor.getType(i) == Cursor.FIELD_TYPE_BLOB
                            ? new String(cursor.getBlob(i), StandardCharsets.ISO_8859_1)
                            : cursor.getString(i));
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                rows.add(new ValuesRowSnapshot<>(new RowUriReference<>(view.table().itemUri(uri -> uri, id)), values));
            }
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("Can't query the content provider", e);
        }
        return rows.iterator();
    }
}
