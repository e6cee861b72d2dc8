// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * The given columns.
 */
public final class MultiProjection<T> implements Projection<T>
{
    private final String[] columns;


    public MultiProjection(String... columns)
    {
        this.columns = columns.clone();
    }


    @Override
    public String[] columns()
    {
        return columns.clone();
    }
}
