/*
 * Shows a non-dismissable dialog saying an account is corrupted, whose only button deletes that
 * account. The account id arrives through the fragment arguments built by newInstance. The account
 * itself is looked up in the preferences on every access. Confirming records a crash-reporting
 * breadcrumb and then removes the account by uuid on the injected dispatcher.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type

import de.web.mobile.android.mail.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CorruptedAccountDialogFragment : AppCompatDialogFragment() {
    /**
     * Stays 0 unless the arguments contain the id key.
     */
    private var accountId = 0L

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var coroutineContext: CoroutineDispatcher

    @Inject
    lateinit var crashManager: CrashManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so accountId and the injected fields
        // survive.
        retainInstance = true
        ComponentProvider.getApplicationComponent().inject(this)

        if (requireArguments().containsKey(EXTRA_ACCOUNT_ID)) {
            accountId = requireArguments().getLong(EXTRA_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
        }

        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity, the default dialog from the superclass is returned
        // unchanged.
        var dialog = super.onCreateDialog(savedInstanceState)
        if (activity != null) {
            val builder = MaterialAlertDialogBuilder(requireActivity())
            builder.setTitle(requireActivity().getString(R.string.remove_corrupted_account_dialog_title))
            // The account must still exist in the preferences when the dialog is built, or the !!
            // throws.
            builder.setMessage(requireActivity().getString(R.string.remove_corrupted_account_dialog_text, account!!.email))
            builder.setPositiveButton(requireActivity().getString(R.string.reenter_password_dialog_button_delete)) { _, _ ->
                onPositiveButtonClicked()
            }

            // Cancelable is set on both the builder and the created dialog. The key listener
            // returns true for BACK, consuming it, so the delete button is the only way out.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        return dialog
    }

    /**
     * Re-reads the preferences on each access, so once the account has been removed this yields
     * null.
     */
    private val account: Account?
        get() {
            return preferences.getAccount(accountId)
        }

    fun onPositiveButtonClicked() {
        // If the account no longer exists, for example after a double tap has already removed it,
        // nothing happens.
        val uuid = account?.uuid ?: return
        // A fresh scope that is not tied to the fragment lifecycle, so the removal keeps running
        // after the dialog is dismissed.
        CoroutineScope(coroutineContext).launch {
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Corrupted account dialog: Initiate remove account",
                    type = Type.USER,
                    category = "AMAIL-32406"
                )
            )
            // Runs only after the breadcrumb has been added, so the crash log shows the
            // user-initiated removal before any failure inside it.
            accountRemover.removeAccount(uuid)
        }
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "Extra_Account_ID"
        const val CORRUPTED_ACCOUNT_TAG = "CorruptedAccountDialogFragment"

        /**
         * Only the account id goes into the arguments; the full account is fetched again from the
         * preferences when needed.
         */
        fun newInstance(account: Account): DialogFragment {
            val dialogFragment = CorruptedAccountDialogFragment()
            val args = Bundle()
            args.putLong(EXTRA_ACCOUNT_ID, account.id)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
