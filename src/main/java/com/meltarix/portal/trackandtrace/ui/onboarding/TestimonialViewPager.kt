/*
 * A ViewPager that sizes itself to its tallest page and can change pages through a slow animated
 * fake drag. onMeasure measures each attached child with an unbounded height, then measures the
 * pager at exactly the largest result. animatePagerTransition begins a fake drag, feeds it the
 * per-frame deltas of a 600 ms animator, and ends the drag when the animation ends or is
 * cancelled.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager.widget.ViewPager

internal class TestimonialViewPager @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every page gets the height of the tallest child
        var measuredHeight = getMaxChildHeight(widthMeasureSpec)
        val maxChildHeight: Int
        // Zero means no child is attached, so the parent's own height spec is kept. Children of
        // 120, 180 and 150 px fix the pager at exactly 180 px.
        if (measuredHeight != 0) {
            maxChildHeight = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        } else {
            maxChildHeight = heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, maxChildHeight)
    }

    private fun getMaxChildHeight(widthMeasureSpec: Int): Int {
        var maxHeight = 0
        for (child in 0 until childCount) {
            val view = getChildAt(child)
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            if (view.measuredHeight > maxHeight) {
                maxHeight = view.measuredHeight
            }
        }
        return maxHeight
    }

    // Slower page change than "setCurrentItem(item, true)", driven by a fake drag
    fun animatePagerTransition(forward: Boolean) {
        // Going forward the animation covers the width minus the left padding, and going back the
        // width minus the right padding. For example, width 1000 with paddingLeft 40 drags 960 px.
        val animation = ValueAnimator.ofInt(0, width - if (forward) paddingLeft else paddingRight)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = 600L
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) { /* not used */
            }

            override fun onAnimationEnd(p0: Animator) {
                if (isFakeDragging) {
                    endFakeDrag()
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                if (isFakeDragging) {
                    endFakeDrag()
                }
            }

            override fun onAnimationRepeat(p0: Animator) { /* not used */
            }
        })
        animation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var oldDragPosition: Int = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val dragPosition = animation.animatedValue as Int
                // fakeDragBy takes relative offsets, so each frame passes only the change since
                // the last value, counted from 0 to match the animator's start. Negative offsets
                // pull the content left, which moves forward.
                val dragOffset = (dragPosition - oldDragPosition).toFloat()
                oldDragPosition = dragPosition
                if (isFakeDragging) {
                    fakeDragBy(dragOffset * (if (forward) -1 else 1))
                }
            }
        })

        // The drag begins before the animator starts, so the first update already sees
        // isFakeDragging; if the fake drag is refused, every update is skipped.
        beginFakeDrag()
        animation.start()
    }
}
