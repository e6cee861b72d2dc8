// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

/**
 * What is known about the current transaction: the rows inserted by earlier operations of the same batch.
 */
public interface TransactionContext
{
    /**
     * The index of the operation of this batch that inserts the row of the given key, or -1.
     */
    int backReference(Object rowKey);
}
