// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Satisfied by rows whose column is LIKE the pattern.
 */
public final class LikeArg<T> implements Predicate<T>
{
    private final String column;
    private final String pattern;


    public LikeArg(String column, String pattern)
    {
        this.column = column;
        this.pattern = pattern;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return column + " LIKE ?";
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.singletonList(pattern);
    }
}
