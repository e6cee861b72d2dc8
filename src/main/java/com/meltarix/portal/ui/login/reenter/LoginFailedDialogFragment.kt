package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells that an account's login was refused: the user may enter the password again or remove
 * the account.
 */
class LoginFailedDialogFragment : AppCompatDialogFragment() {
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

    @Inject
    lateinit var featureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        accountId = requireArguments().getLong(EXTRA_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val account = account ?: return super.onCreateDialog(savedInstanceState)
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.reenter_password_dialog_title)
            .setMessage(getString(R.string.reenter_password_dialog_text, account.email))
            .setPositiveButton(R.string.reenter_password_dialog_button_reenter) { _, _ ->
                trackerHelper.callTracker(accountId, MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD)
                // with the web relogin switched on, the password is entered on the login page (code grant)
                startActivity(
                    if (featureManager.isFeatureEnabled(FeatureEnum.WEB_RELOGIN)) {
                        CodeGrantActivity.getReLoginIntent(requireContext(), account.loginName, account.euebrand)
                    } else {
                        EnterPasswordActivity.createIntent(requireContext(), account)
                    }
                )
            }
            .setNegativeButton(R.string.reenter_password_dialog_button_delete) { _, _ ->
                trackerHelper.callTracker(accountId, MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT)
                removeAccount(account.uuid)
            }
            .create()
    }

    private val account: Account?
        get() = preferences.getAccount(accountId)

    private fun removeAccount(uuid: String) {
        // Not tied to the fragment: the removal goes on after the dialog is gone.
        CoroutineScope(coroutineContext).launch {
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Login failed dialog: remove account",
                    type = Type.USER,
                    category = "login_failed"
                )
            )
            accountRemover.removeAccount(uuid)
        }
    }

    companion object {
        const val TAG = "LoginFailedDialogFragment"
        private const val EXTRA_ACCOUNT_ID = "Extra_Account_ID"

        fun newInstance(account: Account): DialogFragment {
            val dialogFragment = LoginFailedDialogFragment()
            dialogFragment.arguments = Bundle().apply { putLong(EXTRA_ACCOUNT_ID, account.id) }
            return dialogFragment
        }
    }
}
