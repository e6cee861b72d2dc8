/*
 * Lets the user swipe an attachment row to the left to delete it, painting a colored strip and a
 * delete icon in the space the row leaves behind. getSwipeDirs allows swiping only rows whose
 * holder has a real temporary UUID. onChildDraw redraws the strip and icon on every swipe frame.
 * Once the swipe completes, onSwiped shrinks the row's height to zero and then reports that UUID
 * to the hosting context.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import kotlin.math.max

class AttachmentsSwipeHandler(
    context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    /**
     * The strip uses normalBackgroundColor until the drag passes 30% of the row width, then
     * switches to actionBackgroundColor.
     */
    private val normalBackgroundColor by lazyResolveColorAttribute(context, R.attr.composeAttachmentBackground)
    private val actionBackgroundColor by lazyResolveColorAttribute(context, R.attr.composeAttachmentItemSwipeBackgroundAction)

    /**
     * One drawable is reused for every frame and row, and its bounds and color are reset before
     * each draw.
     */
    private val backgroundDrawable by lazyUnsync {
        ColorDrawable()
    }

    private val deleteIcon by lazyUnsync {
        VectorDrawableCompat.create(
            context.resources,
            R.drawable.compose_ic_swipe_delete, context.theme
        )!!
    }

    /**
     * The icon's intrinsic width is used as both its width and its height, so the icon is drawn as
     * a square.
     */
    private val swipeIconSize by lazyUnsync {
        deleteIcon.intrinsicWidth
    }

    private val swipeIconMargin by lazyUnsync {
        context.resources.getDimension(R.dimen.compose_attachment_swipe_item_icon_margin).toInt()
    }

    /**
     * Null when the context does not implement OnAttachmentDeleted; the row still collapses, but
     * no deletion is reported.
     */
    private val listener = context as? OnAttachmentDeleted

    /**
     * Placeholder rows carry the "placeholder_attachment" sentinel, and other holder types have no
     * UUID, so both get 0 and cannot be swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val composeAttachmentViewHolder = viewHolder as? ComposeAttachmentViewHolder

        val isTempUUIDPresent = composeAttachmentViewHolder?.associatedTemporaryUuid
            ?.run { this != "placeholder_attachment" } ?: false

        return if (isTempUUIDPresent) ItemTouchHelper.LEFT else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * The row must be dragged past 30% of its width to count as swiped, the same fraction at which
     * onChildDraw switches colors.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.3f

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val view = viewHolder.itemView

        // The deletion callback runs only after the collapse animation ends, so the row disappears
        // before the listener reacts.
        startDecreasingHeightOf(view) {
            val attachmentViewHolder = viewHolder as ComposeAttachmentViewHolder
            val attachmentUUID = attachmentViewHolder.associatedTemporaryUuid!!
            listener?.onAttachmentDeleted(attachmentUUID)
        }
    }

    private fun startDecreasingHeightOf(view: View, onFinished: () -> Unit) {
        val oldHeight = view.measuredHeight
        // Stores the pre-collapse height on the view.
        view.tag = oldHeight

        val animator = ValueAnimator.ofInt(oldHeight, 0)
        animator.duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animator.addUpdateListener {
            val newHeight = animator.animatedValue as Int
            val viewParams = view.layoutParams
            viewParams.height = newHeight
            view.layoutParams = viewParams

            // The animator ends on its end value of 0, so this runs once the row is fully
            // collapsed.
            if (newHeight == 0) {
                onFinished.invoke()
            }
        }
        animator.start()
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // Example: for a row 1000 px wide, dX = -350 is past -300, so the strip takes the action
        // color.
        val isOverLimit = dX < -viewHolder.itemView.width * 0.3f
        prepareBackgroundDrawable(viewHolder.itemView, dX, isOverLimit)
        backgroundDrawable.draw(canvas)

        prepareDeleteIcon(viewHolder.itemView, dX.toInt())
        deleteIcon.draw(canvas)
    }

    private fun prepareBackgroundDrawable(itemView: View, dX: Float, isOverLimit: Boolean) {
        // Covers only the area the row has uncovered, from its right edge moved by dX back to the
        // original right edge.
        backgroundDrawable.setBounds(
            itemView.right + dX.toInt(), itemView.top,
            itemView.right, itemView.bottom
        )
        backgroundDrawable.color = if (isOverLimit) {
            actionBackgroundColor
        } else {
            normalBackgroundColor
        }
    }

    private fun prepareDeleteIcon(itemView: View, scrolledDistance: Int) {
        // The icon follows the moving edge until it reaches its resting spot. Example: width 1000,
        // margin 16, size 24 gives a rest of 960. At dX = -20 the left edge is 996, trailing the
        // edge. At dX = -100 it would be 916, so max keeps it pinned at 960.
        val left = max(
            itemView.width - swipeIconMargin - swipeIconSize,
            itemView.width + swipeIconMargin + scrolledDistance
        )
        // Centers the square icon vertically within the row.
        val top = itemView.top + (itemView.height - swipeIconSize) / 2

        deleteIcon.setBounds(left, top, left + swipeIconSize, top + swipeIconSize)
    }
}
