// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Satisfied by rows whose column is one of the arguments; never by rows for no arguments.
 */
public final class In<T> implements Predicate<T>
{
    private final String column;
    private final Iterable<?> arguments;


    public In(String column, Iterable<?> arguments)
    {
        this.column = column;
        this.arguments = arguments;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        StringBuilder result = new StringBuilder(column).append(" IN (");
        boolean first = true;
        for (Object ignored : arguments)
        {
            result.append(first ? "?" : ", ?");
            first = false;
        }
        return first ? "0" : result.append(")");
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        List<String> result = new ArrayList<>();
        for (Object argument : arguments)
        {
            result.add(argument.toString());
        }
        return result;
    }
}
