/*
 * Decides whether the shopping list should jump back to its top after new data is submitted. It
 * compares the ids of the first two items with those from the previous submission, which are kept
 * in a state object from AutoScrollStateProvider. The host passes the RecyclerView to
 * onFragmentViewCreated, calls eventuallyScrollToTop on every submission, onFragmentPullToRefresh
 * on refresh and onFragmentDestroy when the view goes away. A scroll listener sums vertical
 * movement; past a threshold it marks the user as scrolled down, which suppresses auto-scroll
 * until the next refresh.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.res.Resources
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable

/**
 * Scrolls to the top of the RecyclerView when a new item has appeared on top of the list.
 *
 * When user is marked as "active" (has scrolled down by himself), don't do an auto scroll.
 */
class ShoppingListAutoScrollHandler(autoScrollStateProvider: AutoScrollStateProvider) {

    /**
     * Mutable state that every method here reads or writes.
     */
    private var currentState = autoScrollStateProvider.provide()
    private var shoppingListRecyclerView: RecyclerView? = null

    /**
     * Converts dp to px using the system display density; for example, 120 dp at density 2.0 gives
     * 240 px.
     */
    private fun getToPx(value: Number): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Example: with last ids (A, B), new ids (C, A) give true because C matches neither, while (B,
     * C) give false because the old second item is now first. When either pair contains nulls, the
     * result is true only if fewer ids are missing now, as with last (null, null) and new (X, Y).
     */
    fun hasNewShippableAppearedOnTop(firstId: String?, secondId: String?): Boolean {
        val submittedCountNulls = countNulls(firstId, secondId)
        val lastCountNulls = countNulls(
            currentState.firstIdFromLastSubmission,
            currentState.secondIdFromLastSubmission
        )
        if (submittedCountNulls == 0 && lastCountNulls == 0) {
            return firstId != currentState.firstIdFromLastSubmission &&
                firstId != currentState.secondIdFromLastSubmission
        }
        return submittedCountNulls < lastCountNulls
    }

    /**
     * Types other than Order and Mail yield null, which prevents auto-scroll.
     */
    private fun getId(shippable: Shippable): String? {
        return when (shippable) {
            is Order -> shippable.orderId
            is Mail -> shippable.mailId?.toString()
            else -> null
        }
    }

    fun eventuallyScrollToTop(
        firstShippable: Shippable?,
        secondShippable: Shippable?
    ) {
        val submittedCurrentItemFirstInListId: String? =
            if (firstShippable != null) {
                getId(firstShippable)
            } else {
                null
            }
        val submittedCurrentItemSecondInListId: String? =
            if (secondShippable != null) {
                getId(secondShippable)
            } else {
                null
            }
        // Only consider a scroll when both top ids are known, so an empty list never sends the user to top
        if (submittedCurrentItemFirstInListId != null &&
            submittedCurrentItemSecondInListId != null &&
            !currentState.userScrolledDownABit &&
            !currentState.fragmentDestroyedSincePullToRefresh &&
            hasNewShippableAppearedOnTop(
                submittedCurrentItemFirstInListId,
                submittedCurrentItemSecondInListId
            )
        ) {
            // Jumps to position 0 without animation.
            this.shoppingListRecyclerView?.scrollToPosition(0)
        }
        // always remember the submitted ids to detect changes on the next submission
        currentState.firstIdFromLastSubmission = submittedCurrentItemFirstInListId
        currentState.secondIdFromLastSubmission = submittedCurrentItemSecondInListId
    }

    fun onFragmentViewCreated(recyclerView: RecyclerView) {
        // bind listener to get the scrolling state to not interrupt a user with auto-scroll
        this.shoppingListRecyclerView = recyclerView
        // Attaches no listener once the user has already crossed the threshold, since the listener
        // exists only to set that flag.
        if (!currentState.userScrolledDownABit) {
            addUserScrollDownListener(shoppingListRecyclerView)
        }
    }

    fun onFragmentPullToRefresh() {
        currentState.fragmentDestroyedSincePullToRefresh = false
        reListenToUserScroll()
    }

    fun onFragmentDestroy() {
        // Drops the listeners and the view reference so this handler no longer holds the destroyed
        // view.
        shoppingListRecyclerView?.clearOnScrollListeners()
        shoppingListRecyclerView = null
        // blocks auto scroll until the next pull-to-refresh
        currentState.fragmentDestroyedSincePullToRefresh = true
    }

    private fun reListenToUserScroll() {
        // If the user never crossed the threshold, the listener from onFragmentViewCreated is
        // still attached, and adding another would count each scroll twice.
        if (!currentState.userScrolledDownABit) {
            return
        }
        currentState.userScrolledDownABit = false
        currentState.summedScrollDistance = 0
        addUserScrollDownListener(shoppingListRecyclerView)
    }

    private fun addUserScrollDownListener(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                verticalScrollDistance: Int
            ) {
                super.onScrolled(recyclerView, dx, verticalScrollDistance)
                // Upward scrolls give negative values and reduce the sum, so only net downward
                // travel counts toward the threshold.
                currentState.summedScrollDistance = currentState.summedScrollDistance + verticalScrollDistance
                if (currentState.summedScrollDistance > getToPx(ARBITRARY_SCROLL_DISTANCE_THRESHOLD_DIP)) {
                    currentState.userScrolledDownABit = true
                    // The listener removes itself once the flag is set; reListenToUserScroll adds
                    // a new one after a refresh.
                    recyclerView.removeOnScrollListener(this)
                }
            }
        })
    }

    private fun countNulls(firstId: String?, secondId: String?): Int {
        var currentCountNulls = 0
        if (firstId == null) {
            currentCountNulls++
        }
        if (secondId == null) {
            currentCountNulls++
        }
        return currentCountNulls
    }

    companion object {
        /**
         * arbitrary threshold, below which auto scroll is done
         */
        const val ARBITRARY_SCROLL_DISTANCE_THRESHOLD_DIP = 120
    }
}
