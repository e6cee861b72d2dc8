/*
 * Caps a view's height, just before its next draw, once its measured height exceeds a pixel limit.
 */
package com.meltarix.portal.mail.maillist.view.utils

import android.view.View
import androidx.core.view.OneShotPreDrawListener

fun View.setMaxHeightOnPreDraw(maxHeightInPixels: Int) {
    OneShotPreDrawListener.add(this) {
        if (measuredHeight > maxHeightInPixels) {
            layoutParams = layoutParams.apply { height = maxHeightInPixels }
        }
    }
}
