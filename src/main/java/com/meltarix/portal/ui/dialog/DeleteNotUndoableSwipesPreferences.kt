/*
 * Persists one boolean flag in a private shared-preferences file, and reading it returns false
 * until it has been set.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import androidx.core.content.edit

class DeleteNotUndoableSwipesPreferences(context: Context) {

    /**
     * The preferences file is opened lazily, on the first read or write of the flag.
     */
    private val prefs by lazy {
        context.getSharedPreferences("1und1MailerPreferences", Context.MODE_PRIVATE)
    }

    var directlyDeleteNotUndoableSwipes: Boolean
        get() = prefs.getBoolean("directly_delete_not_undoable_swipes", false)
        set(value) {
            prefs.edit {
                putBoolean(
                    "directly_delete_not_undoable_swipes",
                    value
                )
            }
        }
}
