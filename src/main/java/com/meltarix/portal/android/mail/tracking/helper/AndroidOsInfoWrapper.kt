package com.meltarix.portal.android.mail.tracking.helper

import android.os.Build

/**
 * Device and OS values for the tracking requests.
 */
object AndroidOsInfoWrapper {

    @JvmStatic
    fun getDeviceString(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
