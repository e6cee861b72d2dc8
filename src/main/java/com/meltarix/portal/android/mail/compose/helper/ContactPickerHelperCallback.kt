package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri

/**
 * The screen a ContactPickerHelper reports to: the picked contact (null when none was picked) and
 * the result of the contacts permission request, each with the helper's request code.
 */
interface ContactPickerHelperCallback {

    fun onContactPickResult(contactUri: Uri?, requestCode: Int)

    fun onRequestPermissionResult(grantResults: IntArray, requestCode: Int)
}
