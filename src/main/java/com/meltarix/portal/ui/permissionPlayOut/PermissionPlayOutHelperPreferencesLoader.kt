/*
 * Opens the private "permission_play_out_pref" shared preferences from the given context each time
 * it is invoked.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context
import android.content.SharedPreferences

internal class PermissionPlayOutHelperPreferencesLoader(private val context: Context) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("permission_play_out_pref", Context.MODE_PRIVATE)
    }
}
