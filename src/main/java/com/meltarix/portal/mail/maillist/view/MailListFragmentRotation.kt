/*
 * Gives the fragment's current display rotation. It yields null when no context, activity, window
 * manager or display is available.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment

internal val Fragment.rotation: Int?
    get() {
        // From API 30 (R) the display comes from the context; older versions read the deprecated
        // default display of the activity's window manager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display?.rotation
        } else {
            @Suppress("DEPRECATION")
            val windowManager: WindowManager? = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

            @Suppress("DEPRECATION")
            windowManager?.defaultDisplay?.rotation
        }
    }
