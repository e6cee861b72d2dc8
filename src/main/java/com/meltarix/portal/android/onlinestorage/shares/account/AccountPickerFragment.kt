/*
 * Shows a dialog listing the accounts passed in through the fragment arguments, and reports the
 * user's choice to whoever hosts it. `newInstance` puts the list in the arguments,
 * `onCreateDialog` reads it back and hands it to an `AccountsAdapter`. Tapping a row sends that
 * account's `AccountId` to the host's `Callback` and closes the dialog. Cancelling instead calls
 * `onAccountSelectionCanceled`. The host is looked up each time it is needed, and the parent
 * fragment is tried before the activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class AccountPickerFragment : DialogFragment() {

    private lateinit var recyclerView: RecyclerView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent view is passed because the dialog builder attaches this view itself.
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.cloud_dialog_account_selection_nice, null)
        recyclerView = view.findViewById(R.id.list)
        // This cancels rather than dismisses, so `onCancel` runs and the host hears about the
        // cancellation.
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dialog?.cancel() }

        // The arguments must come from `newInstance`; without `ACCOUNT_LIST`, the `!!` below
        // throws `NullPointerException`.
        val list = arguments?.getParcelableArrayList<AccountItemModel>(ACCOUNT_LIST)
        initList(list!!)

        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(view)
        return builder.create()
    }

    /**
     * The dismissal that follows a selection does not come through here, so a chosen account is
     * not also reported as cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback.onAccountSelectionCanceled()
    }

    private fun initList(list: List<AccountItemModel>) {
        val adapter = AccountsAdapter(object: AccountsAdapter.Listener {
            override fun onAccountSelected(accountId: AccountId) {
                // The host is told before the dismissal, while the fragment can still reach its
                // parent or activity. `dismissAllowingStateLoss` also closes the dialog when the
                // host state has already been saved.
                callback.onAccountSelected(accountId)
                dismissAllowingStateLoss()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setItemList(list)
    }

    /**
     * This is evaluated on every access and never cached, so it follows a recreated host. A parent
     * fragment implementing `Callback` wins over the activity.
     */
    private val callback: Callback
        get() = when {
            parentFragment is Callback -> parentFragment as Callback
            activity is Callback -> activity as Callback
            else -> throw CallbackIsMissingException("Parent fragment or activity must implement AccountPickerFragment.Callable")
        }

    data class AccountItemModel(val fullName: String, val email: String, val accountId: AccountId) : Parcelable {
        /**
         * Fields are read in the same order `writeToParcel` writes them. A null string or account
         * id fails here on `!!`.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(AccountItemModel::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(email)
            parcel.writeParcelable(accountId, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named `CREATOR` so that Android finds the static field it needs to
         * rebuild instances from a `Parcel`.
         */
        companion object CREATOR : Parcelable.Creator<AccountItemModel> {
            override fun createFromParcel(parcel: Parcel): AccountItemModel {
                return AccountItemModel(parcel)
            }

            override fun newArray(size: Int): Array<AccountItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface Callback {
        fun onAccountSelected(accountId: AccountId)
        fun onAccountSelectionCanceled()
    }

    class CallbackIsMissingException(message: String) : RuntimeException(message)

    companion object {
        const val ACCOUNT_LIST = "ACCOUNT_LIST"

        @JvmStatic
        fun newInstance(accounts: List<AccountItemModel>): AccountPickerFragment {
            return AccountPickerFragment().apply {
                arguments = Bundle().apply {
                    // The list is wrapped in an `ArrayList` because `putParcelableArrayList`
                    // accepts only that type.
                    putParcelableArrayList(ACCOUNT_LIST, ArrayList(accounts))
                }
            }
        }
    }
}
