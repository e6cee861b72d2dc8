/*
 * Swipe-to-refresh layout whose spinner uses the theme's colorPrimaryVariant on a background
 * colour taken from resources. Both constructors apply these colours right after the superclass is
 * set up.
 */
package com.meltarix.portal.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.mail.mailutils.R
import com.google.android.material.R as MaterialR

open class ThemedSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        applyTheme(context)
    }

    constructor(context: Context, attrs : AttributeSet) : super(context, attrs) {
        applyTheme(context)
    }

    private fun applyTheme(context: Context) {
        val attr = intArrayOf(MaterialR.attr.colorPrimaryVariant)
        val typedArray = context.theme.obtainStyledAttributes(attr)
        // Index 0 refers to the single attribute requested above, and black is used when the theme
        // does not define it.
        setColorSchemeColors(typedArray.getColor(0, Color.BLACK))
        setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background)
    }
}
