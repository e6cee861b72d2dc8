package com.meltarix.portal.android.onlinestorage.utils.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import com.meltarix.portal.android.onlinestorage.module.R

object StyledToast {
    /**
     * Behaves like [Toast.makeText], but shows the R.layout.cloud_styledtoast layout
     * inflated with the activity's theme.
     */
    @JvmStatic
    fun make(context: Activity, text: CharSequence, toastDuration: Int = Toast.LENGTH_LONG): Toast {
        // The toast is created from the application context so it does not hold the activity.
        val toast = Toast(context.applicationContext)
        // Inflating through the activity's inflater gives the layout the activity's theme; no
        // parent is passed, as the toast owns the view.
        val view = context.layoutInflater.inflate(R.layout.cloud_styledtoast, null)
        view.findViewById<TextView>(R.id.text).text = text
        toast.view = view
        toast.duration = toastDuration
        return toast
    }

    /**
     * Behaves like [Toast.makeText], but shows the R.layout.cloud_styledtoast layout
     * inflated with the activity's theme.
     */
    @JvmStatic
    fun make(activity: Activity, resId: Int, duration: Int = Toast.LENGTH_LONG): Toast {
        // Resolved with getText rather than getString so styled text keeps its spans.
        return make(
            activity,
            activity.resources.getText(resId),
            duration
        )
    }

    /**
     * Same as the method with Activity as parameter. This one has to use a hardcoded theme
     * instead of the activity's theme.
     */
    @Deprecated("Uses hardcoded theme. Use the method with activity where possible.")
    @JvmStatic
    fun make(context: Context, text: CharSequence, toastDuration: Int = Toast.LENGTH_LONG): Toast {
        val toast = Toast(context.applicationContext)
        // A plain context may carry no app theme, so the inflater is wrapped in a fixed one.
        val view = getLayoutInflater(context).inflate(R.layout.cloud_styledtoast, null)
        view.findViewById<TextView>(R.id.text).text = text
        toast.view = view
        toast.duration = toastDuration
        return toast
    }

    /**
     * Same as the method with Activity as parameter. This one has to use a hardcoded theme
     * instead of the activity's theme.
     */
    @Deprecated("Uses hardcoded theme. Use the method with activity where possible.")
    @JvmStatic
    fun make(context: Context, resId: Int, duration: Int = Toast.LENGTH_LONG): Toast {
        return make(
            context,
            context.resources.getText(resId),
            duration
        )
    }

    private fun getLayoutInflater(activity: Context): LayoutInflater {
        val themeWrapContext: Context = ContextThemeWrapper(
            activity,
            R.style.Cloud_Theme_Android_File_Material
        )
        // The inflater must come from the wrapper context, or the fixed theme would not apply.
        return themeWrapContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

}
