package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.meltarix.portal.android.mail.mailutils.lazyUnsync

import kotlin.math.abs
import kotlin.math.max

const val SWIPE_THRESHOLD = 0.3f
const val SWIPE_STARTED_THRESHOLD = 0.1f
private const val VIEW_ITEM_NEWS = 100

private val swipeableTypes = listOf(
    0,
    1,
    VIEW_ITEM_NEWS,
    6,
    11,
)

val upsellBackgroundTypes = listOf(
    1,
    VIEW_ITEM_NEWS,
    6,
    11,
)

/**
 * Draws a delete background and icon behind mail list rows while they are swiped.
 */
class SwipeHandler(
    context: Context,
    private val callback: MailSwipeHandlerCallback,
) : SimpleCallback(0, 0) {
    private var isSwipeToUpsellEntryPointValid = false
    // Colours, sizes and the icon load lazily on first draw, without synchronisation, so they are
    // meant for the UI thread only.
    private val normalBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, com.meltarix.portal.R.color.mail_list_swipe_background_normal)
    }
    private val actionBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, com.meltarix.portal.R.color.mail_list_swipe_background_action)
    }
    private val backgroundDrawable: ColorDrawable by lazyUnsync { ColorDrawable(actionBackgroundColor) }
    private val swipeIconSize: Int by lazyUnsync {
        context.resources.getDimensionPixelSize(com.meltarix.portal.R.dimen.mail_list_swipe_icon_size)
    }
    private val swipeIconMargin: Int by lazyUnsync {
        context.resources.getDimensionPixelSize(com.meltarix.portal.R.dimen.mail_list_swipe_icon_margin)
    }

    private val deleteIcon: VectorDrawableCompat by lazyUnsync {
        // The trash icon must exist, or the first draw throws.
        VectorDrawableCompat.create(
            context.resources,
            com.meltarix.portal.R.drawable.ic_mail_list_trash,
            null,
        )!!
    }
    var isEnabled: Boolean = true
    private var swipeStartedCanBeCalled = false
    var lastDraggedRowHeight = -1

    // ItemTouchHelper asks for the threshold while a swipe ends or is cancelled, so this hook also
    // reports that end; the call may fire more than once.
    override fun getSwipeThreshold(viewHolder: ViewHolder): Float {
        callback.onSwipeAbortedOrFinished()
        return SWIPE_THRESHOLD
    }

    // Re-arms the one-shot start notification for the next drag; only the listed view types swipe,
    // and only leftward while enabled.
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        swipeStartedCanBeCalled = true
        return if (swipeableTypes.contains(viewHolder.itemViewType) && isEnabled) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder,
    ) = false

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Fires onSwipeStarted at most once per drag, when the row has moved more than a tenth of
        // its width; at 1000 px wide that is past 100 px.
        if (abs(dX) > viewHolder.itemView.width * SWIPE_STARTED_THRESHOLD &&
            swipeStartedCanBeCalled
        ) {
            swipeStartedCanBeCalled = false
            callback.onSwipeStarted()
        }
        // dX is negative for a left swipe, so the action colour shows past 30 percent; at 1000 px
        // that is dX below -300.
        val isOverThreshold = dX < -viewHolder.itemView.width * SWIPE_THRESHOLD
        prepareBackgroundDrawable(viewHolder.itemView, dX, isOverThreshold)
        backgroundDrawable.draw(canvas)
        prepareDeleteIcon(viewHolder.itemView, dX.toInt())
        deleteIcon.draw(canvas)
        // Keeps the height of the row drawn last so callers can read it after the swipe.
        lastDraggedRowHeight = viewHolder.itemView.height
    }

    // Fills only the uncovered strip from the row's shifted right edge to its real right edge.
    private fun prepareBackgroundDrawable(itemView: View, dX: Float, isOverThreshold: Boolean) {
        backgroundDrawable.apply {
            setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom,
            )
            this.color = if (isOverThreshold) {
                actionBackgroundColor
            } else {
                normalBackgroundColor
            }
        }
    }

    private fun prepareDeleteIcon(itemView: View, scrolledDistance: Int) {
        deleteIcon.apply {
            // The icon follows the sliding edge at a margin, but never moves further left than its
            // resting spot inside the row; with width 1000, margin 16, size 24 and dX -100, left
            // is max(960, 916) = 960.
            val left = max(
                itemView.width - swipeIconMargin - swipeIconSize,
                itemView.width + swipeIconMargin + scrolledDistance,
            )
            // Centres the icon vertically in the row.
            val top = itemView.top + (itemView.height - swipeIconSize) / 2
            setBounds(
                left,
                top,
                left + swipeIconSize,
                top + swipeIconSize,
            )
        }
    }

    fun isViewTypeUpsellCapable(itemViewType: Int): Boolean {
        return upsellBackgroundTypes.contains(itemViewType)
    }

    fun isSwipeToUpsellEntryPointValid() = isSwipeToUpsellEntryPointValid

    fun setSwipeToUpsellEntryPointValid(
        isSwipeToUpsellEntryPointValid: Boolean,
    ) {
        this.isSwipeToUpsellEntryPointValid = isSwipeToUpsellEntryPointValid
    }
}
