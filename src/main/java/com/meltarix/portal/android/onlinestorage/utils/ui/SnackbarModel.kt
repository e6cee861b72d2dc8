/*
 * Holds a snackbar's message, action label, action and persistence, set through the nested Builder
 * and resolved later into strings, a click handler and a duration using the caller's resources or
 * context. The text and the label each prefer their string form over their resource id. The action
 * falls back from an explicit listener to a handler that launches the stored intent. A model needs
 * text before getText is called.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import timber.log.Timber

class SnackbarModel private constructor(
        val view: View?,
        private val textInt: Int?,
        private val textStr: String?,
        private val actionLabelInt: Int?,
        private val actionLabelStr: String?,
        private val onClickListener: View.OnClickListener?,
        private val intent: Intent?,
        private val persistent: Boolean?
) {
    fun getText(resources: Resources): String {
        // A set string wins over the resource id; with neither set, the !! throws
        // NullPointerException.
        return textStr ?: resources.getString(textInt!!)
    }

    fun getActionLabel(resources: Resources): String {
        // With no label given, the action falls back to the platform's OK string.
        return if (actionLabelInt == null && actionLabelStr == null) {
            resources.getString(android.R.string.ok)
        } else {
            actionLabelStr ?: resources.getString(actionLabelInt!!)
        }
    }

    fun getActionOnClickListener(context: Context): View.OnClickListener? {
        // An explicit listener wins over the intent; with neither set, null is returned. A launch
        // that finds no activity is only logged.
        return onClickListener ?: intent?.let {
            View.OnClickListener {
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "Intent in notification not found")
                }
            }
        }
    }

    // -2 is Snackbar's indefinite duration, 0 its long duration
    fun getDuration() = if (persistent == true) -2 else 0

    data class Builder(
        var view: View? = null,
        var textInt: Int? = null,
        var textStr: String? = null,
        var actionLabelInt: Int? = null,
        var actionLabelStr: String? = null,
        var onClickListener: View.OnClickListener? = null,
        var intent: Intent? = null,
        var persistent: Boolean? = null
    ) {
        fun view(view: View) = apply { this.view = view }
        fun text(textInt: Int) = apply { this.textInt = textInt }
        fun text(textStr: String) = apply { this.textStr = textStr }
        fun actionLabel(actionLabelStr: String) = apply { this.actionLabelStr = actionLabelStr }
        fun actionLabel(actionLabelInt: Int?) = apply { this.actionLabelInt = actionLabelInt }

        fun onClickListener(onClickListener: View.OnClickListener?) =
                apply { this.onClickListener = onClickListener }

        fun intent(intent: Intent) = apply { this.intent = intent }
        fun persistent(persistent: Boolean) = apply { this.persistent = persistent }

        /**
         * Copies the builder's current values, so setter calls after build don't change the built
         * model.
         */
        fun build() = SnackbarModel(view, textInt, textStr, actionLabelInt,
                actionLabelStr, onClickListener, intent, persistent)
    }
}
