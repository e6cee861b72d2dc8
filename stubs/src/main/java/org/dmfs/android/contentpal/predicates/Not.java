// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Satisfied by rows that don't satisfy the given predicate.
 */
public final class Not<T> implements Predicate<T>
{
    private final Predicate<? super T> delegate;


    public Not(Predicate<? super T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return "NOT (" + delegate.selection(transactionContext) + ")";
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return delegate.arguments(transactionContext);
    }
}
