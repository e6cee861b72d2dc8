package com.meltarix.portal.android.mail.compose.draft.wrapper

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads the app's strings for the compose view model, which holds no Context.
 */
class ResourceWrapper(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
