/*
 * Shows a progress indicator that the user cannot cancel, titled by a string resource id.
 * newInstance stores the id as an argument and marks the fragment as retained; onCreate reads the
 * id back before the dialog is built. onDestroyView removes the dialog's dismiss listener on the
 * retained instance, so the dialog being torn down on a configuration change does not dismiss the
 * fragment. show catches the IllegalStateException that FragmentManager can throw and only logs it
 * as a warning, instead of crashing.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R

import kotlin.jvm.JvmStatic

import timber.log.Timber

class ProgressDialogFragment : DialogFragment() {

    private var message = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives 0, which getString would reject as a resource id.
        message = requireArguments().getInt(ARG_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(message))
        builder.setView(R.layout.compose_progressbar)
        builder.setCancelable(false)
        // show() displays the dialog as soon as it is built.
        return builder.show()
    }

    override fun onDestroyView() {
        if (dialog != null && retainInstance) {
            dialog!!.setOnDismissListener(null)
        }
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Timber.w(e, "trying to show progressdialog")
        }
    }

    companion object {

        const val ARG_MESSAGE = "message"
        const val TAG = "progressdialog"
        const val SHOW_PROGRESS = true
        const val HIDE_PROGRESS = false

        /**
         * @param message string resource id of the dialog title
         *
         * @return a new ProgressDialogFragment
         */
        @JvmStatic
        fun newInstance(message: Int): ProgressDialogFragment {
            val dialog = ProgressDialogFragment()
            val args = Bundle()
            args.putInt(ARG_MESSAGE, message)
            dialog.arguments = args
            // A retained instance keeps its message and the open dialog across activity
            // recreation.
            dialog.retainInstance = true
            return dialog
        }
    }
}
