// A stand-in for androidx.recyclerview:recyclerview-selection (not served on Maven Central): the touch
// handling of the Builder's tracker. A long press on an item selects it and starts a drag that selects
// the items the finger moves over (the operation monitor runs until the finger lifts); while a
// selection exists, a tap toggles the item tapped and is kept from the item's own click.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class TouchSelectionHandler<K> implements RecyclerView.OnItemTouchListener {

    private final SelectionTracker<K> mTracker;
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;
    private final SelectionTracker.SelectionPredicate<K> mPredicate;
    private final OperationMonitor mMonitor;
    private final GestureDetector mGestureDetector;
    private boolean mDragging;
    private boolean mConsumeUp;
    private int mLastDragPosition = RecyclerView.NO_POSITION;

    TouchSelectionHandler(SelectionTracker<K> tracker, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, SelectionTracker.SelectionPredicate<K> predicate,
            OperationMonitor monitor) {
        mTracker = tracker;
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        mPredicate = predicate;
        mMonitor = monitor;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                onItemLongPressed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onItemTapped(e);
            }
        });
    }

    private void onItemLongPressed(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null) return;
        int position = details.getPosition();
        if (!mPredicate.canSetStateAtPosition(position, true)) return;
        mTracker.select(details.getSelectionKey());
        if (mTracker.isSelected(details.getSelectionKey()) && mPredicate.canSelectMultiple()) {
            mDragging = true;
            mLastDragPosition = position;
            mMonitor.start();
        }
        mConsumeUp = true;
    }

    private boolean onItemTapped(MotionEvent e) {
        if (!mTracker.hasSelection()) return false;
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null) return false;
        K key = details.getSelectionKey();
        boolean nextState = !mTracker.isSelected(key);
        if (mPredicate.canSetStateAtPosition(details.getPosition(), nextState)) {
            if (nextState) mTracker.select(key); else mTracker.deselect(key);
        }
        mConsumeUp = true;
        return true;
    }

    private void extendDrag(MotionEvent e) {
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) return;
        int position = mRecyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position == mLastDragPosition) return;
        int from = Math.min(position, mLastDragPosition);
        int to = Math.max(position, mLastDragPosition);
        for (int i = from; i <= to; i++) {
            K key = mKeyProvider.getKey(i);
            if (key != null) mTracker.select(key);
        }
        mLastDragPosition = position;
    }

    private void endDrag() {
        if (mDragging) {
            mDragging = false;
            mLastDragPosition = RecyclerView.NO_POSITION;
            mMonitor.stop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mConsumeUp = false;
        mGestureDetector.onTouchEvent(e);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    extendDrag(e);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                boolean consume = mConsumeUp;
                mConsumeUp = false;
                return consume;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && mDragging) {
            extendDrag(e);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endDrag();
            mConsumeUp = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) endDrag();
    }
}
