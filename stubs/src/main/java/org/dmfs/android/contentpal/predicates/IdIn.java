// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Satisfied by rows whose id is one of the given ones.
 */
public final class IdIn<T> implements Predicate<T>
{
    private final Predicate<T> delegate;


    public IdIn(Iterable<?> ids)
    {
        this.delegate = new In<>("_id", ids);
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return delegate.selection(transactionContext);
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return delegate.arguments(transactionContext);
    }
}
