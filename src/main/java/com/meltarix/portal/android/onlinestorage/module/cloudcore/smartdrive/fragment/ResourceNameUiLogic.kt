/*
 * Prepares the name field and its hint for the name dialog, and joins the edited base name back
 * with an extension.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

import android.content.Context
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

import org.apache.commons.io.FilenameUtils

class ResourceNameUiLogic {

    fun setUiState(
        context: Context?,
        oldName: String?,
        isBrowsable: Boolean,
        nameInputLayout: TextInputLayout,
        nameView: EditText
    ) {
        // The hint says "file name" only for a non-browsable item with a non-empty old name.
        // Create mode and folders get the folder-name hint.
        context?.let {
            val title: String = if ((!isBrowsable) && (!StringUtils.isEmpty(oldName))) {
                it.getString(R.string.cloud_dialog_file_name)
            } else {
                it.getString(R.string.cloud_dialog_folder_name)
            }
            nameInputLayout.hint = title
        }

        // Folders show the whole old name, while files show only the base name ("photo.jpg" shows
        // "photo"), because getFullName re-appends the extension.
        oldName?.let {
            if (isBrowsable) {
                nameView.setText(oldName)
            } else {
                nameView.setText(FilenameUtils.getBaseName(oldName))
            }
        }
    }

    fun getFullName(etName: EditText, extension: String): String = "${etName.text}$extension"
}
