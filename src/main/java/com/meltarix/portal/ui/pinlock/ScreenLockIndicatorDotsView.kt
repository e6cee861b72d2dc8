/*
 * Draws a left-to-right row of pin indicator dots, each showing an empty or filled background
 * drawable, and changes one dot per call as the entered length grows or shrinks. updateDot
 * compares each length with the previous one to tell a new digit from a deletion, so lengths
 * should arrive one step at a time. reset empties every dot and forgets the previous length, and
 * shakeIndicators plays a short horizontal shake.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.meltarix.portal.mail.R

/**
 * view class for pin code indicators
 */
class ScreenLockIndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // indicator variables
    private var pinLength: Int = 4
    /**
     * These drawable ids are overwritten in init by the styled attribute or the default dot
     * drawable.
     */
    private var dotEmptyBackground = -1
    private var dotFillBackground = -1
    /**
     * Applied as both left and right margin, so neighbouring dots end up twice this far apart.
     */
    private var dotSpacing = 0
    private var dotDiameter = 0
    /**
     * Last length seen by updateDot, used to choose between filling and emptying.
     */
    private var previousPinLength = 0

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PinLockView, 0, 0
        )
        try {
            dotEmptyBackground =
                ta.getResourceId(R.styleable.PinLockView_pinLockDotEmptyBackground, de.web.mobile.android.mail.R.drawable.dot_empty)
            dotFillBackground =
                ta.getResourceId(R.styleable.PinLockView_pinLockDotFilledBackground, de.web.mobile.android.mail.R.drawable.dot_filled)
            dotSpacing = ta.getDimension(
                R.styleable.PinLockView_pinLockDotSpacing,
                context.resources.getDimension(de.web.mobile.android.mail.R.dimen.default_dot_spacing)
            ).toInt()
            dotDiameter = ta.getDimension(
                R.styleable.PinLockView_pinLockDotDiameter,
                context.resources.getDimension(de.web.mobile.android.mail.R.dimen.default_dot_diameter)
            ).toInt()
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            ta.recycle()
        }
        // Runs after the attributes are read because it needs the diameter, spacing and drawables.
        initView(context)
    }

    private fun initView(context: Context) {
        // Keeps dot 0 on the left even in right-to-left layouts, so dots fill in a fixed
        // direction.
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
        // Exactly pinLength children are made, so updateDot positions must stay below that count.
        for (i in 0 until pinLength) {
            val dot = View(context)
            emptyDot(dot)
            val params: LayoutParams = LayoutParams(dotDiameter, dotDiameter)
            params.setMargins(dotSpacing, 0, dotSpacing, 0)
            dot.layoutParams = params
            addView(dot)
        }
    }

    /***
     * Set empty indicator dot resource for background
     *
     * @param dot[View]
     */
    private fun emptyDot(dot: View) {
        dot.setBackgroundResource(dotEmptyBackground)
    }

    /***
     * Set filled indicator dot resource for background
     *
     * @param dot[View]
     */
    private fun fillDot(dot: View) {
        dot.setBackgroundResource(dotFillBackground)
    }

    /***
     * Fills one indicator dot for a single input value
     *
     * @param length Current entered pin code length used to calculate
     * selected dot.
     */
    fun updateDot(length: Int) {
        if (length > 0) {
            val selectedPosition: Int
            // For example, going from 2 to 3 fills child 2, and going from 3 to 2 empties child 2,
            // the dot of the removed digit.
            if (length > previousPinLength) {
                selectedPosition = length - 1
                fillDot(getChildAt(selectedPosition))
            } else {
                selectedPosition = length
                emptyDot(getChildAt(selectedPosition))
            }
            previousPinLength = length
        } else {
            // A length of zero or less clears all dots and the stored length.
            reset()
        }
    }

    /***
     * Removes filled indicator dot
     *
     */
    fun reset() {
        val childCount = childCount
        for (j in 0 until childCount) {
            val v = getChildAt(j)
            emptyDot(v)
        }
        // Clearing this makes the next digit count as growth, so it fills dot 0.
        previousPinLength = 0
    }

    /***
     * Starts shake animation
     *
     */
    fun shakeIndicators() {
        // Offsets are in pixels, moving the whole row from 5 px left to 5 px right.
        val shakeAnimation = TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f)
        shakeAnimation.duration = 20
        shakeAnimation.repeatMode = Animation.REVERSE
        // With reverse mode, four repeats give five 20 ms passes, roughly 100 ms of shaking.
        shakeAnimation.repeatCount = 4
        startAnimation(shakeAnimation)
    }
}
