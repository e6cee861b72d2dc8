/*
 * Turns swipe-to-refresh off while a selection exists and the finger is still down, and back on
 * when the finger lifts. coordinate installs a touch listener that tracks the press state without
 * consuming events, plus a selection observer that applies the rule. Nothing is linked until
 * coordinate is called.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SelectionSwipeRefreshCoordinator<T>(
        private val selectionTracker: CloudSelectionTracker<T>,
        private val recyclerView: RecyclerView,
        private val swipeRefresh: SwipeRefreshLayout
) {
    private var isPressedDown: Boolean = false
    /**
     * When false, setSwipeToRefreshEnabled can still disable refresh but never enables it.
     */
    var canEnableSwipeToRefresh: Boolean = true

    fun coordinate() {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // Empty body.
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only ACTION_DOWN and ACTION_UP change the press flag. ACTION_UP also re-enables
                // refresh, subject to canEnableSwipeToRefresh.
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this@SelectionSwipeRefreshCoordinator.isPressedDown = true
                    }
                    MotionEvent.ACTION_UP -> {
                        this@SelectionSwipeRefreshCoordinator.isPressedDown = false
                        setSwipeToRefreshEnabled(true)
                    }
                }

                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Empty body.
            }
        })

        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<T>() {

            override fun onSelectionChanged() {
                // Keep swipe to refresh disabled while a selection is made with the finger still down.
                setSwipeToRefreshEnabled(!selectionTracker.hasSelection() || !isPressedDown)
            }
        })
    }

    private fun setSwipeToRefreshEnabled(enable: Boolean) {
        // For example, with canEnableSwipeToRefresh false and enable true, neither branch runs, so
        // the layout keeps its current state.
        if (canEnableSwipeToRefresh && enable) {
            swipeRefresh.isEnabled = true
        } else if (!enable) {
            swipeRefresh.isEnabled = false
        }
    }
}
