/*
 * Shows a confirmation dialog before unsubscribing from a newsletter, with an optional variant
 * whose second button marks the mail as spam instead. newInstance puts the dialog texts, the
 * variant flag, the account id and the mail id into the fragment arguments, and onCreate reads
 * them back. The host activity or parent fragment must implement
 * UnsubscribeNewsletterConsentCallback. The positive button always asks that host to unsubscribe,
 * while the negative one asks it to mark as spam only in the spam variant. Showing the dialog and
 * each button press are tracked on the IO dispatcher.
 */
package com.meltarix.portal.ui.maildetails

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnsubscribeConsentDialogFragment : GenericDialogFragment() {

    /**
     * Set only by the injection in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var trackerHelper: MailModuleTracker

    /**
     * These -1 defaults stay in place only if the arguments lack the keys, for example when the
     * fragment is created without newInstance.
     */
    private var hasSpamButton = false
    private var accountId = -1L
    private var mailId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)
        // Fails early, because consentCallback casts the parent fragment without a check and would
        // otherwise throw later, on the first button press.
        require((activity is UnsubscribeNewsletterConsentCallback) || (parentFragment is UnsubscribeNewsletterConsentCallback)) {
            "Parent has to implement UnsubscribeNewsletterConsentCallback"
        }

        // Arguments are restored when the fragment is recreated, so the variant and ids survive
        // configuration changes.
        hasSpamButton = requireArguments().getBoolean(EXTRA_MARK_AS_SPAM_VARIANT, false)
        accountId = requireArguments().getLong(EXTRA_ACCOUNT_ID, -1)
        mailId = requireArguments().getLong(EXTRA_MAIL_ID, -1)

        val section = if (hasSpamButton) {
            MailTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_VIEW
        } else {
            MailTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_VIEW
        }
        // The launch is tied to lifecycleScope, so it is cancelled if the fragment is destroyed
        // before it runs.
        lifecycleScope.launch(Dispatchers.IO) {
            trackerHelper.trackSingleMailAction(section, TRACKER_MAIL_COMMUNICATION_TYPE, mailId, accountId)
        }
    }

    /**
     * Resolved again on every access, so it always points at the current host. If both the
     * activity and the parent fragment implement the interface, the activity wins.
     */
    private val consentCallback: UnsubscribeNewsletterConsentCallback
        get() = (activity as? UnsubscribeNewsletterConsentCallback)
            ?: (parentFragment as UnsubscribeNewsletterConsentCallback)

    override fun onNegativeButtonClicked() {
        dismissAllowingStateLoss()

        val section: TrackerSection
        // In the spam variant the negative button carries the mark-as-spam label set in
        // newInstance, so pressing it means spam rather than cancel.
        if (hasSpamButton) {
            consentCallback.markAsSpamAnyway()
            section = MailTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM
        } else {
            section = MailTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_CANCEL
        }
        lifecycleScope.launch(Dispatchers.IO) {
            trackerHelper.trackSingleMailAction(section, TRACKER_MAIL_COMMUNICATION_TYPE, mailId, accountId)
        }
    }

    override fun onPositiveButtonClicked() {
        // Unsubscribes in both variants; hasSpamButton only chooses which tracking section is
        // recorded.
        consentCallback.unsubscribeFromNewsletter()
        val section = if (hasSpamButton) {
            MailTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE
        } else {
            MailTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE
        }
        lifecycleScope.launch(Dispatchers.IO) {
            trackerHelper.trackSingleMailAction(section, TRACKER_MAIL_COMMUNICATION_TYPE, mailId, accountId)
        }
    }

    companion object {
        const val TAG = "UNSUBSCRIBE_CONSENT_DIALOG"

        private const val EXTRA_MARK_AS_SPAM_VARIANT = "extra.markAsSpamVariant"
        private const val EXTRA_ACCOUNT_ID = "extra.accountId"
        private const val EXTRA_MAIL_ID = "extra.mailId"
        /**
         * Passed unchanged as the communication type in every tracking call in this class.
         */
        private const val TRACKER_MAIL_COMMUNICATION_TYPE = 10

        @JvmStatic
        fun newInstance(accountId: Long, mailId: Long, hasMarkAsSpamButton: Boolean = false): UnsubscribeConsentDialogFragment {
            val applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext()
            // The two variants differ only in the title and the negative label; the message and
            // the unsubscribe label are shared. The strings are resolved once, here, and stored as
            // text.
            val args = if (hasMarkAsSpamButton) {
                getGenericArgsBundle(
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_mark_as_spam_title),
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_message),
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_unsubscribe_action),
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_mark_as_spam_action),
                    true
                )
            } else {
                getGenericArgsBundle(
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_title),
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_message),
                    applicationContext.getString(R.string.mail_view_unsubscribe_dialog_unsubscribe_action),
                    applicationContext.getString(android.R.string.cancel),
                    true
                )
            }

            // Added to the same bundle that getGenericArgsBundle built, next to the generic dialog
            // arguments.
            args.putBoolean(EXTRA_MARK_AS_SPAM_VARIANT, hasMarkAsSpamButton)
            args.putLong(EXTRA_ACCOUNT_ID, accountId)
            args.putLong(EXTRA_MAIL_ID, mailId)

            return UnsubscribeConsentDialogFragment().also {
                it.arguments = args
            }
        }
    }
}
