@file:JvmName("Dimensions")

package com.meltarix.portal.ui.maillist.oneinbox

import android.content.res.Resources

/**
 * This many density-independent pixels in pixels of the device's screen.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
