package com.meltarix.portal.android.mail.compose.helper

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads the app's strings for code that has no Context of its own.
 */
class StringProvider(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
