/*
 * Asks whether the calendar should be removed when contact sync is turned off. Yes forwards to the
 * parent fragment's Callback. No tells an AccountSettingsFragment parent that CalDAV settings
 * changed, then closes the dialog. The dialog has to be shown as a child of a fragment that
 * implements Callback.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

class DisableContactSyncRemoveCalendarDialog : GenericDialogFragment() {

    interface Callback {
        fun removeCalendar()
    }

    private lateinit var callback: Callback

    companion object {

        private const val ACCOUNT_UUID = "account_UUID"

        @JvmStatic
        fun newInstance(accountUUID: String?, context: Context): DisableContactSyncRemoveCalendarDialog {
            // The yes and no labels come from the platform strings. The account UUID is stored in
            // the arguments next to the generic dialog settings.
            val args = getGenericArgsBundle(
                0,
                R.string.account_setup_names_remove_calendar_question,
                android.R.string.yes,
                android.R.string.no,
                false,
                context
            )
            args.putString(ACCOUNT_UUID, accountUUID)
            val generalSettingsDisableDialog = DisableContactSyncRemoveCalendarDialog()
            generalSettingsDisableDialog.arguments = args
            return generalSettingsDisableDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time when the parent fragment is missing or lacks Callback, so callback
        // is set before any button handler reads it.
        if (parentFragment is Callback) {
            callback = parentFragment as Callback
        } else {
            throw IllegalArgumentException("Parent fragment has to implement DisableContactSyncRemoveCalendarDialog.Callback")
        }
    }

    override fun onPositiveButtonClicked() {
        callback.removeCalendar()
    }

    override fun onNegativeButtonClicked() {
        refreshFragment()
        dismiss()
    }

    private fun refreshFragment() {
        val parentFragment: Fragment? = parentFragment

        val fragment: AccountSettingsFragment? = if (parentFragment is AccountSettingsFragment) {
            parentFragment
        } else {
            null
        }

        if (fragment != null) {
            fragment.calDavSettingsChangedInPopUp(true)
        }
    }
}
