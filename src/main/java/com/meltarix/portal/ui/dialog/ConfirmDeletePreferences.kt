/*
 * Stores the user's choice to show or skip the delete confirmation in a private SharedPreferences
 * file.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class ConfirmDeletePreferences(context: Context) {

    /**
     * The preferences file is opened lazily, on the first read or write of the property.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("1und1MailerPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Reads as true until something writes false; the setter stores the value through the core-ktx
     * edit block, which applies the change asynchronously.
     */
    var showDeleteConfirmation: Boolean
        get() = prefs.getBoolean(SHOW_DELETE_CONFIRMATION, true)
        set(showDeleteDialog) {
            prefs.edit { putBoolean(SHOW_DELETE_CONFIRMATION, showDeleteDialog) }
        }

    private companion object {
        const val SHOW_DELETE_CONFIRMATION = "show_delete_confirmation"
    }
}
