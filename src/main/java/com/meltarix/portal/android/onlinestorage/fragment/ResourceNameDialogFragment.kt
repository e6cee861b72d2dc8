/*
 * Shows a dialog that asks for a resource name, either to create a folder or to rename an existing
 * resource, and posts the outcome on an event bus. The factory methods store the title, event tag
 * and an optional resource in the arguments. onCreateDialog injects the bus, reads those
 * arguments, inflates and binds the layout, then wires the listeners, in that order, because
 * setupUi uses both the bound views and the extracted fields. On confirm, the entered name is
 * validated and one result (error, create or rename) is posted under the event tag, and then the
 * dialog closes.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceNameUiLogic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DirectoryEditTextFilter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import javax.inject.Inject
import org.apache.commons.io.FilenameUtils

internal class ResourceNameDialogFragment : DialogFragment() {

    /**
     * Holds no arguments; each fragment instance gets its own.
     */
    private val resourceNameUiLogic = ResourceNameUiLogic()

    private lateinit var titleText: String
    private lateinit var eventTag: String
    /**
     * Null in create mode; a non-null value switches confirm and the initial UI to rename mode.
     */
    private var resourceToRename: Resource? = null
    private lateinit var title: TextView
    private lateinit var name: EditText
    private lateinit var closeButton: ImageButton
    private lateinit var confirmButton: Button
    private lateinit var nameInputLayout: TextInputLayout

    /**
     * Filled by the inject call at the start of onCreateDialog, so it is set before any click can
     * post.
     */
    @Inject
    lateinit var resourceNameDialogEventBus: ResourceNameDialogEventBus

    companion object {
        const val TAG = "ResourceNameDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_OLD_RESOURCE = "old_name"
        private const val ARG_EVENT_TAG = "event_tag"

        /**
         * Stores the resource under ARG_OLD_RESOURCE; its presence is what makes the dialog rename
         * instead of create.
         */
        fun newRenameInstance(context: Context, resource: Resource, eventTag: String?): ResourceNameDialogFragment {
            val fragment = ResourceNameDialogFragment()
            val arguments = Bundle()
            arguments.putString(ARG_TITLE, context.getString(R.string.cloud_rename))
            arguments.putString(ARG_EVENT_TAG, eventTag)
            arguments.putParcelable(ARG_OLD_RESOURCE, resource)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Puts no resource in the arguments, so resourceToRename stays null and confirm yields
         * SuccessCreating.
         */
        fun newCreateFolderInstance(context: Context, eventTag: String?): ResourceNameDialogFragment {
            val fragment = ResourceNameDialogFragment()
            val arguments = Bundle()
            arguments.putString(ARG_TITLE, context.getString(R.string.cloud_enter_folder_name))
            arguments.putString(ARG_EVENT_TAG, eventTag)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The blank check runs before the validator, so input such as "   " (only chars up to space)
     * gives NAME_IS_EMPTY; validator outcomes other than the two mapped ones count as valid and
     * return null.
     */
    private fun validateName(theName: String): ResourceNameError? {
        return if ("" == theName.trim { it <= ' ' }) {
            ResourceNameError.NAME_IS_EMPTY
        } else {
            when (WinNameValidator.getFileNameValidation(theName)) {
                WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> {
                    ResourceNameError.NAME_NOT_VALID
                }
                WinNameValidator.FileNameValidation.TOO_LONG -> {
                    ResourceNameError.NAME_TOO_LONG
                }
                else -> {
                    null
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection and argument extraction must run before setupUi, whose listeners use the bus,
        // the title and the event tag.
        ComponentProvider.getApplicationComponent().inject(this)
        extractArguments()
        val view = inflateView()
        bindViews(view)
        setupUi()

        // The layout supplies its own close and confirm buttons, so the builder gets no buttons of
        // its own.
        val materialBuilder = MaterialAlertDialogBuilder(requireActivity(), R.style.Cloud_ThemeOverlay_MaterialAlertDialog_Rounded)
        materialBuilder.setView(view)

        return materialBuilder.create()
    }

    private fun bindViews(dialogView: View) {
        title = dialogView.findViewById(R.id.foldername_dialog_title)
        name = dialogView.findViewById(R.id.foldername_textfield)
        closeButton = dialogView.findViewById(R.id.foldername_btn_close)
        confirmButton = dialogView.findViewById(R.id.foldername_dialog_confirm)
        nameInputLayout = dialogView.findViewById(R.id.foldername_edittext_container)
    }

    @SuppressLint("InflateParams")
    private fun inflateView(): View {
        val layoutInflater = LayoutInflater.from(activity)
        // Inflated without a parent because the dialog attaches the view later; the lint warning
        // about a null root is suppressed for that reason.
        return layoutInflater.inflate(R.layout.cloud_dialog_resource_name, null)
    }

    private fun extractArguments() {
        // Both factories always set the title; the event tag must be non-null or the !! below
        // throws.
        titleText = requireArguments().getString(ARG_TITLE)!!
        resourceToRename = requireArguments().getParcelable(ARG_OLD_RESOURCE)
        eventTag = requireArguments().getString(ARG_EVENT_TAG)!!
    }

    private fun setupUi() {
        val filter = DirectoryEditTextFilter(activity)
        // Replaces any filters the layout declared with this single filter.
        name.filters = arrayOf<InputFilter>(filter)

        title.text = titleText
        closeButton.setOnClickListener {
            // Closing this way posts nothing on the bus.
            this.dialog?.cancel()
        }

        val oldName = resourceToRename?.name ?: ""
        // For a file named "report.pdf" this is ".pdf"; for a container or in create mode it is
        // "".
        val extension = getExtensionForFileType(oldName, resourceToRename?.isContainer ?: false)

        confirmButton.setOnClickListener {
            // Validation runs on the name built from the field and that extension, so the length
            // check includes the extension.
            val fullname = resourceNameUiLogic.getFullName(name, extension)
            val error = validateName(fullname)
            val result = when {
                // Errors are posted rather than shown in the field, and the dialog still closes,
                // so subscribers on this tag must handle Error.
                error != null -> ResourceNameDialogResult.Error(error)
                resourceToRename == null -> {
                    ResourceNameDialogResult.SuccessCreating(fullname)
                }
                else -> ResourceNameDialogResult.SuccessRenaming(resourceToRename!!, fullname)
            }
            resourceNameDialogEventBus.post(eventTag, result)

            this.dialog?.cancel()
        }

        // Only in rename mode: passes the old name and whether the resource is browsable so the
        // field can be prefilled.
        resourceToRename?.let {
            val context: Context? = context
            val browsable = ContainerHelper.isBrowsable(it.resourceType, it.resourceId)

            resourceNameUiLogic.setUiState(context, oldName, browsable, nameInputLayout, name)
        }

        // Enter on key-down only hides the keyboard and consumes the event; it does not confirm.
        // Every other key event returns false and passes through.
        name.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                //hide softkeyboard
                SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
                true
            } else {
                false
            }
        }
    }

    /**
     * With "a.tar.gz" getExtension gives "gz", so this returns ".gz"; "README" gives "" and stays
     * "". Containers always get "".
     */
    private fun getExtensionForFileType(fileName: String, isContainer: Boolean): String {
        var extension: String

        extension = if (isContainer) {
            ""
        } else {
            FilenameUtils.getExtension(fileName)
        }

        if (extension.isNotEmpty()) {
            extension = ".$extension"
        }
        return extension
    }
}
