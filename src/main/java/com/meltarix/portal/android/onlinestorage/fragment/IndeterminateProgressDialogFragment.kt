package com.meltarix.portal.android.onlinestorage.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Progress dialog whose text and cancelability come from arguments, so they are restored when the
 * dialog is recreated.
 */
class IndeterminateProgressDialogFragment : DialogFragment() {

    private var title: String? = null
    private lateinit var text: String
    private var isDialogCancelable = false
    /**
     * The cancel listener lives only in a field, not in the arguments; it survives configuration
     * changes only because every factory sets retainInstance.
     */
    private var onCancelListener: DialogInterface.OnCancelListener? = null

    private lateinit var textView: TextView
    private lateinit var progressIndicator: ProgressBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Order matters: arguments before the view is set up, and views bound before setupUi
        // writes the text into them.
        extractArguments()
        val view = inflateView()
        bindViews(view)
        setupUi()
        val builder = MaterialAlertDialogBuilder(requireActivity()).apply {
            setView(view)
                .setCancelable(isDialogCancelable)
            setTitle(title)
            setOnCancelListener(onCancelListener)
        }

        return builder.create()
    }

    private fun bindViews(dialogView: View) {
        textView = dialogView.findViewById(R.id.text)
        progressIndicator = dialogView.findViewById(R.id.progress_indicator)
    }

    /**
     * Inflated with no parent because the dialog builder attaches the view itself.
     */
    @SuppressLint("InflateParams")
    private fun inflateView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.cloud_circular_progress_fragment, null)
    }

    private fun extractArguments() {
        val arguments = requireArguments()
        // Title is optional; with one text argument it stays null and the dialog has no title.
        if (arguments.containsKey(ARG_TITLE)) {
            title = arguments.getString(ARG_TITLE)
        }
        isDialogCancelable = arguments.getBoolean(ARG_CANCELABLE)
        // Text is required; a missing ARG_TEXT throws here.
        text = requireArguments().getString(ARG_TEXT)!!
    }

    private fun setupUi() {
        textView.text = text
    }

    fun setCancelListener(listener: DialogInterface.OnCancelListener?) {
        onCancelListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    companion object {
        const val TAG = "IndeterminateProgressDialogFragment"

        private const val ARG_TEXT = "text"
        private const val ARG_CANCELABLE = "cancelable"
        private const val ARG_TITLE = "title"

        /**
         * Creates a new uncancelable indeterminate progress dialog with 'text'.
         *
         * @param text The text displayed in the progress dialog.
         * @return new indeterminate progress dialog
         */
        fun newInstance(text: String): IndeterminateProgressDialogFragment {
            val fragment = IndeterminateProgressDialogFragment()

            val arguments = Bundle()
            arguments.putString(ARG_TEXT, text)
            arguments.putBoolean(ARG_CANCELABLE, false)

            fragment.arguments = arguments
            // Kept in step with ARG_CANCELABLE so the fragment flag and the builder agree.
            fragment.setCancelable(false)
            fragment.retainInstance = true

            return fragment
        }

        /**
         * Creates a new uncancelable indeterminate progress dialog with 'title' and 'text'.
         *
         * @param title The dialog title.
         * @param text The text displayed in the progress dialog.
         * @return The newly created IndeterminateProgressDialogFragment instance which has not yet being shown.
         */
        fun newInstance(title: String, text: String): IndeterminateProgressDialogFragment {
            val fragment = IndeterminateProgressDialogFragment()

            val arguments = Bundle()
            arguments.putString(ARG_TITLE, title)
            arguments.putString(ARG_TEXT, text)
            arguments.putBoolean(ARG_CANCELABLE, false)

            fragment.arguments = arguments
            fragment.setCancelable(false)
            fragment.retainInstance = true

            return fragment
        }

        /**
         * Creates a new cancelable indeterminate progress dialog with 'title' and 'text'.
         *
         * @param title The dialog title.
         * @param text The text displayed in the progress dialog.
         * @return The newly created IndeterminateProgressDialogFragment instance which has not yet being shown.
         */
        fun newCancelableInstance(title: String, text: String): IndeterminateProgressDialogFragment {
            val fragment = IndeterminateProgressDialogFragment()

            val arguments = Bundle()
            arguments.putString(ARG_TITLE, title)
            arguments.putString(ARG_TEXT, text)
            arguments.putBoolean(ARG_CANCELABLE, true)

            fragment.arguments = arguments
            fragment.setCancelable(true)
            fragment.retainInstance = true

            return fragment
        }
    }
}
