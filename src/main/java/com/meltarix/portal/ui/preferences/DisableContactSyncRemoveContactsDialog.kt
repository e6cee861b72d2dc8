/*
 * Asks whether contacts should be removed when contact sync is turned off. Yes calls
 * removeContacts on the parent fragment's Callback. No informs an AccountSettingsFragment parent
 * through carDavSettingsChangedInPopUp that settings changed, then closes the dialog.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

class DisableContactSyncRemoveContactsDialog : GenericDialogFragment() {

    /**
     * Set in onAttach from the parent fragment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback

    interface Callback {
        fun removeContacts()
    }

    companion object {

        private const val ACCOUNT_UUID = "account_UUID"

        /**
         * @param accountUUID the UUID of the account.
         * @return a DialogFragment instance.
         */
        @JvmStatic
        fun newInstance(accountUUID: String?, context: Context): DisableContactSyncRemoveContactsDialog {
            val args = getGenericArgsBundle(
                0,
                R.string.account_setup_names_remove_contacts_question,
                android.R.string.yes,
                android.R.string.no,
                false,
                context
            )
            args.putString(ACCOUNT_UUID, accountUUID)
            val generalSettingsDisableDialog = DisableContactSyncRemoveContactsDialog()
            generalSettingsDisableDialog.arguments = args
            return generalSettingsDisableDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching under an activity, or under a fragment without Callback, throws. The mismatch
        // therefore shows up when the dialog is first attached rather than on a click.
        if (parentFragment is Callback) {
            callback = parentFragment as Callback
        } else {
            throw IllegalArgumentException("Parent fragment has to implement DisableContactSyncRemoveContactsDialog.Callback")
        }
    }

    override fun onPositiveButtonClicked() {
        callback.removeContacts()
    }

    override fun onNegativeButtonClicked() {
        refreshFragment()
        dismiss()
    }

    private fun refreshFragment() {
        val f = parentFragment

        var fragment: AccountSettingsFragment? = null

        // Any other parent type, or none, is skipped silently before dismiss runs.
        if (f is AccountSettingsFragment) {
            fragment = f
        }
        if (fragment != null) {
            fragment.carDavSettingsChangedInPopUp(true)
        }
    }
}
