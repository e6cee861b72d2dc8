// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowsnapshots;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

import java.util.Map;

/**
 * A row read from a content provider: its values as strings (blobs as ISO-8859-1) and a reference to it.
 */
public final class ValuesRowSnapshot<T> implements RowSnapshot<T>
{
    private final RowReference<T> reference;
    private final Map<String, String> values;


    public ValuesRowSnapshot(RowReference<T> reference, Map<String, String> values)
    {
        this.reference = reference;
        this.values = values;
    }


    @Override
    public RowReference<T> reference()
    {
        return reference;
    }


    @Override
    public RowDataSnapshot<T> values()
    {
        return new RowDataSnapshot<T>()
        {
            @Override
            public <V> Optional<V> data(String key, Function<String, V> converter)
            {
                String value = values.get(key);
                return value == null ? Absent.absent() : new Present<>(converter.value(value));
            }
        };
    }
}
