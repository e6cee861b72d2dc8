/*
 * A FrameLayout that lets its first child be dragged only leftward through a ViewDragHelper,
 * painting a coloured strip and a delete icon in the area the child uncovers. Touch events reach
 * the helper through onInterceptTouchEvent and onTouchEvent, and its callback tracks three flags
 * as the drag moves. On release the child settles either at -width or back at 0, with
 * computeScroll driving that animation. When the helper returns to idle, the listener gets
 * onSwiped or onSwipeAborted. A completed swipe leaves the child off-screen until resetSwipeState
 * is called.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.mail.maillist.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SwipeToDismissLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // FrameLayout skips onDraw by default when it has no background, so without this the swipe
        // strip would never be painted.
        setWillNotDraw(false)
    }

    interface SwipeListener {
        fun onSwipeAborted()
        fun onSwipeStarted()
        fun onSwiped()
    }

    private val normalBackgroundColor by lazyUnsync {
        ContextCompat.getColor(context, R.color.swipeToDeleteNormalBackground)
    }
    private val actionBackgroundColor by lazyUnsync {
        ContextCompat.getColor(context, R.color.swipeToDeleteActionBackground)
    }

    private val backgroundDrawable by lazyUnsync { ColorDrawable(actionBackgroundColor) }
    private val swipeIconSize by lazyUnsync {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_size).toInt()
    }
    private val swipeIconMargin by lazyUnsync {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_margin).toInt()
    }
    private val deleteIcon by lazyUnsync {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_delete_white, context.theme)!!
    }

    var isSwipeEnabled: Boolean = true
    private var isDragging = false
    private var isDragThresholdReached = false
    private var isSwipeCompleted = false
    private var onSwipeListener: SwipeListener? = null
    private var currentState = ViewDragHelper.STATE_IDLE

    fun setSwipeListener(listener: SwipeListener) {
        this.onSwipeListener = listener
    }

    fun resetSwipeState() {
        // Moves a swiped child back to 0 and clears the swipe flags.
        val child = getChildAt(0)
        // Offsetting by -left puts the child at 0 from any position, e.g. from -1000 after a full
        // swipe it shifts by +1000.
        ViewCompat.offsetLeftAndRight(child, -child.left)
        isDragging = false
        isDragThresholdReached = false
        isSwipeCompleted = false
    }

    // Paints the delete background and icon into the area uncovered by the swiped child
    override fun onDraw(canvas: Canvas) {
        // Measures how far the child's right edge sits inside the layout, e.g. width 1000 with the
        // child's right edge at 600 gives 400.
        val swipeOffset = width - getChildAt(0).right
        if (swipeOffset > 0) {
            // Uses the same 30% fraction as isDragThresholdReached, so with width 1000 the action
            // colour appears beyond 300 px.
            val thresholdReached = swipeOffset > width * 0.3f

            backgroundDrawable.let {
                it.setBounds(width - swipeOffset, 0, width, height)
                it.color =
                    if (thresholdReached) actionBackgroundColor else normalBackgroundColor
                it.draw(canvas)
            }
            deleteIcon.let {
                // The larger value wins. The icon trails the child's edge while the gap is narrow,
                // then stops at its margin from the right edge. With width 1000, margin 16 and
                // size 24, an offset of 100 gives max(960, 916) = 960.
                val left =
                    max(
                        width - swipeIconMargin - swipeIconSize,
                        width + swipeIconMargin - swipeOffset
                    )
                val top = (height - swipeIconSize) / 2

                it.setBounds(left, top, left + swipeIconSize, top + swipeIconSize)
                it.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        dragHelper.processTouchEvent(event)
        parent?.let { parent ->
            when (event.actionMasked) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // While a swipe is in progress the parent is kept from stealing the gesture;
                    // UP and CANCEL above release that hold.
                    parent.requestDisallowInterceptTouchEvent(isDragging)
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming here so the helper sees it
        // whole.
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return (event?.let { dragHelper.shouldInterceptTouchEvent(it) } ?: false) ||
            super.onInterceptTouchEvent(event)
    }

    override fun computeScroll() {
        // Each frame advances the settle animation and schedules another until the helper reports
        // it has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return isSwipeEnabled && child == getChildAt(0)
        }

        // A nonzero range lets the helper treat horizontal movement past the touch slop as a drag.
        override fun getViewHorizontalDragRange(child: View): Int = width

        // Clamping at 0 blocks rightward drags, so left never exceeds 0.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            min(left, 0)

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // Past 10% of the width the swipe counts as started; isDragging stays true until UP,
            // CANCEL or a reset, so onSwipeStarted fires once per gesture.
            if (abs(left) > width * 0.1f) {
                if (!isDragging) {
                    onSwipeListener?.onSwipeStarted()
                }
                isDragging = true
            }
            // Recomputed on every move, so dragging back under 30% undoes the threshold.
            isDragThresholdReached = abs(left) > width * 0.3f

            ViewCompat.postInvalidateOnAnimation(this@SwipeToDismissLayout)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A leftward fling faster than AUTO_SWIPE_VELOCITY completes the swipe however short
            // the drag was.
            if (xvel < -AUTO_SWIPE_VELOCITY) {
                isSwipeCompleted = true
                dragHelper.flingCapturedView(-width, 0, -width, 0)
                ViewCompat.postInvalidateOnAnimation(this@SwipeToDismissLayout)
            } else {
                val endX =
                    if (isDragThresholdReached) {
                        isSwipeCompleted = true
                        -width
                    } else {
                        0
                    }

                // The helper returns false when the child is already at endX, and then no
                // animation frame is needed.
                if (dragHelper.settleCapturedViewAt(endX, 0)) {
                    ViewCompat.postInvalidateOnAnimation(this@SwipeToDismissLayout)
                }
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the transition into idle reports a result, so repeated idle callbacks stay
            // silent.
            if (state != currentState && state == ViewDragHelper.STATE_IDLE) {
                // isSwipeCompleted is cleared once reported, so only the settle it was set for
                // reports onSwiped.
                if (isSwipeCompleted) {
                    isSwipeCompleted = false
                    onSwipeListener?.onSwiped()
                } else {
                    onSwipeListener?.onSwipeAborted()
                }
            }

            currentState = state
        }
    }

    // Declared after dragHelperCallback because property initializers run in order, and create
    // needs the callback already built.
    private val dragHelper: ViewDragHelper =
        ViewDragHelper.create(this, 1f, dragHelperCallback)

    companion object {
        // Compared with the release velocity the helper supplies in pixels per second.
        private const val AUTO_SWIPE_VELOCITY = 800.0
    }
}
