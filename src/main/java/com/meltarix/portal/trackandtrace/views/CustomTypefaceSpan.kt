/*
 * Applies the given font to a text span for measuring and drawing, keeping the bold or italic
 * style the paint already has.
 */
package com.meltarix.portal.trackandtrace.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Custom Font for Spannable Strings
 */
class CustomTypefaceSpan(val font: Typeface) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) = update(textPaint)
    override fun updateDrawState(textPaint: TextPaint?) = update(textPaint)

    private fun update(tp: TextPaint?) {
        // A paint with no typeface counts as normal style.
        val style = tp!!.typeface?.style ?: Typeface.NORMAL
        tp.typeface = Typeface.create(font, style)
    }
}
