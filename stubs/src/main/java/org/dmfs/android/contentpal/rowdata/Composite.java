// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.optional.Optional;

import java.util.Arrays;

/**
 * The values of all the given {@link RowData}, later ones overriding earlier ones.
 */
public final class Composite<T> implements RowData<T>
{
    private final Iterable<? extends RowData<T>> delegates;


    @SafeVarargs
    public Composite(RowData<T>... delegates)
    {
        this(Arrays.asList(delegates));
    }


    public Composite(Iterable<? extends RowData<T>> delegates)
    {
        this.delegates = delegates;
    }


    /**
     * The values of the present ones of the given {@link RowData}.
     */
    @SafeVarargs
    public Composite(Optional<? extends RowData<T>>... optionalDelegates)
    {
        this(new PresentValues<>(Arrays.asList(optionalDelegates)));
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder;
        for (RowData<T> delegate : delegates)
        {
            result = delegate.updatedBuilder(transactionContext, result);
        }
        return result;
    }
}
