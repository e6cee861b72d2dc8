/*
 * Shows a progress dialog with a title and a message that the user cannot cancel. newInstance
 * stores both strings in the arguments bundle and sets isCancelable to false. onCreate reads the
 * strings back with !!, so an instance built without newInstance throws NullPointerException.
 * onCreateView inflates the progress layout, applies the title and text, and stops touches outside
 * from dismissing the dialog.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment

import de.web.mobile.android.mail.R

class FolderOperationProgressDialog : AbstractDialogFragment() {

    private lateinit var progressTitle: String
    private lateinit var progressText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The strings are read from the arguments rather than kept in fields, because the
        // arguments survive when the fragment is recreated.
        progressTitle = requireArguments().getString(PROGRESS_TITLE)!!
        progressText = requireArguments().getString(PROGRESS_TEXT)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.progressbar_with_text_right, container)
        dialog?.setTitle(progressTitle)
        view.findViewById<TextView>(R.id.txtMessage).text = progressText
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }

    companion object {

        const val TAG = "FolderOperationProgressDialog"

        private const val PROGRESS_TITLE = "progressTitle"
        private const val PROGRESS_TEXT = "progressText"

        fun newInstance(progressTitle: String, progressText: String): FolderOperationProgressDialog {
            val dialog = FolderOperationProgressDialog()
            val bundle = Bundle()
            bundle.putString(PROGRESS_TITLE, progressTitle)
            bundle.putString(PROGRESS_TEXT, progressText)
            dialog.arguments = bundle
            dialog.isCancelable = false
            return dialog
        }
    }
}
