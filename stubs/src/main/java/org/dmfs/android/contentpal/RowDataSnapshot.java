// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * The values of a row as they were read from a content provider.
 */
public interface RowDataSnapshot<T>
{
    /**
     * The value of the given column, converted by the given function; absent when the column is null or missing.
     */
    <V> Optional<V> data(String key, Function<String, V> converter);
}
