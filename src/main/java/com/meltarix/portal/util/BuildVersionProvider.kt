/*
 * Reports the running device's Android SDK level through an instance method.
 */
package com.meltarix.portal.util

import android.os.Build

class BuildVersionProvider {

    fun provideBuildVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
