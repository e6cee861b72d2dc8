// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Satisfied by rows whose column is not null.
 */
public final class NotNull<T> implements Predicate<T>
{
    private final String column;


    public NotNull(String column)
    {
        this.column = column;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return column + " IS NOT NULL";
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.emptyList();
    }
}
