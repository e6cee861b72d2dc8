package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A batch that deletes the given rows.
 */
public final class BulkDelete<T> implements Iterable<Operation<T>>
{
    private final Iterable<? extends RowSnapshot<T>> rows;


    public BulkDelete(Iterable<? extends RowSnapshot<T>> rows)
    {
        this.rows = rows;
    }


    @Override
    public Iterator<Operation<T>> iterator()
    {
        List<Operation<T>> result = new ArrayList<>();
        for (RowSnapshot<T> row : rows)
        {
            result.add(new Delete<>(row));
        }
        return result.iterator();
    }
}
