// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The columns of all the given projections, each once.
 */
public final class Composite<T> implements Projection<T>
{
    private final Projection<? super T>[] projections;


    @SafeVarargs
    public Composite(Projection<? super T>... projections)
    {
        this.projections = projections.clone();
    }


    @Override
    public String[] columns()
    {
        Set<String> result = new LinkedHashSet<>();
        for (Projection<? super T> projection : projections)
        {
            for (String column : projection.columns())
            {
                result.add(column);
            }
        }
        return result.toArray(new String[0]);
    }
}
