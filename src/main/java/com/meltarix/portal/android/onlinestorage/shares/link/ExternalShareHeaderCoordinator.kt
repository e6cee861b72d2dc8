/*
 * Links a share-details header to a lockable bottom-sheet list and to pull-to-refresh.
 * setHeaderEnabled sets the sheet's swipe lock and state, then decides whether refresh may run.
 * initPeekHeight records the root height once, after the first layout, so that
 * setCorrectPeekHeight can size the sheet. Until then the root height is 0 and the computed peek
 * height is negative.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ExternalShareHeaderCoordinator(
    private val swipeRefreshView: SwipeRefreshLayout,
    private val listContainerBehavior: LockableBottomSheetBehavior<View>,
    private val selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>,
    private val containerShareDetails: View
) {
    private var rootHeight: Int = 0

    fun setHeaderEnabled(enabled: Boolean, headerExpanded: Boolean) {
        listContainerBehavior.apply {
            setSwipeEnabled(enabled)
            // The two states are inverted: an expanded header means a collapsed sheet, and the
            // reverse.
            state = if (headerExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

        // A disabled header always allows refresh; an enabled one allows it only while the header
        // is expanded.
        if (enabled) {
            enablePullToRefresh(headerExpanded)
        } else {
            enablePullToRefresh(true)
        }
    }

    fun enablePullToRefresh(canPullToRefresh: Boolean) {
        selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = canPullToRefresh
        swipeRefreshView.isEnabled = canPullToRefresh
    }

    fun setCorrectPeekHeight() {
        // For example, a root of 1800 px with 600 px of details gives a peek of 1200 px.
        listContainerBehavior.peekHeight = rootHeight - containerShareDetails.height
    }

    fun initPeekHeight(fragmentRoot: View) {
        fragmentRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so only the first layout is measured; later
                // resizes keep the old root height.
                view.removeOnLayoutChangeListener(this)

                rootHeight = fragmentRoot.height
                setCorrectPeekHeight()
            }
        })
    }
}
