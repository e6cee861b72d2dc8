// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * The row id only.
 */
public final class IdProjection<T> implements Projection<T>
{
    @Override
    public String[] columns()
    {
        return new String[] { "_id" };
    }
}
