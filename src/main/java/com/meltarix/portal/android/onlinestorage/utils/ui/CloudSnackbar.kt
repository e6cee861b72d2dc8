/*
 * Shows styled snackbars from a SnackbarModel or from a view plus text. Only the latest one is
 * tracked, so each show replaces the previous one.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

class CloudSnackbar(val context: Context) {

    var snackbar: Snackbar? = null

    fun show(view: View, textInt: Int) {
        show(SnackbarModel.Builder()
            .view(view)
            .text(textInt)
            .build())
    }

    fun dismiss() {
        snackbar?.dismiss()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun show(view: View, textStr: String) {
        show(SnackbarModel.Builder()
            .view(view)
            .text(textStr)
            .build())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun show(snackbarModel: SnackbarModel) {
        val snackbar = ColoredSnackbar.make(
            requireNotNull(snackbarModel.view), snackbarModel.getText(context.resources), snackbarModel.getDuration())
        // The old bar is dismissed before the field is overwritten; otherwise its reference would
        // be lost and it could not be dismissed later.
        dismiss()
        this.snackbar = snackbar
        val actionOnClickListener = snackbarModel.getActionOnClickListener(snackbar.context)
        // An action button is added only when the model yields a listener, and its label is
        // resolved from the snackbar's own context.
        if (actionOnClickListener != null) {
            snackbar.setAction(snackbarModel.getActionLabel(snackbar.context.resources), actionOnClickListener)
        }
        snackbar.show()
    }
}
