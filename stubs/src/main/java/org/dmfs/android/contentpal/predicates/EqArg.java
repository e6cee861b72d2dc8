// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Satisfied by rows whose column equals the argument.
 */
public final class EqArg<T> implements Predicate<T>
{
    private final String column;
    private final Object argument;


    public EqArg(String column, Object argument)
    {
        this.column = column;
        this.argument = argument;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return column + " = ?";
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.singletonList(argument.toString());
    }
}
