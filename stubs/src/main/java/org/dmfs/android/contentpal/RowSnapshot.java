// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

/**
 * A row of a content provider table: its values as they were read and a reference to the row, which may also be a
 * row that is yet to be inserted.
 */
public interface RowSnapshot<T>
{
    RowReference<T> reference();

    RowDataSnapshot<T> values();
}
