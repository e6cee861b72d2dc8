/*
 * Shows an alert dialog built from up to five optional texts and a cancelable flag, all carried in
 * the fragment arguments. The factory methods pack plain strings into a Bundle, or first turn
 * string resources into strings with a Context, where 0 means absent. onCreate reads the Bundle
 * back into fields. onCreateDialog then builds a Material alert dialog from those fields.
 * Subclasses react to buttons through the click hooks and may add a custom view. The arguments
 * must be set before onCreate runs, which the factory methods ensure.
 */
package com.meltarix.portal.android.mail.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager

open class GenericDialogFragment : AbstractDialogFragment() {

    companion object {

        const val TAG = "GenericDialogFragment"
        /**
         * getGenericArgsBundle writes these keys and onCreate reads them; renaming one on only one
         * side makes that value come back null, or false for the flag.
         */
        private const val EXTRA_TITLE = "extra.title"
        private const val EXTRA_MESSAGE = "extra.message"
        private const val EXTRA_POSITIVE_BUTTON_TITLE = "extra.positive.button.title"
        private const val EXTRA_NEGATIVE_BUTTON_TITLE = "extra.negative.button.title"
        private const val EXTRA_NEUTRAL_BUTTON_TITLE = "extra.neutral.button.title"
        private const val EXTRA_CANCELABLE = "extra.cancelable"

        /**
         * A null text leaves its part out of the dialog; for example, a null neutralButtonText
         * gives no neutral button.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            neutralButtonText: String?,
            cancelable: Boolean
        ): GenericDialogFragment {
            val fragment = GenericDialogFragment()
            fragment.arguments = getGenericArgsBundle(
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                neutralButtonText,
                cancelable
            )
            return fragment
        }

        /**
         * Passes 0 as the neutral resource, which the resolving overload turns into null, so the
         * dialog gets no neutral button.
         */
        @JvmStatic
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            cancelable: Boolean,
            context: Context
        ): GenericDialogFragment {
            return newInstance(
                titleRes,
                messageRes,
                positiveButtonTextRes,
                negativeButtonTextRes,
                0,
                cancelable,
                context
            )
        }

        /**
         * The resources are turned into strings now, with the given context, so the arguments hold
         * finished text rather than resource ids.
         */
        @JvmStatic
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            @StringRes neutralButtonTextRes: Int,
            cancelable: Boolean,
            context: Context
        ): GenericDialogFragment {
            val fragment = GenericDialogFragment()
            fragment.arguments = getGenericArgsBundle(
                titleRes,
                messageRes,
                positiveButtonTextRes,
                negativeButtonTextRes,
                neutralButtonTextRes,
                cancelable,
                context
            )
            return fragment
        }

        @JvmStatic
        fun getGenericArgsBundle(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            neutralButtonText: String?,
            cancelable: Boolean
        ): Bundle {
            return Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_POSITIVE_BUTTON_TITLE, positiveButtonText)
                putString(EXTRA_NEGATIVE_BUTTON_TITLE, negativeButtonText)
                putString(EXTRA_NEUTRAL_BUTTON_TITLE, neutralButtonText)
                putBoolean(EXTRA_CANCELABLE, cancelable)
            }
        }

        /**
         * Passes null for the neutral text, so the dialog gets no neutral button.
         */
        @JvmStatic
        fun getGenericArgsBundle(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            cancelable: Boolean
        ): Bundle {
            return getGenericArgsBundle(title, message, positiveButtonText, negativeButtonText, null, cancelable)
        }

        @JvmStatic
        fun getGenericArgsBundle(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            cancelable: Boolean,
            context: Context
        ): Bundle {
            return getGenericArgsBundle(
                titleRes,
                messageRes,
                positiveButtonTextRes,
                negativeButtonTextRes,
                0,
                cancelable,
                context
            )
        }

        @JvmStatic
        fun getGenericArgsBundle(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            @StringRes neutralButtonTextRes: Int,
            cancelable: Boolean,
            context: Context
        ): Bundle {
            // Each id of 0 becomes null instead of being looked up. For example, titleRes 0 with
            // messageRes set stores no title and a resolved message.
            return getGenericArgsBundle(
                titleRes.takeIf { it != 0 }?.let(context::getString),
                messageRes.takeIf { it != 0 }?.let(context::getString),
                positiveButtonTextRes.takeIf { it != 0 }?.let(context::getString),
                negativeButtonTextRes.takeIf { it != 0 }?.let(context::getString),
                neutralButtonTextRes.takeIf { it != 0 }?.let(context::getString),
                cancelable
            )
        }
    }

    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var neutralButtonText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts as non-cancelable. Without arguments it stays so; with arguments the stored flag
        // replaces it, and a missing flag reads as false.
        isCancelable = false
        retainInstance = true

        // With no arguments every text field stays null, and the dialog then has no title, message
        // or buttons.
        arguments?.let { bundle ->
            with(bundle) {
                title = getString(EXTRA_TITLE)
                message = getString(EXTRA_MESSAGE)
                positiveButtonText = getString(EXTRA_POSITIVE_BUTTON_TITLE)
                negativeButtonText = getString(EXTRA_NEGATIVE_BUTTON_TITLE)
                neutralButtonText = getString(EXTRA_NEUTRAL_BUTTON_TITLE)

                isCancelable = getBoolean(EXTRA_CANCELABLE)
            }
        }
        // Hides the soft keyboard of the host activity each time the fragment is created.
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // shouldShowTheDialog always returns true, so only a null activity makes this fall back to
        // the plain dialog from the superclass.
        return activity?.takeIf { shouldShowTheDialog() }
            ?.let(::createDialog)
            ?: dialog
    }

    private fun shouldShowTheDialog() = true

    private fun createDialog(activity: FragmentActivity): AlertDialog {
        with(MaterialAlertDialogBuilder(activity, theme)) {
            // TextUtils.isEmpty treats null and "" alike, so an empty string also leaves the title
            // or button out.
            if (!TextUtils.isEmpty(title)) setTitle(title)
            if (!TextUtils.isEmpty(message)) setMessage(message)
            // Each button calls its overridable hook. The AlertDialog still dismisses itself after
            // the click.
            if (!TextUtils.isEmpty(negativeButtonText)) setNegativeButton(negativeButtonText) { _, _ ->
                onNegativeButtonClicked()
            }
            if (!TextUtils.isEmpty(neutralButtonText)) setNeutralButton(neutralButtonText) { _, _ ->
                onNeutralButtonClicked()
            }
            if (!TextUtils.isEmpty(positiveButtonText)) setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClicked()
            }
            // The flag is applied to the builder and again to the created dialog, together with
            // cancel-on-touch-outside, so all three follow the value read in onCreate.
            setCancelable(isCancelable)
            // The default is null, so no view is added. A subclass view is shown together with any
            // title, message and buttons.
            customView?.let(::setView)

            return create().apply {
                setCancelable(isCancelable)
                setCanceledOnTouchOutside(isCancelable)
            }
        }
    }

    /**
     * Read once for each createDialog call, so an override that builds a new view each time gives
     * the recreated dialog a new view.
     */
    protected open val customView: View?
        get() = null

    /**
     * The default hooks do nothing; a subclass overrides only the buttons it acts on.
     */
    protected open fun onNegativeButtonClicked() {}
    protected open fun onNeutralButtonClicked() {}
    protected open fun onPositiveButtonClicked() {
    }
}
