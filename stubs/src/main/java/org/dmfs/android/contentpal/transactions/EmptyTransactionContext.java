// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.transactions;

import org.dmfs.android.contentpal.TransactionContext;

/**
 * The context outside of any transaction, as for queries: no row is inserted yet.
 */
public final class EmptyTransactionContext implements TransactionContext
{
    public static final TransactionContext INSTANCE = new EmptyTransactionContext();


    @Override
    public int backReference(Object rowKey)
    {
        return -1;
    }
}
