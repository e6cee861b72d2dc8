// A stand-in for dmfs SyncState (org.dmfs.android.syncstate), which Maven Central does not serve; written from the
// app's calls.
package org.dmfs.android.syncstate;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;

/**
 * The state a sync keeps between runs (sync tokens, server URIs), as values keyed by the XML elements they are stored
 * in.
 */
public interface SyncState
{
    /**
     * Reads the stored state; the keys must be registered in the given context.
     */
    void load(XmlContext xmlContext);

    /**
     * Writes the state.
     */
    void store();

    /**
     * The value under the key, or {@code null}.
     */
    <T> T get(ElementDescriptor<T> key);

    /**
     * Sets the value under the key; {@code null} removes it.
     */
    <T> void set(ElementDescriptor<T> key, T value);
}
