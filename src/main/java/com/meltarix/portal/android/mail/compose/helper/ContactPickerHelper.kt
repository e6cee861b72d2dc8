/*
 * Wraps two activity result launchers on the compose activity: one asks for the contacts
 * permissions and one opens the system contact picker. Both are registered in init, so an instance
 * has to be created while the activity still accepts registrations, which AndroidX allows only
 * before the activity is started. Each result is passed back to the activity, if it implements
 * ContactPickerHelperCallback, together with the request code this helper was created for.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.PickContact
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions

class ContactPickerHelper(
    val requestCode: Int,
    val activity: ComposeActivityCompose
) {

    private val permissionActivityLauncher: ActivityResultLauncher<Array<String>>
    private val contactPickerActivityLauncher: ActivityResultLauncher<Void?>

    init {
        permissionActivityLauncher = activity.registerForActivityResult(RequestMultiplePermissions()) {
            // Turns the map of granted flags into PERMISSION_GRANTED or PERMISSION_DENIED ints in
            // the map's iteration order. For example, two entries true and false give
            // [PERMISSION_GRANTED, PERMISSION_DENIED].
            val results = it.values.map { granted ->
                if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }.toIntArray()

            (activity as? ContactPickerHelperCallback)?.onRequestPermissionResult(results, requestCode)
        }

        contactPickerActivityLauncher = activity.registerForActivityResultRequireAccount(PickContact()) {
            (activity as? ContactPickerHelperCallback)?.onContactPickResult(it, requestCode)
        }
    }

    fun requestContactPermissions() {
        permissionActivityLauncher.launch(ComposeAndroidPermissions.contactsPermissions)
    }

    fun pickContacts() {
        contactPickerActivityLauncher.launch(null)
    }

    companion object {
        /**
         * These picker codes (1 to 3) and NO_REQUEST must stay distinct from permission code 4 in
         * ContactPermissionRequestHelper.
         */
        const val NO_REQUEST = -1
        const val REQUEST_CODE_PICKER_TO = 1
        const val REQUEST_CODE_PICKER_CC = 2
        const val REQUEST_CODE_PICKER_BCC = 3
    }
}
