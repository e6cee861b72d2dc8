// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): the tracker
// that SelectionTracker.Builder builds.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class DefaultSelectionTracker<K> extends SelectionTracker<K> {

    private static final String EXTRA_SAVED_SELECTION_PREFIX = "androidx.recyclerview.selection:";

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>(1);
    private final String mSelectionId;
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mPredicate;
    private final StorageStrategy<K> mStorage;

    DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        mSelectionId = selectionId;
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mPredicate = predicate;
        mStorage = storage;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        if (observer == null) throw new IllegalArgumentException("observer is null");
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public void copySelection(MutableSelection<K> dest) {
        dest.clear();
        for (K key : mSelection) dest.add(key);
    }

    @Override
    public boolean isSelected(K key) {
        return key != null && mSelection.contains(key);
    }

    @Override
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= selected ? selectOne(key) : deselectOne(key);
        }
        if (changed) notifySelectionChanged();
        return changed;
    }

    @Override
    public boolean select(K key) {
        boolean changed = selectOne(key);
        if (changed) notifySelectionChanged();
        return changed;
    }

    @Override
    public boolean deselect(K key) {
        boolean changed = deselectOne(key);
        if (changed) notifySelectionChanged();
        return changed;
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) return false;
        for (K key : new ArrayList<>(mSelection.mSelection)) {
            mSelection.remove(key);
            notifyItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private boolean selectOne(K key) {
        if (key == null || mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) return false;
        if (!mPredicate.canSelectMultiple() && hasSelection()) {
            for (K other : new ArrayList<>(mSelection.mSelection)) {
                mSelection.remove(other);
                notifyItemStateChanged(other, false);
            }
        }
        mSelection.add(key);
        notifyItemStateChanged(key, true);
        return true;
    }

    private boolean deselectOne(K key) {
        if (key == null || !mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) return false;
        mSelection.remove(key);
        notifyItemStateChanged(key, false);
        return true;
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemStateChanged(key, selected);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        int position = mKeyProvider.getPosition(key);
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(() -> {
                    if (position < adapter.getItemCount()) adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                });
            } else {
                adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
            }
        }
    }

    private void notifySelectionChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onSelectionChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        if (mSelection.isEmpty()) return;
        state.putBundle(EXTRA_SAVED_SELECTION_PREFIX + mSelectionId, mStorage.asBundle(mSelection));
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        if (state == null) return;
        Bundle saved = state.getBundle(EXTRA_SAVED_SELECTION_PREFIX + mSelectionId);
        if (saved == null) return;
        Selection<K> restored = mStorage.asSelection(saved);
        if (restored == null || restored.isEmpty()) return;
        for (K key : restored) selectOne(key);
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onSelectionRestored();
    }
}
