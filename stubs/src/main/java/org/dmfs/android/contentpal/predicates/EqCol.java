// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Satisfied by rows whose two columns are equal.
 */
public final class EqCol<T> implements Predicate<T>
{
    private final String column1;
    private final String column2;


    public EqCol(String column1, String column2)
    {
        this.column1 = column1;
        this.column2 = column2;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return column1 + " = " + column2;
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.emptyList();
    }
}
