/*
 * Shows a login-failed alert whose message comes from the stored error type; its login button
 * hands the account to the host as an expired-token event. Callers build it through newInstance,
 * which packs the account id and error type into the arguments that onCreateDialog later reads.
 * Dependencies are injected at the start of onCreateDialog, before any click can use them.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import java.io.Serializable
import javax.inject.Inject

/**
 * Displays a material alert dialog to inform the user that entered credentials are invalid.
 */
class BadCredentialsDialog : DialogFragment() {

    @Inject lateinit var hostApi: HostApi
    @Inject lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must run before the button handler touches hostApi or the account manager.
        ComponentProvider.getApplicationComponent().inject(this)

        val id = arguments?.getParcelable<AccountId>(KEY_ACCOUNT_ID)
        // The error type has no fallback, so the arguments written by newInstance must be present.
        val errorCode = arguments?.getSerializable(KEY_ERROR_CODE) as ErrorType

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.alert_title_login_failed)
        builder.setMessage(ErrorMessageHelper.getErrorMessage(errorCode))
        builder.setPositiveButton(R.string.cloud_txt_login) { _, _ ->
            if (id != null) {
                onClickPositiveButton(id, errorCode)
            }
        }
        return builder.create()
    }

    private fun onClickPositiveButton(accountId: AccountId, errorCode: ErrorType) {
        // If the account is no longer known, nothing is sent to the host.
        onlineStorageAccountManager.getAccount(accountId)?.let {
            // The host receives the enum ordinal, so reordering the ErrorType constants changes
            // the code it gets.
            this.hostApi.getModuleAccountEvents().onTokenExpired(requireActivity(), it.toHostAccount(), errorCode.ordinal)
        }
    }

    companion object {
        const val TAG = "BadCredentialsAlertDialog"

        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_ERROR_CODE = "KEY_ERROR_CODE"

        @JvmStatic
        fun newInstance(accountId: AccountId, errorCode: ErrorType): BadCredentialsDialog {
            val dialog = BadCredentialsDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_ACCOUNT_ID, accountId)
            bundle.putSerializable(KEY_ERROR_CODE, errorCode as Serializable)
            dialog.arguments = bundle
            return dialog
        }

    }
}
