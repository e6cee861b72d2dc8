/*
 * Lets the user pick one address from a list of several, for a recipient field given by an integer
 * type. newInstance stores the addresses and the type as arguments. onCreateDialog turns them into
 * a single-choice list and keeps the current choice in selectedAddress. When OK is pressed, the
 * choice and the type go to the host activity's AddressChosenInterface. The choice is saved in
 * onSaveInstanceState, so a recreated dialog starts from it instead of the first entry.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.draftsync.helper.Address

class ChooseEmailAddressDialog : DialogFragment() {

    private var recipientType = 0

    private lateinit var addressChosenInterface: AddressChosenInterface

    private lateinit var selectedAddress: Address

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addressChosenInterface = activity as AddressChosenInterface
        // The list argument must be present, or the !! throws.
        val email = requireArguments().getParcelableArrayList<Address>(ARG_EMAILS)!!
        val items = email.mapNotNull { it.address }
        recipientType = requireArguments().getInt(ARG_RECIPIENT_TYPE)
        // The first address is the default when no saved state exists, so an empty list throws
        // here.
        selectedAddress = savedInstanceState?.getParcelable(KEY_SELECTED_ADDRESS) ?: email[0]
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_choose_email_title)
            .setSingleChoiceItems(items.toTypedArray(), items.indexOf(selectedAddress.address)) { _, which ->
                selectedAddress = email[which]
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                addressChosenInterface.selectedAddress(selectedAddress, recipientType)
                dismissAllowingStateLoss()
            }
        return materialAlertDialogBuilder.create()
    }

    /**
     * Keeps the chosen address across rotation; the list highlights it again on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECTED_ADDRESS, selectedAddress)
    }

    interface AddressChosenInterface {
        fun selectedAddress(address: Address, requestCode: Int)
    }

    companion object {
        private const val ARG_EMAILS = "emails"
        private const val ARG_RECIPIENT_TYPE = "recipientFieldType"
        private const val KEY_SELECTED_ADDRESS = "selectedAddressKey"

        fun newInstance(emails: List<Address>, recipientFieldType: Int): ChooseEmailAddressDialog {
            val dialog = ChooseEmailAddressDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_EMAILS, ArrayList(emails))
            args.putInt(ARG_RECIPIENT_TYPE, recipientFieldType)
            dialog.arguments = args
            return dialog
        }
    }
}
