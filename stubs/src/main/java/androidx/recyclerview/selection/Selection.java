// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): Selection.
// The set of selected keys, in the order they were selected. Removing through the iterator
// deselects the key without telling the tracker's observers.
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {

    final Set<K> mSelection = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    boolean add(K key) {
        return mSelection.add(key);
    }

    boolean remove(K key) {
        return mSelection.remove(key);
    }

    void clear() {
        mSelection.clear();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Selection && mSelection.equals(((Selection<?>) other).mSelection);
    }

    @Override
    public int hashCode() {
        return mSelection.hashCode();
    }

    @Override
    public String toString() {
        return "Selection{" + mSelection + "}";
    }
}
