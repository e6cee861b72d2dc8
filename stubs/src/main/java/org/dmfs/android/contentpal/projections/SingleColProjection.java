// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * One column.
 */
public final class SingleColProjection<T> implements Projection<T>
{
    private final String column;


    public SingleColProjection(String column)
    {
        this.column = column;
    }


    @Override
    public String[] columns()
    {
        return new String[] { column };
    }
}
