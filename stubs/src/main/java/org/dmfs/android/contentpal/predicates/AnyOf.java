// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Satisfied by rows that satisfy any of the given predicates; with none given, by every row (the app selects all rows
 * of a table with an empty AnyOf).
 */
public final class AnyOf<T> implements Predicate<T>
{
    private final Iterable<? extends Predicate<? super T>> predicates;

    @SafeVarargs
    public AnyOf(Predicate<? super T>... predicates)
    {
        this(Arrays.asList(predicates));
    }



    public AnyOf(Iterable<? extends Predicate<? super T>> predicates)
    {
        this.predicates = predicates;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        StringBuilder result = new StringBuilder();
        for (Predicate<? super T> predicate : predicates)
        {
            if (result.length() > 0)
            {
                result.append(" OR ");
            }
            result.append("(").append(predicate.selection(transactionContext)).append(")");
        }
        return result.length() == 0 ? "1" : result;
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        List<String> result = new ArrayList<>();
        for (Predicate<? super T> predicate : predicates)
        {
            for (String argument : predicate.arguments(transactionContext))
            {
                result.add(argument);
            }
        }
        return result;
    }
}
