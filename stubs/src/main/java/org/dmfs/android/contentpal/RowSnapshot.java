// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls.
package org.dmfs.android.contentpal;

/**
 * A row of a content provider table as it was read.
 */
public interface RowSnapshot<T>
{
    RowDataSnapshot<T> values();
}
