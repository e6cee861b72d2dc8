package com.meltarix.portal.ui.login.reenter

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.AccountLockedDialogFragment
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Handles a server's refusal of an account's login: the user is asked, by a notification and, in
 * the next activity shown, by a dialog, to enter the password again (or, for a locked account,
 * told to contact the customer centre).
 */
class LogoutEventManager(
    private val trackerHelper: Tracker,
    private val preferences: Preferences,
    private val mailAppMonProxy: MailAppMonProxy,
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager
) {

    fun onLogoutReceived(accountId: AccountId, reason: Int) {
        val account = preferences.getAccount(accountId.uuid)
        if (account == null) {
            Timber.w("Logout received for an unknown account")
            return
        }
        onLogoutReceived(account.loginName ?: account.email, reason)
    }

    fun onLogoutReceived(loginName: String?, reason: Int) {
        val account = loginName?.let { preferences.getAccountByName(it) }
        if (account == null) {
            Timber.w("Logout received for an unknown login name")
            return
        }
        mailAppMonProxy.sendEvent(LOGOUT_RECEIVED, reason.toString())
        if (reason != REASON_USER_LOCKED) {
            enterPasswordNotificationManager.showNotification(account)
        }
        // Sticky, so the next activity that comes to the front shows the dialog.
        EventBus.getDefault().postSticky(ForceLogoutEvent(loginName, reason))
    }

    fun handleForceLogoutEvent(event: ForceLogoutEvent, activity: FragmentActivity) {
        val account = event.accountName?.let { preferences.getAccountByName(it) } ?: return
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        if (event.reason == REASON_USER_LOCKED) {
            trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_ACCOUNT_LOCKED)
            if (fragmentManager.findFragmentByTag(AccountLockedDialogFragment.TAG) == null) {
                AccountLockedDialogFragment.newInstance(account.brand, activity)
                    .show(fragmentManager, AccountLockedDialogFragment.TAG)
            }
        } else {
            trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_INVALID_PASSWORD)
            if (fragmentManager.findFragmentByTag(LoginFailedDialogFragment.TAG) == null) {
                LoginFailedDialogFragment.newInstance(account)
                    .show(fragmentManager, LoginFailedDialogFragment.TAG)
            }
        }
    }

    companion object {
        /**
         * Reason codes of a refused login: 20 the credentials are invalid, 21 the user is locked.
         */
        const val REASON_INVALID_AUTHENTICATION = 20
        const val REASON_USER_LOCKED = 21
        private val LOGOUT_RECEIVED = ErrorEventName("logout_received")
    }
}
