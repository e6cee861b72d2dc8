/*
 * Shows an alert that the user cannot cancel, saying storage permission was revoked; the negative
 * button just dismisses it, and the positive button opens the auto-upload preferences screen
 * before dismissing.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity

class StoragePermissionRevokedDialog : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Cancelability is set both on the fragment and on the builder, so back presses and
		// outside taps cannot close the dialog.
		this.isCancelable = false
		val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
		materialAlertDialogBuilder.setTitle(R.string.cloud_autobackup_storage_permission_revoked_title)
		materialAlertDialogBuilder.setMessage(R.string.cloud_autobackup_storage_permission_revoked_description)
		materialAlertDialogBuilder.setCancelable(false)
		// dismissAllowingStateLoss still dismisses if the host's state was already saved, where
		// dismiss would throw.
		materialAlertDialogBuilder.setNegativeButton(
			R.string.cloud_autobackup_storage_permission_revoked_negative_button
		) { _, _ ->
			this.dismissAllowingStateLoss()
		}

		materialAlertDialogBuilder.setPositiveButton(
			R.string.cloud_autobackup_storage_permission_revoked_positive_button
		) { _, _ ->
			this.startActivity(AutouploadPreferencesActivity.getIntent(requireActivity(), null))
			this.dismissAllowingStateLoss()
		}

		return materialAlertDialogBuilder.create()
	}

	companion object {
		const val TAG = "StoragePermissionRevokedDialog"

		@JvmStatic
		fun newInstance(): StoragePermissionRevokedDialog {
			return StoragePermissionRevokedDialog()
		}
	}
}
