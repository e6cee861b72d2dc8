/*
 * Shows a blocking alert explaining that the storage permission was revoked. The negative button
 * only closes the dialog. The positive button hands the decision to the parent fragment through
 * StoragePermissionRevokedDialogActionListeners, and the dialog itself requests nothing.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.mail.maillist.R

/**
 * Dialog to explain how to give the storage permission.
 */
internal class StoragePermissionRevokedDialog : DialogFragment() {

    companion object {
        const val TAG = "StoragePermissionRevokedDialog"

        @JvmStatic
        fun newInstance(): StoragePermissionRevokedDialog {
            return StoragePermissionRevokedDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelability is turned off on both the fragment and the builder, so back presses and
        // outside taps cannot close the dialog; only a button does.
        setCancelable(false)
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // Dialog title and message
        builder.setTitle(R.string.autobackup_storage_permission_revoked_title)
        builder.setMessage(R.string.autobackup_storage_permission_revoked_description)
        builder.setCancelable(false)

        // Dialog positive and negative buttons
        builder.setNegativeButton(R.string.autobackup_storage_permission_revoked_negative_button) { _: DialogInterface?, _: Int ->
            dismissAllowingStateLoss()
        }
        // The as? cast leaves nothing to call when there is no parent fragment or it lacks the
        // listener, so the tap just closes the dialog.
        builder.setPositiveButton(R.string.autobackup_storage_permission_revoked_positive_button) { _: DialogInterface?, _: Int ->
            (parentFragment as? StoragePermissionRevokedDialogActionListeners)?.onGrantStoragePermissions()
        }

        return builder.create()
    }

}
