/*
 * Maps compose screen views to request codes and sorts out the codes that come back. The three
 * recipient text fields share permission code 4, the three add buttons get the To, Cc and Bcc
 * picker codes, and any other view gets NO_REQUEST.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.compose.R

object ContactPermissionRequestHelper {
    /**
     * Kept distinct from the picker codes 1 to 3 and from NO_REQUEST (-1), so that
     * isContactRequestCode can tell a permission request from a picker request.
     */
    private const val CONTACTS_PERMISSION_CODE = 4

    internal fun getContactRequestCodeByViewId(viewId: Int): Int {
        return when (viewId) {
            R.id.composeEditTextViewTo,
            R.id.composeRecipientEditTextViewCc,
            R.id.composeRecipientEditTextViewBcc -> CONTACTS_PERMISSION_CODE
            R.id.composeAddImageButtonTo -> ContactPickerHelper.REQUEST_CODE_PICKER_TO
            R.id.composeAddImageButtonCc -> ContactPickerHelper.REQUEST_CODE_PICKER_CC
            R.id.composeAddImageButtonBcc -> ContactPickerHelper.REQUEST_CODE_PICKER_BCC
            else -> ContactPickerHelper.NO_REQUEST
        }
    }

    internal fun isContactRequestCode(requestCode: Int): Boolean {
        // True for the permission code and the three picker codes; NO_REQUEST and any other value
        // give false.
        return isContactPickerRequestCode(requestCode) || requestCode == CONTACTS_PERMISSION_CODE
    }

    internal fun isContactPickerRequestCode(requestCode: Int): Boolean {
        return when (requestCode) {
            ContactPickerHelper.REQUEST_CODE_PICKER_TO,
            ContactPickerHelper.REQUEST_CODE_PICKER_CC,
            ContactPickerHelper.REQUEST_CODE_PICKER_BCC -> true
            else -> false
        }
    }
}
