// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * Base of projections defined by composing others in a subclass constructor.
 */
public abstract class DelegatingProjection<T> implements Projection<T>
{
    private final Projection<T> delegate;


    protected DelegatingProjection(Projection<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final String[] columns()
    {
        return delegate.columns();
    }
}
