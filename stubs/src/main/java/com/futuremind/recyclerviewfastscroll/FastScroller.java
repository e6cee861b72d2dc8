// A stand-in for the RecyclerView FastScroll library (com.futuremind.recyclerviewfastscroll, not served
// on Maven Central): a scroll bar placed beside a RecyclerView. Its handle follows the list's scroll
// position; dragging the handle scrolls the list there and shows the section title of the adapter
// (a SectionTitleProvider) in the bubble. The handle and bubble views come from a ScrollerViewProvider.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

import java.util.ArrayList;
import java.util.List;

public class FastScroller extends LinearLayout {

    private final List<ScrollerListener> listeners = new ArrayList<>();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (viewProvider == null || dragging) return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewProvider.onScrollFinished();
            } else {
                viewProvider.onScrollStarted();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!dragging) setScrollerPosition(listRelativePosition());
        }
    };

    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private TextView bubbleTextView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private boolean vertical = true;
    private boolean dragging;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        // A vertical scroller puts the bubble beside the handle, so its children lie side by side.
        super.setOrientation(HORIZONTAL);
    }

    @Override
    public void setOrientation(int orientation) {
        vertical = orientation == VERTICAL;
        super.setOrientation(vertical ? HORIZONTAL : VERTICAL);
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        viewProvider = provider;
        provider.setFastScroller(this);
        bubble = provider.provideBubbleView(this);
        handle = provider.provideHandleView(this);
        bubbleTextView = provider.provideBubbleTextView();
        addView(bubble);
        addView(handle);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollerListener(ScrollerListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isOnHandle(event)) return false;
                dragging = true;
                requestDisallowInterceptTouchEvent(true);
                viewProvider.onHandleGrabbed();
                scrollTo(touchRelativePosition(event));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                scrollTo(touchRelativePosition(event));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                requestDisallowInterceptTouchEvent(false);
                viewProvider.onHandleReleased();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean isOnHandle(MotionEvent event) {
        float start = vertical ? handle.getY() : handle.getX();
        float touch = vertical ? event.getY() : event.getX();
        return touch >= start && touch <= start + Utils.getViewSize(handle, vertical);
    }

    private float touchRelativePosition(MotionEvent event) {
        float handleSize = Utils.getViewSize(handle, vertical);
        float track = Utils.getViewSize(this, vertical) - handleSize;
        if (track <= 0) return 0f;
        float touch = (vertical ? event.getY() : event.getX()) - handleSize / 2f;
        return Math.max(0f, Math.min(1f, touch / track));
    }

    private float listRelativePosition() {
        int offset = vertical ? recyclerView.computeVerticalScrollOffset() : recyclerView.computeHorizontalScrollOffset();
        int extent = vertical ? recyclerView.computeVerticalScrollExtent() : recyclerView.computeHorizontalScrollExtent();
        int range = vertical ? recyclerView.computeVerticalScrollRange() : recyclerView.computeHorizontalScrollRange();
        int scrollable = range - extent;
        return scrollable <= 0 ? 0f : Math.max(0f, Math.min(1f, offset / (float) scrollable));
    }

    private void scrollTo(float relativePosition) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount > 0) {
            int position = Math.min(itemCount - 1, (int) (relativePosition * itemCount));
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
            if (adapter instanceof SectionTitleProvider && bubbleTextView != null) {
                bubbleTextView.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
            }
        }
        setScrollerPosition(relativePosition);
        for (ScrollerListener listener : new ArrayList<>(listeners)) listener.onScroll(relativePosition);
    }

    private void setScrollerPosition(float relativePosition) {
        if (handle == null) return;
        float handleSize = Utils.getViewSize(handle, vertical);
        float track = Utils.getViewSize(this, vertical) - handleSize;
        float handlePosition = Math.max(0f, track) * relativePosition;
        float bubblePosition = handlePosition + viewProvider.getBubbleOffset();
        if (vertical) {
            handle.setY(handlePosition);
            bubble.setY(bubblePosition);
        } else {
            handle.setX(handlePosition);
            bubble.setX(bubblePosition);
        }
    }
}
