/*
 * Builds Material snackbars with white message text, an optional line limit, and action text
 * tinted with the theme's colorSecondary. Each make overload creates the snackbar from a resource
 * ID or a string and passes it through initSnackBar before returning it. Callers still add actions
 * and call show themselves.
 */
package com.meltarix.portal.android.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

object ColoredSnackbar {

    private const val DEFAULT_MAX_LINES_VALUE = 4

    @JvmStatic
    fun make(view: View, stringResourceId: Int, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, stringResourceId, duration)
        initSnackBar(view, snackbar, DEFAULT_MAX_LINES_VALUE)
        return snackbar
    }

    /**
     * The string is asserted non-null, so a null argument throws NullPointerException before any
     * snackbar is created.
     */
    @JvmStatic
    fun make(view: View, string: String?, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, string!!, duration)
        initSnackBar(view, snackbar, DEFAULT_MAX_LINES_VALUE)
        return snackbar
    }

    fun make(view: View, string: String?, duration: Int, maxLines: Int): Snackbar {
        val snackbar = Snackbar.make(view, string!!, duration)
        initSnackBar(view, snackbar, maxLines)
        return snackbar
    }

    fun make(view: View, stringResourceId: Int, duration: Int, maxLines: Int): Snackbar {
        val snackbar = Snackbar.make(view, stringResourceId, duration)
        initSnackBar(view, snackbar, maxLines)
        return snackbar
    }

    private fun initSnackBar(view: View, snackbar: Snackbar, maxLines: Int) {
        val snackView = snackbar.view
        val textView = snackView.findViewById<TextView>(R.id.snackbar_text)
        val actionView = snackView.findViewById<TextView>(R.id.snackbar_action)

        textView.setTextColor(Color.WHITE)
        // A maxLines of zero or below keeps the Snackbar's own line limit, while the shorter
        // overloads pass 4.
        if (maxLines > 0) {
            textView.maxLines = maxLines
        }
        val value = TypedValue()
        // The attribute is resolved against the theme of the view passed in, and value.data is
        // then applied as the action's text colour.
        view.context.theme.resolveAttribute(R.attr.colorSecondary, value, true)
        actionView.setTextColor(value.data)
    }
}
