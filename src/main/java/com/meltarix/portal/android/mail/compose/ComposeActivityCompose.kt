package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.RecipientQueryExtender
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import com.meltarix.portal.util.viewmodel.Event
import javax.inject.Inject

/**
 * Suppresses the lint warning that is raised when views are inflated with a null parent root.
 */
@SuppressLint("InflateParams")
internal class ComposeActivityCompose :
    AppCompatActivity(),
    RecipientEditTextCallback,
    ChooseEmailAddressDialog.AddressChosenInterface,
    AttachmentsBottomSheetDialogListener,
    OnAttachmentDeleted,
    DeleteDraftDialogFragment.Listener,
    AskForAccountChangeDialog.AskForAccountChangeResult,
    OverflowMenuBottomSheetDialogListener,
    RemoveRecipientDialogFragment.Listener,
    PublicKeysImportDialogFragment.Listener,
    PrivateKeyPasswordHandler,
    OnEncryptionTaskListener,
    DecryptMailTaskFragment.Listener,
    AskForAttachmentDownloadDialogFragment.Listener,
    ContactPickerHelperCallback {
    private val rootConstraintLayout by lazyBindView<ConstraintLayout>(R.id.messageComposeRoot)
    private val quoteGroup by lazyBindView<Group>(R.id.quoteGroup)
    private val quoteWebView: WebView by lazy { findViewById<WebView>(R.id.webview) }
    private val quoteHide: View by lazy { findViewById<View>(R.id.quoteHide) }
    private val composeAttachmentsView: View by lazy { findViewById<View>(R.id.composeAttachments) }
    /**
     * The watcher reads viewModel only inside afterTextChanged, so viewModel must be initialised
     * before the watcher is attached to toEditText and the first edit happens.
     */
    private val toEditTextTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * The whole field is re-parsed on every edit, so the view model always holds the
             * complete current To list rather than a diff. It is updated before onAddressesChanged
             * runs, so that callback sees the new list.
             */
            override fun afterTextChanged(s: Editable) {
                viewModel.setToAddresses(AddressParser.parseAddresses(s))
                onAddressesChanged(s)
            }
        }
    }
    private val ccEditTextTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * The whole Cc field is re-parsed on each edit and pushed to the view model before
             * onAddressesChanged runs with the raw text.
             */
            override fun afterTextChanged(s: Editable) {
                viewModel.setCcAddresses(AddressParser.parseAddresses(s))
                onAddressesChanged(s)
            }
        }
    }
    private val bccEditTextTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * The whole Bcc field is re-parsed on each edit and pushed to the view model before
             * onAddressesChanged runs with the raw text.
             */
            override fun afterTextChanged(s: Editable) {
                viewModel.setBccAddresses(AddressParser.parseAddresses(s))
                onAddressesChanged(s)
            }
        }
    }
    /**
     * These fade transitions are created once on first use and then reused, one for hiding views
     * and one for showing them.
     */
    private val outTransition by lazy { Fade(Fade.MODE_OUT) }
    private val inTransition by lazy { Fade(Fade.MODE_IN) }
    private val toAddressesObserver by lazy {
        // Each recipient field gets its own Observer instance, so each can be added to and removed
        // from its own LiveData independently.
        Observer<List<String>> { viewModel.isFormattedOrSetAddress(it) }
    }
    private val ccAddressesObserver by lazy {
        Observer<List<String>> { viewModel.isFormattedOrSetAddress(it) }
    }
    private val bccAddressesObserver by lazy {
        Observer<List<String>> { viewModel.isFormattedOrSetAddress(it) }
    }

    @Inject
    @JvmField
    var tracker: Tracker? = null

    @Inject
    @JvmField
    var domainRepo: DomainRepo? = null

    @Inject
    @JvmField
    var outboxSyncModuleAdapter: OutboxSyncModuleAdapter? = null

    @Inject
    @JvmField
    var composeModulePlugin: ComposeModule.ComposeModulePlugin? = null

    @Inject
    @JvmField
    var trackingCrashesAdapter: TrackingCrashesAdapter? = null

    @Inject
    @JvmField
    var addressParser: AddressParser? = null

    @Inject
    @JvmField
    var attachmentIntentHelper: AttachmentIntentHelper? = null

    @Inject
    @JvmField
    var deleteDraftDialogPreferences: DeleteDraftDialogPreferences? = null

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, unlike the
     * nullable injected fields above.
     */
    @Inject
    lateinit var composePermissions: ComposeAndroidPermissions

    /**
     * These lateinit fields must be assigned before their first read; otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ComposeViewModelCompose
    private lateinit var privateKeyPasswordDelegate: PrivateKeyPasswordDelegate
    private lateinit var recipientQueryExtender: RecipientQueryExtender
    private lateinit var viewModelFactory: ComposeViewModelFactory
    private lateinit var draftStateLiveDataObserver: Observer<Event<DraftState>>
    private val fromSpinner by lazyBindView<Spinner>(R.id.composeSpinnerFrom)
    private val carbonCopyGroup by lazyBindView<Group>(R.id.carbonCopyAddressGroup)
    private val expandCcBccImageButton by lazyBindView<ImageButton>(R.id.composeImageViewExpandCcBcc)
    private val priorityImageView by lazyBindView<ImageView>(R.id.priorityImageView)
    private val bodyFrame by lazyBindView<FrameLayout>(R.id.bodyFrame)
    private val bodyEditText by lazyBindView<EditText>(R.id.bodyEditText)
    private val toEditText by lazyBindView<EditText>(R.id.composeEditTextViewTo)
    private val ccEditText by lazyBindView<EditText>(R.id.composeRecipientEditTextViewCc)
    private val bccEditText by lazyBindView<EditText>(R.id.composeRecipientEditTextViewBcc)
    private val subjectEditText by lazyBindView<EditText>(R.id.subjectEditText)
    private val encryptionSwitch by lazyBindView<SwitchCompat>(
        R.id.composePgpSwitch
    )
    /**
     * The adapter is held through a Lazy, so it is built only when first requested.
     */
    private lateinit var fromViewSpinnerAdapterDelegate: Lazy<ArrayAdapter<ComposeIdentity>>
    private lateinit var fromSpinnerSelectedListener: AdapterView.OnItemSelectedListener
    private lateinit var fromIdentityObserver: Observer<ComposeIdentity>
    private lateinit var subjectObserver: Observer<String>
    private lateinit var composeMailBodyObserver: Observer<String>
    private lateinit var priorityObserver: Observer<ComposeMailPriority>
    private val composeAttachmentButton by lazyBindView<View>(R.id.composeAttachmentButton)
    private val composeScrollView by lazyBindView<NestedScrollView>(R.id.message_compose_root_scrollview)
    private val addRecipientToButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonTo)
    private val addRecipientCcButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonCc)
    private val addRecipientBccButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonBcc)
    private val quotaExceededAttachmentsView by lazyBindView<View>(R.id.composeBannerQuotaAttachments)
    private val quotaExceededMailboxView by lazyBindView<View>(R.id.composeBannerQuotaMailbox)
    private val emigView by lazyBindView<View>(R.id.composeBannerEmiG)
    /**
     * These launchers are assigned lateinit. They must be registered before the activity is
     * started, because ActivityResult launchers cannot be registered after the STARTED state.
     */
    private lateinit var photoPickerActivityLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var cloudPickerActivityLauncher: ActivityResultLauncher<IntentData>
    private lateinit var contentPickerActivityLauncher: ActivityResultLauncher<String>
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>
    private lateinit var toContactPicker: ContactPickerHelper
    private lateinit var ccContactPicker: ContactPickerHelper
    private lateinit var bccContactPicker: ContactPickerHelper
    private lateinit var editContactPicker: ContactPickerHelper
    private lateinit var storagePermissionActivityContract: ActivityResultLauncher<Array<String>>
    private lateinit var recipientsValidationObserver: Observer<RecipientsValidation>
    private lateinit var bccVisibilityObserver: Observer<Boolean>
    private lateinit var attachmentsObserver: Observer<List<ComposeAttachmentRepresentation>>
    private lateinit var identityObserver: Observer<List<ComposeIdentity>>
    private lateinit var quoteMailObserver: Observer<QuotedMail>
    private lateinit var pgpEnabledObserver: Observer<Boolean>
    private lateinit var pgpOnObserver: Observer<Boolean>
    private lateinit var quotaExceededAttachmentObserver: Observer<QuotaExceededUiState>
    private lateinit var quotaExceededMailStorageObserver: Observer<QuotaExceededUiState>

    /**
     * Allows for a single delayed transition for the rootConstraintLayout. A second delayed transition on
     * rootConstraintLayout is not allowed so a previous transition must
     * end before you can begin a new one.
     */
    private fun beginDelayedTransitionOnce() {
        // AutoTransition runs its parts in order: it fades out removed views, then moves and
        // resizes the remaining ones, then fades in added views.
        val set: TransitionSet = AutoTransition()
        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                // Ending all transitions on rootConstraintLayout when this one finishes clears its
                // pending state. Without this, the next beginDelayedTransitionOnce call on the
                // same root could be refused while this transition is still registered.
                TransitionManager.endTransitions(rootConstraintLayout)
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })
        // Only layout changes made after this call, before the next frame, are animated. Callers
        // must therefore change views after invoking this method, not before.
        TransitionManager.beginDelayedTransition(rootConstraintLayout, set)
    }

    companion object {
        const val EXTRA_DRAFT_ID_KEY = "draft_id_key"
        const val EXTRA_MAILID = "mail_id"
        const val EXTRA_ACCOUNT_ID_KEY = "account_id_key"
        const val EXTRA_MAIL_URI_KEY = "mail_uri_key"
        const val EXTRA_DEFAULT_ACCOUNT_ID_KEY = "default_account_id_key"
        const val EXTRA_QUOTE_MAIL_ID_KEY = "quote_mail_id_key"
        const val EXTRA_IS_EXTENDED_FEEDBACK = "is_extended_feedback"
        const val EXTRA_IS_INTENT_HANDLED = "is_intent_handled"
        const val EXTRA_CAN_ENCRYPT = "can_encrypt"
        const val EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION"
        const val INTENT_ACTION_OPEN_DRAFT = "open_draft"
        const val INTENT_ACTION_REPLY = "reply"
        const val INTENT_ACTION_REPLY_ALL = "reply_all"
        const val INTENT_ACTION_FORWARD = "forward"
        const val INTENT_ACTION_SHARE_PUBLIC_KEY = "share_public_key"
        const val DATA_FROM_APP_SHORTCUT = "appshortcut"
        /**
         * Delay in milliseconds, 400 ms, before the recipient text watchers are enabled.
         */
        const val DELAY_ENABLE_TEXT_WATCHERS = 400L
        /**
         * These request codes tell apart which contact picker a result belongs to. Codes 1 to 3
         * map to the To, Cc and Bcc fields, and 4 is used for a contact lookup without picking.
         */
        const val REQUEST_CODE_PICK_CONTACT_TO = 1
        const val REQUEST_CODE_PICK_CONTACT_CC = 2
        const val REQUEST_CODE_PICK_CONTACT_BCC = 3
        const val REQUEST_CODE_CONTACT_WITHOUT_PICK = 4
        private const val REQUEST_CODE_EXTERNAL_STORAGE = 5
        private const val CAMPAIGN_QUOTA_EXCEEDED_ATTACHMENT = "premium_attachments_newmailcompose"
        private const val CAMPAIGN_QUOTA_EXCEEDED_MAIL_STORAGE = "premium_mailstorageexceeded_newmailcompose"
        /**
         * This content type and charset pair describes the HTML text passed to a WebView load.
         */
        const val CONTENT_TYPE = "text/html"
        const val ENCODING = "utf-8"
        private const val REQUEST_CODE_ENTER_PASSWORD_ENCRYPT = 1
        private const val REQUEST_CODE_ENTER_PASSWORD_DECRYPT = 2
    }
}
