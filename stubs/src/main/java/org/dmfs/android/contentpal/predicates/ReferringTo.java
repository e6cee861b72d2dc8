// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowSnapshot;

/**
 * Satisfied by rows whose column holds the id of the given row.
 */
public final class ReferringTo<T> implements Predicate<T>
{
    private final String column;
    private final RowSnapshot<?> row;


    public ReferringTo(String column, RowSnapshot<?> row)
    {
        this.column = column;
        this.row = row;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return row.reference().predicate(transactionContext, column).selection(transactionContext);
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return row.reference().predicate(transactionContext, column).arguments(transactionContext);
    }
}
