// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): SelectionTracker.
// Holds the selected keys of a RecyclerView, tells its observers and the adapter about changes, and
// saves the selection in the instance state. The Builder's tracker also handles touches: a long press
// on an item selects it and, while the finger stays down, selects the items it is dragged over; once
// a selection exists, a tap toggles the item tapped.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    /** Payload of the adapter change notices that the tracker sends for a changed item. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    /** Copies the current selection into the given one. */
    public abstract void copySelection(MutableSelection<K> dest);

    public abstract boolean isSelected(K key);

    /** Selects or deselects the keys the predicate lets change; true when any changed. */
    public abstract boolean setItemsSelected(Iterable<K> keys, boolean selected);

    /** True when the selection changed. */
    public abstract boolean select(K key);

    /** True when the selection changed. */
    public abstract boolean deselect(K key);

    /** True when there was a selection to clear. */
    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    /** Told about every change of the selection. */
    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    /** Decides which items may be selected or deselected, and whether several may be selected. */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {

        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        private SelectionPredicate<K> mPredicate = SelectionPredicates.createSelectAnything();
        private OperationMonitor mMonitor = new OperationMonitor();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            if (recyclerView == null || keyProvider == null || detailsLookup == null || storage == null) {
                throw new IllegalArgumentException("recyclerView, keyProvider, detailsLookup and storage are required");
            }
            mSelectionId = selectionId == null ? "" : selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            if (predicate == null) throw new IllegalArgumentException("predicate is null");
            mPredicate = predicate;
            return this;
        }

        public Builder<K> withOperationMonitor(OperationMonitor monitor) {
            if (monitor == null) throw new IllegalArgumentException("monitor is null");
            mMonitor = monitor;
            return this;
        }

        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(
                    mSelectionId, mRecyclerView, mKeyProvider, mPredicate, mStorage);
            mRecyclerView.addOnItemTouchListener(
                    new TouchSelectionHandler<>(tracker, mRecyclerView, mKeyProvider, mDetailsLookup, mPredicate, mMonitor));
            return tracker;
        }
    }
}
