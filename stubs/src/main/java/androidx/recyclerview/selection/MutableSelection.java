// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): MutableSelection.
// A selection that its holder may change, e.g. a copy taken with SelectionTracker.copySelection.
package androidx.recyclerview.selection;

public final class MutableSelection<K> extends Selection<K> {

    public MutableSelection() {
    }

    @Override
    public boolean add(K key) {
        return super.add(key);
    }

    @Override
    public boolean remove(K key) {
        return super.remove(key);
    }

    @Override
    public void clear() {
        super.clear();
    }
}
