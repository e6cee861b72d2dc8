/*
 * Shows a dialog that asks for a folder name when creating, or a new name when renaming, and
 * passes the result to a callback. The companion factories store the title, old name, resource id
 * and parent id as arguments. onCreateDialog reads them, inflates and binds the views, then wires
 * the buttons. On confirm, the typed base name gets the old file's extension appended and is
 * validated. It then goes to onCreateFolder when no resource id was given, or to onRename
 * otherwise. The callback is looked up again on every use: parent fragment first, then activity,
 * then a no-op.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DirectoryEditTextFilter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.NameDialogCallback
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator

import org.apache.commons.io.FilenameUtils

@Deprecated(message = "Use ResourceNameDialogFragment")
class NameDialogFragment : DialogFragment() {

    /**
     * These lateinit views are assigned in initUI, and titleText in extractArguments. Both run
     * inside onCreateDialog before any listener can touch them.
     */
    private lateinit var name: EditText
    private lateinit var title: TextView
    private lateinit var confirmButton: Button
    private lateinit var closeButton: ImageButton
    private lateinit var nameInputLayout: TextInputLayout
    private lateinit var titleText: String
    /**
     * A null resourceId means create mode; a non-null value makes the confirm handler rename
     * instead.
     */
    private var resourceId: String? = null
    private var parentContainerId: String? = null

    private val resourceNameUiLogic = ResourceNameUiLogic()

    /**
     * Trimming strips spaces and control characters, but only for the emptiness check;
     * WinNameValidator sees the untrimmed name. The name already carries the extension, so blank
     * input for "a.txt" becomes "  .txt" and is not treated as empty. Every failure notifies the
     * callback and returns false, which keeps the dialog open.
     */
    private fun isNameValid(theName: String): Boolean {
        val title = theName.trim { it <= ' ' }

        if (title == "") {
            callback.onNameIsNull()
        } else {
            val validation = WinNameValidator.getFileNameValidation(theName)
            // Any validation result other than the two handled failures counts as a valid name.
            when (validation) {
                WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> callback.onNameNotValid()
                WinNameValidator.FileNameValidation.TOO_LONG -> callback.onNameTooLong()
                else -> return true
            }
        }
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are read first because setupNameUIOptions needs titleText and the old name,
        // and the confirm listener needs resourceId and parentContainerId.
        val(title, browsable, oldName) = extractArguments()

        val dialogView = inflateView()

        // initUI must run before setupNameUIOptions, which dereferences the lateinit views.
        initUI(dialogView)
        setupNameUIOptions(oldName, browsable)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(dialogView)
        builder.setBackground(
            AppCompatResources.getDrawable(
                ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                R.drawable.cloud_backup_dialog_background
            )
        )

        return builder.create()
    }

    private fun setupNameUIOptions(oldName: String?, isBrowsable: Boolean) {
        // The input filter is applied to every keystroke typed into the name field.
        name.filters = arrayOf<InputFilter>(DirectoryEditTextFilter(activity))
        val context = context
        // context is null when the fragment is detached; setUiState then skips the hint but still
        // fills the field.
        resourceNameUiLogic.setUiState(context, oldName, isBrowsable, nameInputLayout, name)

        title.text = titleText
        closeButton.setOnClickListener { _ -> dialog?.cancel() }

        // The extension is computed once from the old name, so the user only edits the base name.
        // For example, renaming "report.pdf" to "summary" yields "summary.pdf". Containers and
        // create mode get an empty extension.
        val extension = getExtensionForFileType(oldName ?: "", isBrowsable)
        confirmButton.setOnClickListener {
            val fullName = resourceNameUiLogic.getFullName(name, extension)

            if (isNameValid(fullName)) {
                // A rename instance built with a null resourceKey also lands here and is handled
                // as a folder creation.
                if (resourceId == null) {
                    callback.onCreateFolder(fullName, parentContainerId)
                } else {
                    callback.onRename(resourceId!!, fullName)
                }
                // The dialog closes only after a valid name has been handed to the callback;
                // invalid names leave it open for correction.
                dialog?.cancel()
            }
        }

        // Enter only hides the keyboard and does not confirm. Returning true for the key-down
        // event consumes it, so the field gets no newline or other Enter action. Key-up events
        // return false.
        name.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
                true
            } else {
                false
            }
        }
    }

    private fun initUI(dialogView: View) {

        title = dialogView.findViewById(R.id.foldername_dialog_title)
        name = dialogView.findViewById(R.id.foldername_textfield)
        confirmButton = dialogView.findViewById(R.id.foldername_dialog_confirm)
        closeButton = dialogView.findViewById(R.id.foldername_btn_close)
        nameInputLayout = dialogView.findViewById(R.id.foldername_edittext_container)
    }

    @SuppressLint("InflateParams")
    private fun inflateView(): View {
        // A null root is passed because the dialog builder, not a parent view, hosts this layout.
        return LayoutInflater.from(activity).inflate(R.layout.cloud_dialog_resource_name, null)
    }

    private fun extractArguments() :  Triple<String, Boolean, String?> {
        // The create-folder factory never stores ARG_IS_BROWSABLE, so getBoolean returns false in
        // that mode. Both factories always set ARG_TITLE, which the non-null assertion relies on.
        resourceId = requireArguments().getString(ARG_RESOURCE_ID)
        parentContainerId = requireArguments().getString(ARG_PARENT_CONTAINER_ID)
        titleText = requireArguments().getString(ARG_TITLE)!!
        val browsable = requireArguments().getBoolean(ARG_IS_BROWSABLE)
        val oldName = requireArguments().getString(ARG_OLD_NAME)
        return Triple(titleText, browsable, oldName)
    }

    /**
     * By this point onCreateDialog has run, so the dialog and its window exist for the assertions
     * below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Show the soft keyboard for the name field when the dialog opens.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Resolved on every access rather than cached, so it follows the current parent fragment or
     * activity.
     */
    private val callback: NameDialogCallback
        get() {
            val callerFragment = parentFragment

            if (callerFragment is NameDialogCallback) {
                return callerFragment
            }

            val callerDialog = activity

            return if (callerDialog is NameDialogCallback) {
                callerDialog
            } else {
                // With no implementing host, this no-op callback silently drops create and rename
                // requests.
                object : NameDialogCallback {
                    override fun onNameIsNull() {}

                    override fun onNameTooLong() {}

                    override fun onNameNotValid() {}

                    override fun onCreateFolder(name: String, parentContainerId: String?): Boolean = false

                    override fun onRename(resourceId: String, name: String) {}
                }
            }
        }

    /**
     * getExtension takes the text after the last dot. So "archive.tar.gz" gives ".gz", while
     * "README" or an empty name gives "", which is returned without a dot.
     */
    private fun getExtensionForFileType(fileName: String, isContainer: Boolean): String {
        var extension: String = if (isContainer) "" else FilenameUtils.getExtension(fileName)
        if (extension.isNotEmpty()) {
            extension = ".$extension"
        }
        return extension
    }

    companion object {

        /**
         * These keys link the Bundle values written by the factories to the ones read in
         * extractArguments.
         */
        private const val ARG_RESOURCE_ID = "resource_id"
        private const val ARG_PARENT_CONTAINER_ID = "parent_id"
        private const val ARG_TITLE = "title"
        private const val ARG_IS_BROWSABLE = "is_browsable"
        private const val ARG_OLD_NAME = "old_name"

        const val TAG = "NameDialogFragment"

        @JvmStatic
        fun newCreateFolderInstance(context: Context, parentContainerId: String?): NameDialogFragment {
            val fragment = NameDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, context.getString(R.string.cloud_enter_folder_name))
            args.putString(ARG_OLD_NAME, null)
            args.putString(ARG_RESOURCE_ID, null)
            args.putString(ARG_PARENT_CONTAINER_ID, parentContainerId)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newRenameInstance(
            context: Context,
            oldName: String?,
            resourceKey: String?,
            parentContainerId: String?,
            browsable: Boolean
        ): NameDialogFragment {
            val fragment = NameDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, context.getString(R.string.cloud_rename))
            args.putString(ARG_OLD_NAME, oldName)
            args.putString(ARG_RESOURCE_ID, resourceKey)
            args.putString(ARG_PARENT_CONTAINER_ID, parentContainerId)
            args.putBoolean(ARG_IS_BROWSABLE, browsable)
            fragment.arguments = args
            return fragment
        }
    }
}
