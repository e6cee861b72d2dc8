// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal;

/**
 * The columns to read.
 */
public interface Projection<T>
{
    String[] columns();
}
