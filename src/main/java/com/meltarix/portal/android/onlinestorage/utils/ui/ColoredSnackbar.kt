/*
 * Builds Material snackbars with a custom background, a line cap on the message and, by default,
 * an anchor on a visible floating action button. The two make overloads differ only in taking the
 * text as a string or a resource id, and both funnel into the same setup. JvmOverloads gives Java
 * callers forms without the trailing defaults.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R

object ColoredSnackbar {
    @JvmStatic
    @JvmOverloads
    fun make(
            @Suppress("SameParameterValue") containerView: View,
            string: String,
            duration: Int,
            anchorToFab: Boolean = true,
            maxLines: Int = DEFAULT_MAX_LINES_VALUE
    ): Snackbar {
        val snackbar = Snackbar.make(containerView, string, duration)
        initSnackBar(containerView, snackbar, maxLines, anchorToFab)
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun make(
            @Suppress("SameParameterValue") containerView: View,
            stringResourceId: Int,
            duration: Int,
            anchorToFab: Boolean = true,
            maxLines: Int = DEFAULT_MAX_LINES_VALUE
    ): Snackbar {
        val snackbar = Snackbar.make(containerView, stringResourceId, duration)
        initSnackBar(containerView, snackbar, maxLines, anchorToFab)
        return snackbar
    }

    private fun initSnackBar(containerView: View, snackbar: Snackbar, maxLines: Int, anchorToFab: Boolean) {
        snackbar.view.background = ContextCompat.getDrawable(snackbar.view.context, R.drawable.cloud_styledtoast_background)
        // A maxLines of zero or less leaves the Material line limit untouched; the default passed
        // in is 4.
        if (maxLines > 0) {
            val snackbarText = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            snackbarText.maxLines = maxLines
        }
        if (anchorToFab) {
            val fab = findFabInContainer(containerView)
            // When no visible button is found the anchor is set to null, so the bar keeps its
            // normal bottom position.
            snackbar.setAnchorView(fab)
        }
    }

    private fun findFabInContainer(containerView: View): View? {
        // Only direct children are scanned, and the first VISIBLE FloatingActionButton wins;
        // INVISIBLE or GONE buttons are skipped.
        if (containerView !is ViewGroup) return null
        for (i in 0 until containerView.childCount) {
            val child = containerView.getChildAt(i)
            if (child is FloatingActionButton && child.visibility == View.VISIBLE) return child
        }
        return null
    }

    private const val DEFAULT_MAX_LINES_VALUE = 4
}
