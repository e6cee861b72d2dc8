/*
 * Runs the mail compose screen as one activity that ties the sender spinner, the To/Cc/Bcc chip
 * fields, subject, body, quoted-mail web view, attachment list and banners to
 * ComposeViewModelCompose. Data flows out of the view model through the LiveData observers that
 * observeViewModel registers, and those observers write into the views. Data flows back as a
 * UiUserInput snapshot, which is built from the views whenever the user sends, saves, switches
 * sender or opens a contact picker. Dialogs, system pickers, permission prompts and PGP tasks
 * report back through the listener interfaces the activity implements, and most of those callbacks
 * forward to the view model. onCreate sets the order: injection, view model, observers, view
 * setup, intent handling, banner and first focus.
 */
package com.meltarix.portal.android.mail.compose

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.meltarix.android.pgp.db.PGPProviderClient
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskFragment
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.chips.BaseRecipientAdapter
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.chips.RecipientEntry
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.attachment.cloud.PickFileFromCloudActivityContract
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.ContactPermissionRequestHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientQueryExtender
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.tracking.APPSHORTCUT_CLICK_COMPOSE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_FILE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_PHOTO
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_DELETE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_BCC_FOCUS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CC_FOCUS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CHANGEFROM_SELECT
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CLOSE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_DELETE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_HIGH
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_LOW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_NORMAL
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PCL_ACTION_START
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PCL_DISMISS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PERMISSION_DENIED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PERMISSION_GRANTED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SAVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SEND
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_VIEW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_AUTO_SAVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_PCL_VIEW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_PERMISSION_VIEW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_MENU_VIEW_PI
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_VIEW_PI
import com.meltarix.portal.android.mail.compose.tracking.NOTIFICATION_CLICKED_ANSWER
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeAttachmentsView
import com.meltarix.portal.android.mail.compose.ui.ComposeBanner
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.ComposeScreenEventObserver
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The activity implements every listener interface its dialogs, helpers and PGP task fragments
 * call back into, so each of those parts needs only this activity as its target. Most callbacks
 * read the current field contents into a UiUserInput and pass it to the view model together with
 * the event. The view model is therefore the single holder of draft state. The views are only
 * refilled from it through observers.
 */
@SuppressLint("InflateParams")
class ComposeActivityCompose :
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

    /**
     * The quoted mail from another message is shown in this WebView, configured once on first use:
     * JavaScript off, a vertical overlay scrollbar, and zoom allowed for long quotes.
     */
    private val quoteWebView: WebView by lazyBindView<WebView>(R.id.quoted_mail) {
        it.isVerticalScrollBarEnabled = true
        it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        val settings = it.settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(true)
        settings.javaScriptEnabled = false
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.blockNetworkLoads = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.allowContentAccess = true
        // The plugin adapts the web view's rendering to the current day or night theme, using the
        // resources and settings of this same view.
        composeModulePlugin.applyDayAndNightSetting(it.resources, it.settings)
    }

    private val quoteHide: View by lazyBindView(R.id.quote_hide)

    private val composeAttachmentsView: ComposeAttachmentsView by lazyBindView(R.id.composeAttachmentsView)

    /**
     * There is one watcher per recipient field, created with this activity as its callback and
     * with the field's view id. getAddressObserverFor turns the watcher's enabled flag off while
     * it rewrites the field from the view model, then turns it back on after a delay.
     */
    private val toEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, toEditText.id)
    }

    private val ccEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, ccEditText.id)
    }

    private val bccEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, bccEditText.id)
    }

    /**
     * This set is started by bccVisibilityObserver when the Cc/Bcc group collapses. The excluded
     * targets (banners, sender spinner, the group itself and the root layout) are left out of the
     * animation, so only the remaining fields move.
     */
    private val outTransition by lazy {
        AutoTransition().apply {
            excludeTarget(emigView, true)
            excludeTarget(fromSpinner, true)
            excludeTarget(carbonCopyGroup, true)
            excludeTarget(rootConstraintLayout, true)
            excludeTarget(quotaExceededAttachmentsView, true)
            excludeTarget(quotaExceededMailboxView, true)
        }
    }

    /**
     * This set is started when the Cc/Bcc group expands. With sequential ordering, the body frame
     * first fades out, then all bounds change, then the body fades back in. The duration of 200 ms
     * applies to each child, and the exclusions match outTransition.
     */
    private val inTransition by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(Fade(Fade.OUT).apply { addTarget(bodyFrame) })
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.IN).apply { addTarget(bodyFrame) })
            excludeTarget(emigView, true)
            excludeTarget(fromSpinner, true)
            excludeTarget(carbonCopyGroup, true)
            excludeTarget(rootConstraintLayout, true)
            excludeTarget(quotaExceededAttachmentsView, true)
            excludeTarget(quotaExceededMailboxView, true)
            duration = 200
        }
    }

    /**
     * These observers are lazy, so the edit texts and watchers they capture are first touched from
     * observeViewModel. That happens after setContentView has run in onCreate.
     */
    private val toAddressesObserver by lazyUnsync {
        getAddressObserverFor(toEditText, toEditTextTextWatcher)
    }

    private val ccAddressesObserver by lazyUnsync {
        getAddressObserverFor(ccEditText, ccEditTextTextWatcher)
    }

    private val bccAddressesObserver by lazyUnsync {
        getAddressObserverFor(bccEditText, bccEditTextTextWatcher)
    }

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var domainRepo: DomainRepo

    @Inject
    internal lateinit var outboxSyncModuleAdapter:  OutboxSyncModuleAdapter

    /**
     * This overrides a property from one of the implemented interfaces. Account checks, the login
     * and PIN-lock screens, IAP entry data, ad disabling, key sync and the web view theme all go
     * through it.
     */
    override lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin

    @Inject
    internal lateinit var trackingCrashesAdapter: TrackingCrashesAdapter

    @Inject
    internal lateinit var addressParser: AddressParser

    @Inject
    internal lateinit var attachmentIntentHelper: AttachmentIntentHelper

    @Inject
    internal lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences

    @Inject
    internal lateinit var composePermissions: ComposeAndroidPermissions

    /**
     * viewModel is assigned in onCreate from ViewModelProvider, so it survives configuration
     * changes while the activity is recreated. The accountId getter and nearly every handler read
     * through it.
     */
    private lateinit var viewModel: ComposeViewModelCompose

    /**
     * The delegate is created on first use by getPrivateKeyPasswordDelegate and then reused. It
     * keeps the account id it was built with.
     */
    private var privateKeyPasswordDelegate: PrivateKeyPasswordDelegate? = null

    /**
     * initUi creates the extender before the three initRecipientField calls, which pass it to each
     * adapter. The sender spinner listener later updates its accountId.
     */
    private lateinit var recipientQueryExtender: RecipientQueryExtender

    private lateinit var viewModelFactory: ComposeViewModelFactory

    /**
     * The observer is held in a field because it is registered with observeForever, and onDestroy
     * needs the same instance to remove it.
     */
    private lateinit var draftStateLiveDataObserver: Observer<Event<DraftState>>

    private val fromSpinner by lazyBindView<Spinner>(R.id.composeSpinnerFrom)

    private val carbonCopyGroup by lazyBindView<Group>(R.id.carbonCopyAddressGroup)

    private val expandCcBccImageButton by lazyBindView<ImageButton>(R.id.composeImageViewExpandCcBcc)

    private val priorityImageView by lazyBindView<ImageView>(R.id.priorityImageView)

    private val bodyFrame by lazyBindView<FrameLayout>(R.id.bodyFrame)

    private val bodyEditText by lazyBindView<EditText>(R.id.bodyEditText)

    private val toEditText by lazyBindView<RecipientEditTextView>(R.id.composeEditTextViewTo)

    private val ccEditText by lazyBindView<RecipientEditTextView>(R.id.composeRecipientEditTextViewCc)

    private val bccEditText by lazyBindView<RecipientEditTextView>(R.id.composeRecipientEditTextViewBcc)

    private val subjectEditText by lazyBindView<EditText>(R.id.subjectEditText)

    private val encryptionSwitch by lazyBindView<SwitchMaterial>(R.id.composePgpSwitch)

    private lateinit var fromViewSpinnerAdapterDelegate: Lazy<ArrayAdapter<ComposeIdentity>>

    private val composeAttachmentButton by lazyBindView<ImageButton>(R.id.composeAttachmentButton)

    private val composeScrollView by lazyBindView<NestedScrollView>(R.id.message_compose_root_scrollview)

    private val addRecipientToButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonTo)

    private val addRecipientCcButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonCc)

    private val addRecipientBccButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonBcc)

    private val quotaExceededAttachmentsView by lazyBindView<ComposeBanner>(R.id.composeBannerQuotaAttachments)

    private val quotaExceededMailboxView by lazyBindView<ComposeBanner>(R.id.composeBannerQuotaMailbox)

    private val emigView by lazyBindView<ComposeBanner>(R.id.composeBannerEmiG)


    /**
     * The launcher is assigned in onCreate, which is still before the activity starts, as the
     * Activity Result API requires. startIapActivity launches it.
     */
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    /**
     * Allows for a single delayed transition for the rootConstraintLayout. A second delayed transition on
     * rootConstraintLayout is not allowed so a previous transition must
     * end before you can begin a new one.
     */
    private fun beginDelayedTransitionOnce() {
        // The listener ends any transitions still running on rootConstraintLayout as soon as this
        // AutoTransition finishes. That lets the next caller begin a fresh delayed transition on
        // the same root.
        val set: TransitionSet = AutoTransition()
        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                TransitionManager.endTransitions(rootConstraintLayout)
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })
        TransitionManager.beginDelayedTransition(rootConstraintLayout, set)
    }

    /**
     * This is called once from onCreate, after viewModel is assigned. Observers are registered
     * with this activity as lifecycle owner, so they receive values only while the activity is at
     * least started and are dropped on destroy. draftStateLiveData is the one exception and is
     * observed forever.
     */
    private fun observeViewModel() {
        viewModel.fromIdentityLiveData.observe(this, fromIdentityObserver)
        viewModel.toAddressesLiveData.observe(this, toAddressesObserver)
        viewModel.carbonCopyAddressesLiveData.observe(this, ccAddressesObserver)
        viewModel.blindCarbonCopyAddressesLiveData.observe(this, bccAddressesObserver)
        viewModel.subjectLiveData.observe(this, subjectObserver)
        viewModel.priorityComposeLiveData.observe(this, priorityObserver)
        viewModel.composeMailBodyLiveData.observe(this, composeMailBodyObserver)
        viewModel.isExtendedToVisible.observe(this, bccVisibilityObserver)
        viewModel.composeAttachments.observe(this, attachmentsObserver)
        // Each event-style LiveData wraps its value in Event and is consumed through
        // getContentIfNotHandled. A value delivered again to the observer, for example after the
        // activity is recreated, then yields null and is not acted on twice. The same pattern
        // repeats for every ComposeScreenEventObserver below.
        viewModel.hasCopyingAttachmentsLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Int>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { count ->
                        hasCopyingAttachmentsErrorHandler(count)
                    }
                }
            }
        )
        viewModel.progressLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Boolean>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { showProgress ->
                        handleProgress(showProgress)
                    }
                }
            }
        )
        viewModel.sendMailStateLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<SendMailState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleSendMailState(state)
                    }
                }
            }
        )
        viewModel.identitiesLiveData.observe(this, identityObserver)
        viewModel.recipientsValidationLiveData.observe(this, recipientsValidationObserver)
        viewModel.quoteMailLiveData.observe(this, quoteMailObserver)
        viewModel.pgpEnabledLiveData.observe(this, pgpEnabledObserver)
        viewModel.pgpOnLiveData.observe(this, pgpOnObserver)
        viewModel.pgpError.observe(
            this,
            ComposeScreenEventObserver { event: Event<PgpError>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { error ->
                        handlePgpError(error)
                    }
                }
            }
        )
        viewModel.removeRecipientDialogLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<List<String>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { recipients ->
                        handleRemoveRecipientDialogLiveData(recipients)
                    }
                }
            }
        )
        viewModel.publicKeysImportDialogLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Pair<Long, List<PGPKeyInfoWrapper>>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { keys ->
                        handlePublicKeysImportDialogLiveData(keys)
                    }
                }
            }
        )
        viewModel.askForAttachmentDownloadDialogLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { mailId ->
                        handleAskForAttachmentDownloadDialogLiveData(mailId)
                    }
                }
            }
        )
        viewModel.encryptMailTaskLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<EncryptMailTaskData>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { data ->
                        handleEncryptMailTask(data)
                    }
                }
            }
        )
        viewModel.decryptMailTaskLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { mailId ->
                        handleDecryptMailTask(mailId)
                    }
                }
            }
        )
        viewModel.encryptionSwitchLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Boolean>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { enabled ->
                        handleEncryptionSwitchLiveData(enabled)
                    }
                }
            }
        )
        viewModel.encryptionError.observe(
            this,
            ComposeScreenEventObserver { event: Event<EncryptionError>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { error ->
                        handleEncryptionError(error)
                    }
                }
            }
        )
        viewModel.syncKeysLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { accountId ->
                        handleSyncKeysLiveData(accountId)
                    }
                }
            }
        )
        viewModel.contactSelectionError.observe(
            this,
            ComposeScreenEventObserver { event: Event<Any>? ->
                if (event != null) {
                    // The Toast uses applicationContext, so it is not tied to this activity
                    // window.
                    event.getContentIfNotHandled()?.let {
                        Toast.makeText(
                            applicationContext,
                            R.string.compose_error_contact_no_email,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
        // The event pairs a request code with candidate addresses. The dialog carries the request
        // code and returns it through selectedAddress, so the chosen address lands in the same
        // target field that started the pick.
        viewModel.contactSelectionListResult.observe(
            this,
            ComposeScreenEventObserver { event: Event<Pair<Int, List<Address>>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let {
                        val (requestCode, addresses) = it
                        ChooseEmailAddressDialog.newInstance(
                            addresses,
                            requestCode
                        ).show(
                            supportFragmentManager,
                            "ChooseEmailAddressDialog"
                        )
                    }
                }
            }
        )
        // The finish handler is the lambda from finishComposeActivityObserver. It navigates up
        // only when the event content is true.
        val finishComposeHandler = finishComposeActivityObserver()
        viewModel.finishComposeLiveData.observe(
            this,
            ComposeScreenEventObserver(ComposeActivityComposeFinishEventHandler(finishComposeHandler))
        )
        // Observed forever so draft state changes are handled even while the activity is stopped
        draftStateLiveDataObserver = Observer<Event<DraftState>> {
            it.getContentIfNotHandled()?.let { draftState ->
                handleDraftState(draftState)
            }
        }.also {
            // observeForever ignores the lifecycle, so onDestroy has to remove this observer.
            // Without that, the view model's LiveData would keep a reference to the destroyed
            // activity through the lambda.
            viewModel.draftStateLiveData.observeForever(it)
        }

        viewModel.mailSyncStateLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<MailSyncState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleMailSyncState(state)
                    }
                }
            }
        )
        viewModel.attachmentStateLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<AttachmentState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleAttachmentStateResult(state)
                    }
                }
            }
        )
        viewModel.draftFocusLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<DraftFocusPosition>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { position ->
                        handleDraftViewFocus(position)
                    }
                }
            }
        )
        viewModel.quotaExceededAttachmentLiveData.observe(this, quotaExceededAttachmentObserver)
        viewModel.quotaExceededMailStorageLiveData.observe(this, quotaExceededMailStorageObserver)

        viewModel.errorLiveData.observe(
            this,
            ComposeScreenEventObserver { event: Event<ComposeViewModelCompose.ErrorState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleErrorState(state)
                    }
                }
            }
        )

        // The flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed. Each emitted account id is handed to a collector built around this activity.
        lifecycleScope.launch {
            viewModel.accountIdOrDefaultFlow.collect(ComposeActivityComposeSuggestionRetrieverCollector(this@ComposeActivityCompose))
        }
    }

    /**
     * The adapter holds the identities shown in the sender spinner. identityObserver refills it,
     * and an empty adapter blocks sending and saving of user input.
     */
    private val fromViewSpinnerAdapter by lazyUnsync {
        ArrayAdapter<ComposeIdentity>(this, R.layout.compose_activity_fromspinner).apply {
            setDropDownViewResource(R.layout.compose_activity_fromspinner_dropdown_item)
        }
    }

    private val fromSpinnerSelectedListener = object : AdapterView.OnItemSelectedListener {

        // The !! on fromIdentityLiveData requires the view model to have a current identity before
        // any selection event arrives. Spinner.setSelection from the observers also triggers this
        // callback, so a selection with the same id is normal and only refreshes the query
        // extender's account. When the view model asks to confirm removing remote attachments, the
        // dialog is shown and the method returns early. In that case the extender's account is not
        // updated here.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val oldIdentity = viewModel.fromIdentityLiveData.value!!
            val newIdentity = fromViewSpinnerAdapter.getItem(position)!!
            if (oldIdentity.id != newIdentity.id) {
                tracker.callTracker(accountId, COMPOSE_CLICK_CHANGEFROM_SELECT)
                if (viewModel.shouldAskUserToDeleteRemoteAttachments(newIdentity)) {
                    AskForAccountChangeDialog.newInstance(newIdentity)
                        .show(supportFragmentManager, "AskForAccountChangeDialog")
                    return
                }
                // The typed fields are stored in the view model first, so it holds the current
                // input when it applies the new identity.
                saveUserInputToViewModel()
                viewModel.onIdentityUpdated(newIdentity)
            }
            recipientQueryExtender.accountId = newIdentity.accountId
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Not required
        }
    }

    /**
     * getPosition relies on ComposeIdentity equality and returns -1 when the identity is not in
     * the adapter yet, for example before identities have loaded. In that case the selection stays
     * unchanged.
     */
    private val fromIdentityObserver = Observer<ComposeIdentity> {
        val index = fromViewSpinnerAdapter.getPosition(it)
        if (index >= 0) {
            fromSpinner.setSelection(index)
        }
    }

    private val subjectObserver = Observer<String> {
        subjectEditText.setText(it)
    }

    /**
     * The body is treated as HTML if it contains any tag-like run (see isHtml). Such a body is
     * converted to a Spanned with FROM_HTML_MODE_COMPACT, and plain text is set unchanged. For
     * example, "Hi<br>there" becomes styled text, while "a < b" stays literal.
     */
    private val composeMailBodyObserver = Observer<String> { newBody ->
        var newComposeBody: CharSequence = newBody
        if (!newBody.isNotHtml()) {
            newComposeBody = HtmlCompat.fromHtml(newBody, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        bodyEditText.setText(newComposeBody)
    }

    /**
     * For NORMAL the icon is set to INVISIBLE rather than GONE, so the view keeps its space and
     * the layout does not shift when the priority changes.
     */
    private val priorityObserver = Observer<ComposeMailPriority> {
        when (it) {
            ComposeMailPriority.HIGH -> {
                priorityImageView.setImageResource(R.drawable.compose_ic_important_high)
                priorityImageView.visibility = View.VISIBLE
            }
            ComposeMailPriority.LOW -> {
                priorityImageView.setImageResource(R.drawable.compose_ic_important_low)
                priorityImageView.visibility = View.VISIBLE
            }
            ComposeMailPriority.NORMAL -> {
                priorityImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The system photo picker returns several URIs. An empty list (the user cancelled) is passed
     * on as is, and the wrapper drops the result entirely if the account is gone.
     */
    private val photoPickerActivityLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResultRequireAccount(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris: List<@JvmSuppressWildcards Uri> ->
            viewModel.copyLocalAttachments(uris)
        }

    /**
     * A null result intent, for example after a cancel, adds nothing. Missing string extras become
     * empty strings and a missing size becomes 0 before they reach addSmartDriveAttachment.
     */
    private val cloudPickerActivityLauncher =
        registerForActivityResultRequireAccount(
            PickFileFromCloudActivityContract()
        ) { intent ->
            if (intent != null) {
                val name = intent.getStringExtra("key_result_name") ?: ""
                val resourceKey = intent.getStringExtra("key_result_resource_key") ?: ""
                val fileSize = intent.getLongExtra("key_result_file_size", 0)
                val thumbnailUrl = intent.getStringExtra("key_result_thumbnail_url") ?: ""

                viewModel.addSmartDriveAttachment(name, resourceKey, fileSize, thumbnailUrl)
            }
        }

    private val contentPickerActivityLauncher: ActivityResultLauncher<String> =
        registerForActivityResultRequireAccount(
            ActivityResultContracts.GetMultipleContents()
        ) { uris: List<@JvmSuppressWildcards Uri> ->
            viewModel.copyLocalAttachments(uris)
        }

    // Targets: 1 = to, 2 = cc, 3 = bcc, 4 = edited recipient
    private val toContactPicker = ContactPickerHelper(1, this)

    private val ccContactPicker = ContactPickerHelper(2, this)

    private val bccContactPicker = ContactPickerHelper(3, this)

    private val editContactPicker = ContactPickerHelper(4, this)

    /**
     * The permission map is converted, in its iteration order, into
     * PERMISSION_GRANTED/PERMISSION_DENIED ints and routed with request code 5. That code equals
     * REQUEST_CODE_GET_STORAGE_PERMISSION, which the grant and deny handlers test. Example: a map
     * with a single false entry becomes [PERMISSION_DENIED] and takes the denied path.
     */
    private val storagePermissionActivityContract = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultMap ->
        onRequestPermissionResult(resultMap.values.map { if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray(), 5)
    }

    /**
     * All three fields' errors are cleared first, so only the current problem is shown. An error
     * sets the field's error text and moves focus to that field. With no recipients at all, the
     * message is put on To.
     */
    private val recipientsValidationObserver = Observer<RecipientsValidation> { result ->
        resetErrorMessage(toEditText.id)
        resetErrorMessage(ccEditText.id)
        resetErrorMessage(bccEditText.id)
        when (result) {
            RecipientsValidation.VALID -> Timber.d(getString(R.string.compose_action_send))
            RecipientsValidation.ERROR_TO -> setErrorState(toEditText, R.string.compose_error_illegal_recipients)
            RecipientsValidation.ERROR_CC -> setErrorState(ccEditText, R.string.compose_error_illegal_recipients)
            RecipientsValidation.ERROR_BCC -> setErrorState(bccEditText, R.string.compose_error_illegal_recipients)
            RecipientsValidation.EMPTY_RECIPIENTS -> setErrorState(toEditText, R.string.compose_error_no_recipients)
        }
    }

    /**
     * The observer acts only when the group's actual visibility differs from the new value, so a
     * repeated value starts no animation. The delayed transition begins before the visibility is
     * changed, so that change is the one animated. The expand button's selected state mirrors the
     * expanded state.
     */
    private val bccVisibilityObserver = Observer<Boolean> {
        if (carbonCopyGroup.isVisible != it) {
            expandCcBccImageButton.isSelected = it
            carbonCopyGroup.visibility =
                if (it) {
                    TransitionManager.beginDelayedTransition(rootConstraintLayout, inTransition)
                    View.VISIBLE
                } else {
                    TransitionManager.beginDelayedTransition(rootConstraintLayout, outTransition)
                    View.GONE
                }
        }
    }

    /**
     * Besides refreshing the list, every attachment change asks the view model to re-evaluate the
     * quota and PGP error states. invalidateOptionsMenu then re-runs onPrepareOptionsMenu, which
     * enables or disables send by total attachment size.
     */
    private val attachmentsObserver =
        Observer<List<ComposeAttachmentRepresentation>> { attachments ->
            composeAttachmentsView.submitList(attachments)
            viewModel.showQuotaExceeded()
            viewModel.showPgpError()

            invalidateOptionsMenu()
        }

    /**
     * A non-empty list replaces the adapter contents and reselects the view model's current
     * identity. If that identity is not found, the first entry is selected (for a list [A, B] with
     * current C, A is selected). An empty list closes the screen through onSupportNavigateUp,
     * after a toast when PGP is on. The !! requires a current identity to be set whenever
     * identities arrive.
     */
    private val identityObserver = Observer<List<ComposeIdentity>> {
        if (it.isNotEmpty()) {
            fromViewSpinnerAdapter.apply {
                clear()
                addAll(it)

                val currentIdentity = viewModel.fromIdentityLiveData.value!!

                var index = getPosition(currentIdentity)
                // current identity was not found, changing to the first one.
                if (index < 0) {
                    index = getPosition(it.first())
                }

                fromSpinner.setSelection(index)
            }
        } else {
            if (viewModel.pgpOnLiveData.value == true) {
                Toast.makeText(this, getString(R.string.pgp_inactive), Toast.LENGTH_LONG).show()
            }
            onSupportNavigateUp()
        }
    }

    private val quoteMailObserver = Observer<QuotedMail> {
        if (it.content != null) {
            quoteGroup.visibility = View.VISIBLE
            quoteWebView.loadDataWithBaseURL(
                "http://",
                it.content!!.quotedContent.toString(),
                "text/html",
                "utf-8",
                null
            )
        } else {
            quoteGroup.visibility = View.GONE
        }
    }

    /**
     * Disabling PGP hides the switch and unchecks it. If the switch was checked, CompoundButton
     * fires the checked-change listener from initUi, which reports false to
     * onEncryptionSettingToggle.
     */
    private val pgpEnabledObserver = Observer<Boolean> {
        encryptionSwitch.visibility = if (it) View.VISIBLE else View.GONE
        if (!it) {
            encryptionSwitch.isChecked = false
        }
    }

    /**
     * While PGP is on, the body frame gets the dimension padding on the left, right and bottom,
     * and 0 otherwise. The top padding is always 0.
     */
    private val pgpOnObserver = Observer<Boolean> {
        val padding = if (it) resources.getDimensionPixelOffset(R.dimen.compose_pgp_frame_padding) else 0
        bodyFrame.setPadding(padding, 0, padding, padding)
    }

    /**
     * Any state other than SHOW or SHOW_WITH_UPSELL hides the banner, so a new enum value defaults
     * to hidden.
     */
    private val quotaExceededAttachmentObserver = Observer<QuotaExceededUiState> {
        when (it) {
            QuotaExceededUiState.HIDE -> {
                hideBannerQuotaExceededAttachment()
            }
            QuotaExceededUiState.SHOW -> {
                showBannerQuotaExceededAttachment()
            }
            QuotaExceededUiState.SHOW_WITH_UPSELL -> {
                showBannerQuotaExceededAttachment(true)
            }
            else -> {
                hideBannerQuotaExceededAttachment()
            }
        }
    }

    /**
     * The mapping is the same as for attachments, except that a click on this banner's button also
     * posts HIDE back to this LiveData.
     */
    private val quotaExceededMailStorageObserver = Observer<QuotaExceededUiState> {
        when (it) {
            QuotaExceededUiState.HIDE -> {
                hideBannerQuotaExceededMailStorage()
            }
            QuotaExceededUiState.SHOW -> {
                showBannerQuotaExceededMailStorage()
            }
            QuotaExceededUiState.SHOW_WITH_UPSELL -> {
                showBannerQuotaExceededMailStorage(true)
            }
            else -> {
                hideBannerQuotaExceededMailStorage()
            }
        }
    }

    /**
     * This picks the field that gets focus when the screen opens. The To and subject checks read a
     * mailto: URI when the intent data is one, and otherwise read EXTRA_EMAIL and EXTRA_SUBJECT.
     * For non-mailto intents only the presence of the extra counts, not its contents.
     */
    private fun handleOnStartFocus(onStartIntent: Intent) {
        val replyAll = "reply_all" == onStartIntent.action
        val replyOrReplyAll = replyAll || "reply" == onStartIntent.action
        val mailTo = MailToHelper.isMailTo(onStartIntent.dataString)

        var helper: MailToHelper? = null
        if (mailTo) {
            helper = MailToHelper.parse(onStartIntent.dataString)
        }

        // helper!! is reached only when mailTo is true, because && short-circuits, and helper was
        // parsed in exactly that case.
        val mailToToIsEmpty = mailTo && helper!!.to.isNullOrEmpty()
        val extraTextIsEmpty = onStartIntent.hasExtra(Intent.EXTRA_EMAIL).not()
        val toIsEmpty = if (mailTo) mailToToIsEmpty else extraTextIsEmpty

        val mailToSubjectIsEmpty = mailTo && helper!!.subject.isNullOrEmpty()
        val extraSubjectIsEmpty = onStartIntent.hasExtra(Intent.EXTRA_SUBJECT).not()
        val subjectIsEmpty = if (mailTo) mailToSubjectIsEmpty else extraSubjectIsEmpty

        when {
            emigView.visibility == View.VISIBLE -> {
                rootConstraintLayout.requestFocus()
            }
            replyOrReplyAll -> {
                bodyEditText.requestFocus()
            }
            toIsEmpty -> {
                toEditText.requestFocus()
            }
            subjectIsEmpty -> {
                subjectEditText.requestFocus()
            }
            else -> {
                bodyEditText.requestFocus()
            }
        }
    }

    // region SHOW & HIDE

    private fun hideBannerQuotaExceededAttachment() {
        // The banner is hidden only if it is currently visible, so repeated HIDE states start no
        // extra transitions.
        val visibilityHasChanged = quotaExceededAttachmentsView.visibility == View.VISIBLE
        if (visibilityHasChanged) {
            quotaExceededAttachmentsView.visibility = View.GONE

            beginDelayedTransitionOnce()
        }
    }

    private fun hideBannerQuotaExceededMailStorage() {
        val visibilityHasChanged = quotaExceededMailboxView.visibility == View.VISIBLE
        if (visibilityHasChanged) {
            quotaExceededMailboxView.visibility = View.GONE

            beginDelayedTransitionOnce()
        }
    }

    // endregion

    private fun showBannerQuotaExceededAttachment(showUpselling: Boolean = false) {
        // Icon, title and button text are set on every call, and the description and button
        // visibility depend on showUpselling. Without upsell the positive button is GONE, so its
        // listener cannot fire.
        quotaExceededAttachmentsView.setIcon(resolveAttributeRes(this, R.attr.composeQuotaExceededIcon))
        quotaExceededAttachmentsView.setTitle(R.string.compose_banner_quota_exceeded_attachment_title)
        quotaExceededAttachmentsView.setPositiveButton(R.string.compose_banner_upsell_action)

        if (showUpselling) {
            quotaExceededAttachmentsView.setDescription(R.string.compose_banner_quota_exceeded_attachment_description_with_up_sell)
            quotaExceededAttachmentsView.setPositiveButtonVisibility(View.VISIBLE)
        } else {
            quotaExceededAttachmentsView.setDescription(R.string.compose_banner_quota_exceeded_attachment_description_without_up_sell)
            quotaExceededAttachmentsView.setPositiveButtonVisibility(View.GONE)
        }

        // With IAP enabled, tracking goes through the view model and includes the attachment size.
        // Otherwise a campaign string is built. Example: with showUpselling false the string is
        // "campaign=premium_attachments_newmailcompose_noupsell&" followed by whatever
        // getClusteredAttachmentSize returns.
        val iapFeatureEnabled = composeModulePlugin.isIapFeatureEnabled(accountId)
        if (iapFeatureEnabled) {
            viewModel.trackIapEntryPoint(COMPOSE_EVENT_PCL_VIEW, ComposeIapEntryPoint.ATTACHMENT_SIZE,
                    withAttachmentSize = true, shouldShowUpsell = showUpselling)
        } else {
            var campaign = "campaign=premium_attachments_newmailcompose"
            if (!showUpselling) {
                campaign += "_noupsell"
            }
            campaign += "&${viewModel.getClusteredAttachmentSize()}"
            tracker.callTracker(accountId, COMPOSE_EVENT_PCL_VIEW, campaign)
        }

        // The IAP check is repeated at click time, since the feature flag may have changed after
        // the banner was shown. When it is off, the click does nothing.
        quotaExceededAttachmentsView.setPositiveButtonOnClickListener {
            if (composeModulePlugin.isIapFeatureEnabled(accountId)) {
                val entryPoint = ComposeIapEntryPoint.ATTACHMENT_SIZE
                viewModel.trackIapEntryPoint(COMPOSE_CLICK_PCL_ACTION_START, entryPoint)
                startIapActivity(viewModel.getIapEntryPoint(entryPoint))
            }
        }

        // A visibility change is written only when needed, so showing an already visible banner
        // does not disturb its layout.
        if (quotaExceededAttachmentsView.visibility != View.VISIBLE) {
            quotaExceededAttachmentsView.visibility = View.VISIBLE
        }
    }

    /**
     * This follows the attachment banner, but tracks the STORAGE_FULL entry point and adds no
     * attachment size to the IAP event or the campaign.
     */
    private fun showBannerQuotaExceededMailStorage(showUpselling: Boolean = false) {
        quotaExceededMailboxView.setIcon(resolveAttributeRes(this, R.attr.composeQuotaExceededIcon))
        quotaExceededMailboxView.setTitle(R.string.compose_banner_quota_exceeded_storage_title)
        quotaExceededMailboxView.setPositiveButton(R.string.compose_banner_upsell_action)

        if (showUpselling) {
            quotaExceededMailboxView.setDescription(R.string.compose_banner_quota_exceeded_storage_description_with_up_sell)
            quotaExceededMailboxView.setPositiveButtonVisibility(View.VISIBLE)
        } else {
            quotaExceededMailboxView.setDescription(R.string.compose_banner_quota_exceeded_storage_description_without_up_sell)
            quotaExceededMailboxView.setPositiveButtonVisibility(View.GONE)
        }

        if (composeModulePlugin.isIapFeatureEnabled(accountId)) {
            viewModel.trackIapEntryPoint(COMPOSE_EVENT_PCL_VIEW, ComposeIapEntryPoint.STORAGE_FULL,
                    shouldShowUpsell = showUpselling)
        } else {
            // Example: without upsell the string sent is
            // "campaign=premium_mailstorageexceeded_newmailcompose_noupsell".
            var campaign = "campaign=premium_mailstorageexceeded_newmailcompose"
            if (!showUpselling) {
                campaign += "_noupsell"
            }
            tracker.callTracker(accountId, COMPOSE_EVENT_PCL_VIEW, campaign)
        }

        // Whatever the IAP state, the click posts HIDE. The storage observer then hides this
        // banner on its next dispatch.
        quotaExceededMailboxView.setPositiveButtonOnClickListener {
            val iapFeatureEnabled = composeModulePlugin.isIapFeatureEnabled(accountId)
            if (iapFeatureEnabled) {
                val entryPoint = ComposeIapEntryPoint.STORAGE_FULL
                viewModel.trackIapEntryPoint(COMPOSE_CLICK_PCL_ACTION_START, entryPoint)
                startIapActivity(viewModel.getIapEntryPoint(entryPoint))
            }

            viewModel.quotaExceededMailStorageLiveData.postValue(QuotaExceededUiState.HIDE)
        }

        if (quotaExceededMailboxView.visibility != View.VISIBLE) {
            quotaExceededMailboxView.visibility = View.VISIBLE
        }
    }

    /**
     * The method acts only on a real visibility change. Showing the banner gives it a random
     * avatar icon and tracks a view. Hiding it starts the once-only root transition.
     */
    private fun showEmigBanner(show: Boolean) {
        if (show && emigView.visibility != View.VISIBLE) {
            emigView.visibility = View.VISIBLE
            emigView.setIcon(randomAvatarDrawable())
            // The scroll is posted so it runs after the newly visible banner has been laid out.
            // Scrolling to 0,0 then brings the banner at the top into view.
            emigView.post { composeScrollView.smoothScrollTo(0, 0) }

            tracker.callTracker(accountId, COMPOSE_EVENT_PCL_VIEW, "campaign=emig")
        } else if (!show && emigView.visibility == View.VISIBLE) {
            emigView.visibility = View.GONE
            beginDelayedTransitionOnce()
        }
    }

    /**
     * Creates an observer that writes the parsed addresses into the given EditText
     * whenever they differ from its current text
     */
    private fun getAddressObserverFor(editText: EditText, editTextTextWatcher: ComposeRecipientEditTextTextWatcher): Observer<String> {
        // The returned observer compares the view model's address string with the field text and
        // acts only on a difference. Without that check, the echo of the user's own typing would
        // clear and rebuild the chips while they type.
        return Observer { addresses ->
            // Only set the LiveData text if it is different from the one in the edittext
            if (addresses != editText.text.toString()) {
                // Disable the text watcher while the text is replaced
                editTextTextWatcher.enabled = false
                // The field is cleared, then every parsed address is appended in its formatted
                // form, one append per address.
                editText.setText(null)
                val emailAddresses = addressParser.parseUnencoded(addresses)
                for (emailAddress in emailAddresses) {
                    editText.append(addressParser.parseToString(emailAddress))
                }
                // The watcher is re-enabled 400 ms later rather than at once, so the appends above
                // are not reported through it.
                enableTextWatcherDelayed(editTextTextWatcher)
            }
        }
    }

    /**
     * Each resume checks the account again. If it is gone, auto-save is switched off so onPause
     * will not save, the login screen opens and this activity finishes. In both cases the PIN lock
     * check and the page view tracking still run.
     */
    override fun onResume() {
        super.onResume()
        val accountAvailable = composeModulePlugin.isAccountAvailable()
        if (!accountAvailable) {
            viewModel.setAutoSave(false)
            startActivity(composeModulePlugin.createLoginScreenIntent(this))
            finish()
        } else {
            viewModel.setAutoSave(true)
        }
        composeModulePlugin.showPinLockIfNeeded(this)
        tracker.callTracker(accountId, COMPOSE_VIEW_PI)
    }

    /**
     * Auto-save skips configuration changes such as rotation, because the activity is recreated
     * with the same view model. Otherwise every rotation would store the draft.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.shouldAutoSave() && !isChangingConfigurations) {
            saveDraft()
            tracker.callTracker(accountId, COMPOSE_EVENT_AUTO_SAVE, "eventposition=closeapp&${viewModel.getClusteredAttachmentSize()}")
        }
    }

    /**
     * This wraps registerForActivityResult so a result is passed to the block only while an
     * account is still available, and is dropped otherwise. Like any registration, it must happen
     * before the activity is started, which is why the launchers are field initialisers.
     */
    fun <I, O> registerForActivityResultRequireAccount(
        activityResultContract: ActivityResultContract<I, O>,
        activityResultBlock: (O) -> Unit
    ): ActivityResultLauncher<I> {
        return registerForActivityResult(activityResultContract) {
            if (composeModulePlugin.isAccountAvailable()) {
                activityResultBlock(it)
            }
        }
    }

    /**
     * The account id is read through viewModel, so it throws UninitializedPropertyAccessException
     * before onCreate assigns the view model.
     */
    override val accountId: Long
        get() = viewModel.mailData.accountId

    /**
     * A null URI, for example after a cancelled picker, is ignored. The request code identifies
     * the target field for the extracted contact.
     */
    override fun onContactPickResult(contactUri: Uri?, requestCode: Int) {
        if (contactUri != null) {
            viewModel.extractContactFromUri(requestCode, contactUri)
        }
    }

    override fun onAttachFromGalleryClick() {
        tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_PHOTO)
        photoPickerActivityLauncher.launch(PickVisualMediaRequest())
    }

    override fun onAttachFromCloudClick() {
        tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD)
        // The view model's accountIdOrDefault is used for the cloud picker, not accountId.
        val intentData = composeModulePlugin.getIntentDataForPickFileFromCloudActivityContract(viewModel.accountIdOrDefault)
        cloudPickerActivityLauncher.launch(intentData)
    }

    override fun onAttachFromPhoneClick() {
        tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_FILE)
        contentPickerActivityLauncher.launch("*/*")
    }

    override fun onAttachmentDeleted(attachmentTemporaryId: String) {
        viewModel.deleteAttachment(attachmentTemporaryId)
        tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_DELETE)
    }

    /**
     * The tag lookup keeps repeated progress events from stacking several dialogs.
     */
    private fun showProgress() {
        if (supportFragmentManager.findFragmentByTag(PROGRESSDIALOG) == null) {
            val progressDialogFragment = ProgressDialogFragment.newInstance(
                R.string.compose_send_mail_progressdialog_text
            )
            progressDialogFragment.show(supportFragmentManager, PROGRESSDIALOG)
        }
    }

    /**
     * The dialog fragment is removed with a plain commit. If the tag is not found, nothing
     * happens.
     */
    private fun hideProgress() {
        supportFragmentManager.findFragmentByTag(PROGRESSDIALOG)?.let { progressFragment ->
            supportFragmentManager.beginTransaction().remove(progressFragment).commit()
        }
    }

    /**
     * One drawable is picked uniformly from the avatars array. For an array of 4 entries,
     * nextInt(0, 4) gives an index from 0 to 3. An empty array makes nextInt throw
     * IllegalArgumentException.
     */
    private fun randomAvatarDrawable(): Drawable {
        val avatarDrawables = resources.obtainTypedArray(R.array.avatars)
        val avatarDrawableNumber = Random.nextInt(0, avatarDrawables.length())
        return avatarDrawables.getDrawableOrThrow(avatarDrawableNumber)
    }

    /**
     * The WebView is destroyed before super.onDestroy. The forever observer is removed only if
     * viewModel was assigned, which guards against onCreate failing before that point.
     */
    override fun onDestroy() {
        quoteWebView.destroy()
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.draftStateLiveData.removeObserver(draftStateLiveDataObserver)
        }
    }

    /**
     * The order matters. Injection comes before anything that reads injected fields. The view
     * model is created before observers are registered and the intent is handled. initUi runs
     * before prepareMail and focus handling touch the fields. The info banner is shown before
     * handleOnStartFocus, because that method checks whether the banner is visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_activity_compose)

        ComposeModule.composeInjectionComponent.inject(this)

        handleBackPress()

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.compose_ic_close_toolbar)
        toolbar.setNavigationContentDescription(R.string.compose_action_bar_up_content_description)

        viewModelFactory = ComposeViewModelFactory(this)
        // ComposeViewModelFactory receives this activity, and the provider returns the existing
        // view model after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)[ComposeViewModelCompose::class.java]

        observeViewModel()
        initUi()
        prepareMail(intent)
        showEmigBanner(viewModel.shouldDisplayEmigBanner())

        handleOnStartFocus(intent)
        handleNotificationTracking()
        handleAppShortcutTracking()

        inAppPurchaseActivityLauncher =
            registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
                Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
                when (result) {
                    InAppPurchaseActivityResult.PURCHASE_SUCCESS -> handleSuccessInAppPurchase()
                    InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> Timber.e("Exception thrown")
                    InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> Timber.w("No products found")
                    InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY -> {
                        ColoredSnackbar.make(
                            composeScrollView,
                            composeModulePlugin.getObfuscatedUserIdEmptyErrorMessage(),
                            BaseTransientBottomBar.LENGTH_LONG
                        ).show()
                    }

                    InAppPurchaseActivityResult.UNKNOWN_RESULT -> Timber.w("Unknown result")
                    else -> Timber.w("Result is null")
                }
            }
    }

    /**
     * One retriever, built from the outbox adapter's communicator for the given account, is shared
     * by all three recipient adapters. The casts require initRecipientField to have installed a
     * BaseRecipientAdapter on each field.
     */
    internal fun addSuggestionRetriever(accountId: Long) {
        val suggestionCommunicator = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
        val suggestionRetriever = SuggestionRetrieverImpl(suggestionCommunicator)

        (toEditText.adapter as BaseRecipientAdapter).setSuggestionRetriever(suggestionRetriever)
        (ccEditText.adapter as BaseRecipientAdapter).setSuggestionRetriever(suggestionRetriever)
        (bccEditText.adapter as BaseRecipientAdapter).setSuggestionRetriever(suggestionRetriever)
    }

    /**
     * Back presses are routed to onSupportNavigateUp. The toolbar home item goes through the same
     * path by calling onBackPressedDispatcher.onBackPressed.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * After a purchase, both quota banners are hidden and the menu is rebuilt, so the send item's
     * enabled state is checked again.
     */
    private fun handleSuccessInAppPurchase() {
        composeModulePlugin.onUpsellingSuccess(accountId)
        ColoredSnackbar.make(
            composeScrollView,
            R.string.compose_upsell_success_snackbar,
            BaseTransientBottomBar.LENGTH_LONG
        ).show()
        hideBannerQuotaExceededAttachment()
        hideBannerQuotaExceededMailStorage()
        invalidateOptionsMenu()
    }

    /**
     * A notification click is tracked only for a reply action combined with the FROM_NOTIFICATION
     * extra.
     */
    private fun handleNotificationTracking() {
        if (intent.getBooleanExtra(FROM_NOTIFICATION, false) &&
            intent.action != null &&
            intent.action == "reply"
        ) {
            tracker.callTracker(accountId, NOTIFICATION_CLICKED_ANSWER)
        }
    }

    private fun handleAppShortcutTracking() {
        if (intent.dataString == "appshortcut") {
            tracker.callTracker(accountId, APPSHORTCUT_CLICK_COMPOSE)
        }
    }

    /**
     * setIntent makes later reads of intent, such as the feedback check or the storage-permission
     * retry, see the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        prepareMail(intent)
    }

    /**
     * This wires the static listeners once. The Cc and Bcc focus listeners only track. The three
     * add-contact buttons share onAddContactClick, which tells the fields apart by view id. The
     * encryption switch forwards every checked change, including programmatic ones, to the view
     * model.
     */
    private fun initUi() {
        fromSpinner.adapter = fromViewSpinnerAdapter
        expandCcBccImageButton.setOnClickListener {
            viewModel.toggleBccVisible()
        }
        quoteHide.setOnClickListener { viewModel.removeQuote() }
        emigView.setPositiveButtonOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.e-mail-made-in-germany.de/")))
            tracker.callTracker(accountId, COMPOSE_CLICK_PCL_ACTION_START, "campaign=emig")
        }
        emigView.setNegativeButtonOnClickListener {
            showEmigBanner(false)
            viewModel.stopDisplayingEmigBanner()
            tracker.callTracker(accountId, COMPOSE_CLICK_PCL_DISMISS, "campaign=emig")
        }
        // The extender is created before the initRecipientField calls below, since each adapter
        // receives it.
        recipientQueryExtender = RecipientQueryExtender(this, domainRepo, trackingCrashesAdapter)
        toEditText.addTextChangedListener(toEditTextTextWatcher)
        ccEditText.addTextChangedListener(ccEditTextTextWatcher)
        ccEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) tracker.callTracker(accountId, COMPOSE_CLICK_CC_FOCUS)
        }

        bccEditText.addTextChangedListener(bccEditTextTextWatcher)
        bccEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) tracker.callTracker(accountId, COMPOSE_CLICK_BCC_FOCUS)
        }
        initRecipientField(toEditText)
        initRecipientField(ccEditText)
        initRecipientField(bccEditText)

        addRecipientToButton.setOnClickListener(::onAddContactClick)
        addRecipientCcButton.setOnClickListener(::onAddContactClick)
        addRecipientBccButton.setOnClickListener(::onAddContactClick)

        encryptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEncryptionSettingToggle(isChecked)
        }

        fromSpinner.onItemSelectedListener = fromSpinnerSelectedListener
        composeAttachmentButton.setOnClickListener {
            showAttachmentsBottomSheetDialog()
        }
        composeAttachmentsView.setUp()
    }

    /**
     * An intent marked with is_intent_handled is not passed to the view model again, for example
     * after recreation. When file URIs need storage permission that is missing, the permission
     * request is started and the intent is still handled now. After a grant, onPermissionGranted
     * passes the current intent through handleIntent again. The intent the view model returns
     * replaces the activity's intent.
     */
    private fun prepareMail(newIntent: Intent?) {
        val isIntentHandled = newIntent?.getBooleanExtra("is_intent_handled", false) ?: false
        newIntent?.let {
            if (isStoragePermissionRequired(newIntent)) requestStoragePermission()
            if (!isIntentHandled) setIntent(viewModel.handleIntent(newIntent))
        }
    }

    /**
     * The subject gets its cursor at the end of the existing text, and the body gets its cursor at
     * position 0.
     */
    private fun handleDraftViewFocus(draftFocusPosition: DraftFocusPosition) {
        when (draftFocusPosition) {
            DraftFocusPosition.ON_TO -> toEditText.requestFocus()
            DraftFocusPosition.ON_SUBJECT -> {
                subjectEditText.requestFocus()
                subjectEditText.setSelection(subjectEditText.text.length)
            }

            DraftFocusPosition.ON_BODY -> {
                bodyEditText.requestFocus()
                bodyEditText.setSelection(0)
            }

            else -> Unit
        }
    }

    /**
     * Permission is required only when the intent carries file URIs and read-storage permission is
     * not yet granted.
     */
    private fun isStoragePermissionRequired(intent: Intent): Boolean = attachmentIntentHelper.hasFileUris(
        intent
    ) && !composePermissions.isReadStoragePermissionGranted

    /**
     * Each field gets its own validator and adapter, a comma tokenizer that splits typed
     * addresses, and a details checker. The checker marks a recipient trusted through domainRepo,
     * and secure when a public key for that address exists in the keyring of the current account.
     */
    private fun initRecipientField(recipientEditTextView: RecipientEditTextView) {
        val emailAddressValidator = EmailAddressValidator()
        val baseRecipientAdapter = BaseRecipientAdapter(0, this)
        baseRecipientAdapter.setQueryExtender(recipientQueryExtender)
        recipientEditTextView.apply {
            setValidator(emailAddressValidator)
            setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            setAdapter(baseRecipientAdapter)

            setRecipientDetailsChecker(object : RecipientEditTextView.RecipientDetailsChecker {
                override fun isTrustedRecipient(email: String): Boolean =
                    domainRepo.isEmailTrusted(email)

                override fun isSecureRecipient(email: String): Boolean =
                    PGPProviderClient.isPublicKeyInKeyring(context, email, accountId)
            })
        }
    }

    /**
     * If the permission is already granted, nothing happens. When a rationale should be shown, a
     * snackbar explains it and the request starts only after OK. The OK also sets a view model
     * flag that onPermissionDenied uses to decide whether to track the denial.
     */
    override fun requestContactsPermission(viewId: Int) {
        when {
            composePermissions.isReadContactsPermissionGranted -> return
            ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                this,
                ComposeAndroidPermissions.contactsPermissions
            ) -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_contacts_permission,
                    Snackbar.LENGTH_LONG
                )
                    .setAction(android.R.string.ok) {
                        viewModel.contactsPermissionRationaleOkButtonWasPressed = true
                        handleRequestContactsPermissions(viewId)
                    }.show()
            }
            else -> handleRequestContactsPermissions(viewId)
        }
    }

    /**
     * This follows the contacts request flow but uses the storage permissions and their own
     * rationale flag.
     */
    private fun requestStoragePermission() {
        when {
            composePermissions.isReadStoragePermissionGranted -> return
            ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                this,
                ComposeAndroidPermissions.storagePermissions
            ) -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_storage_permission,
                    Snackbar.LENGTH_LONG
                )
                    .setAction(android.R.string.ok) {
                        viewModel.storagePermissionRationaleOkButtonWasPressed = true
                        handleRequestStoragePermissions()
                    }.show()
            }
            else -> handleRequestStoragePermissions()
        }
    }

    /**
     * The view id is mapped to request code 1–4, and the request goes to the matching picker
     * helper. Any other code does nothing.
     */
    private fun handleRequestContactsPermissions(viewId: Int) {
        val requestCode = ContactPermissionRequestHelper.getContactRequestCodeByViewId(viewId)
        when (requestCode) {
            1 ->
                toContactPicker.requestContactPermissions()
            2 ->
                ccContactPicker.requestContactPermissions()
            3 ->
                bccContactPicker.requestContactPermissions()
            4 ->
                editContactPicker.requestContactPermissions()
        }
    }

    private fun handleRequestStoragePermissions() {
        storagePermissionActivityContract.launch(ComposeAndroidPermissions.readStoragePermissions)
    }

    /**
     * Only the first result is checked. A first entry of PERMISSION_DENIED takes the denied path.
     * An empty array or a granted first entry takes the granted path.
     */
    override fun onRequestPermissionResult(grantResults: IntArray, requestCode: Int) {
        when {
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED ->
                onPermissionDenied(requestCode)
            else -> onPermissionGranted(requestCode)
        }
    }

    /**
     * For contact codes, a grant is tracked, and the picker is opened only when the code is also a
     * picker code. For the storage code, the grant is tracked and the current intent is handled
     * again.
     */
    private fun onPermissionGranted(requestCode: Int) {
        when {
            ContactPermissionRequestHelper.isContactRequestCode(requestCode) -> {
                tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_contacts=1")
                tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_GRANTED, "permission_contacts=1")
                if (ContactPermissionRequestHelper.isContactPickerRequestCode(requestCode)) {
                    launchGetContactActivityResult(requestCode)
                }
            }
            requestCode == REQUEST_CODE_GET_STORAGE_PERMISSION -> {
                tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_GRANTED, "permission_filesystem=1")
                // intent?.run passes the current intent through handleIntent and stores the
                // returned intent as the activity's intent.
                intent = intent?.run { viewModel.handleIntent(this) }
            }
        }
    }

    /**
     * The denial is tracked only if the system would still show a rationale, or if the user had
     * pressed OK on this screen's rationale. That flag is reset after tracking. A snackbar is
     * shown on every denial.
     */
    private fun onPermissionDenied(requestCode: Int) {
        when {
            ContactPermissionRequestHelper.isContactRequestCode(requestCode) -> {
                if (ComposeAndroidPermissions.shouldShowRequestPermissionRationaleFor(
                        this,
                        Manifest.permission.READ_CONTACTS
                    ) ||
                    viewModel.contactsPermissionRationaleOkButtonWasPressed
                ) {
                    tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_contacts=1")
                    tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_DENIED, "permission_contacts=1")
                    viewModel.contactsPermissionRationaleOkButtonWasPressed = false
                }
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_contacts_permission_not_granted,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            requestCode == REQUEST_CODE_GET_STORAGE_PERMISSION -> {
                if (ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                        this,
                        ComposeAndroidPermissions.readStoragePermissions
                    ) ||
                    viewModel.storagePermissionRationaleOkButtonWasPressed
                ) {
                    tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_filesystem=1")
                    tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_DENIED, "permission_filesystem=1")
                    viewModel.storagePermissionRationaleOkButtonWasPressed = false
                }
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_storage_permission_not_granted,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The tag check prevents a second sheet. The keyboard is hidden before the sheet opens, and
     * the sheet is told whether PGP is on.
     */
    private fun showAttachmentsBottomSheetDialog() {
        val tag = "AttachmentsBottomSheetDialog"
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            dismissKeyboard()
            AttachmentsBottomSheetDialog
                .newInstance(viewModel.pgpOnLiveData.value ?: false)
                .show(
                    supportFragmentManager,
                    tag
                )
            tracker.callTracker(accountId, COMPOSE_EVENT_ATTACHMENT_ADD_VIEW)
        }
    }

    /**
     * Before the picker opens, the typed input is stored in the view model so the picked contact
     * is merged into the current fields.
     */
    private fun onAddContactClick(view: View) {
        when {
            !composePermissions.areContactsPermissionsGranted -> {
                Timber.i("Contact permissions has NOT been granted. Requesting permissions.")
                requestContactsPermission(view.id)
            }
            else -> {
                saveUserInputToViewModel()
                launchGetContactActivityResult(ContactPermissionRequestHelper.getContactRequestCodeByViewId(view.id))
            }
        }
    }

    /**
     * Codes 1–4 open the picker for To, Cc, Bcc or an edited recipient. Any other code opens
     * nothing.
     */
    private fun launchGetContactActivityResult(requestCode: Int) {
        when (requestCode) {
            1 ->
                toContactPicker.pickContacts()
            2 ->
                ccContactPicker.pickContacts()
            3 ->
                bccContactPicker.pickContacts()
            4 ->
                editContactPicker.pickContacts()
        }
    }

    /**
     * The view id decides which field's error is cleared. An unknown id changes nothing.
     */
    override fun resetErrorMessage(viewId: Int) {
        when (viewId) {
            toEditText.id -> toEditText.error = null
            ccEditText.id -> ccEditText.error = null
            bccEditText.id -> bccEditText.error = null
        }
    }

    private fun handleProgress(show: Boolean) {
        if (show) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * On success, the result carries the mail id under "mail_id" before the screen closes. On
     * error, the user stays on the screen with a snackbar.
     */
    private fun handleSendMailState(sendMailState: SendMailState) {
        when (sendMailState) {
            is SendMailState.Success -> {
                val resultIntent = Intent()
                setResult(Activity.RESULT_OK, resultIntent.putExtra("mail_id", viewModel.mailData.mailId))
                onSupportNavigateUp()
            }
            is SendMailState.Error ->
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_store_mail_error,
                    Snackbar.LENGTH_LONG
                ).show()
        }
    }

    /**
     * Every DraftState maps to one message, because the when is exhaustive. The Toast uses
     * applicationContext, since this observer also runs while the activity is stopped.
     */
    private fun handleDraftState(draftState: DraftState) {
        val messageId = when (draftState) {
            DraftState.LOAD_ERROR -> R.string.compose_load_draft_error
            DraftState.SAVE_NEW_SUCCESS -> R.string.compose_draft_message_saved
            DraftState.SAVE_EXISTING_SUCCESS -> R.string.compose_draft_changes_saved
            DraftState.SAVE_ERROR -> R.string.compose_draft_message_not_saved
            DraftState.DELETE_SUCCESS -> R.string.compose_draft_deleted
            DraftState.DELETE_ERROR -> R.string.compose_delete_draft_error
        }
        Toast.makeText(applicationContext, messageId, Toast.LENGTH_LONG).show()
    }

    /**
     * Only the listed states show a snackbar. It is indefinite, so it stays until dismissed or
     * replaced. Any other state returns without UI.
     */
    private fun handleMailSyncState(mailSyncState: MailSyncState) {
        val messageId = when (mailSyncState) {
            MailSyncState.UNSYNCED, MailSyncState.SYNC_IN_PROGRESS -> {
                R.string.compose_draft_not_synced_yet
            }
            MailSyncState.MESSAGE_TOO_BIG -> {
                R.string.compose_draft_message_too_big
            }
            MailSyncState.QUOTA_EXCEEDED -> {
                R.string.compose_draft_quota_exceeded
            }
            MailSyncState.CONNECTION_ERROR -> {
                R.string.compose_draft_network_error
            }
            MailSyncState.GENERIC_ERROR -> {
                R.string.compose_draft_generic_error
            }
            MailSyncState.ATTACHMENTS_LOST -> {
                R.string.compose_draft_attachments_lost
            }
            else -> {
                return
            }
        }
        ColoredSnackbar.make(composeScrollView, messageId, Snackbar.LENGTH_INDEFINITE).show()
    }

    /**
     * Ads are disabled before the entry data is requested. When the plugin returns null data, no
     * purchase screen is launched.
     */
    private fun startIapActivity(entryPoint: String) {
        composeModulePlugin.disableAds(accountId)
        val entryPointIntentData = composeModulePlugin.getEntryPointIntentData(accountId, entryPoint)
        if (entryPointIntentData != null) {
            inAppPurchaseActivityLauncher.launch(entryPointIntentData)
        }
    }

    /**
     * ADDED is tracked and confirmed with a toast. The listed errors show a short snackbar, and
     * any other state returns silently.
     */
    private fun handleAttachmentStateResult(attachmentState: AttachmentState) {
        if (attachmentState == AttachmentState.ADDED) {
            tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE)
            Toast.makeText(applicationContext, R.string.compose_attachment_added, Toast.LENGTH_LONG).show()
        } else {
            val messageId = when (attachmentState) {
                AttachmentState.DOWNLOAD_ERROR -> R.string.compose_download_attachment_error
                AttachmentState.DELETE_ERROR -> R.string.compose_delete_attachment_error
                AttachmentState.ALREADY_EXIST -> R.string.compose_attachment_already_exists
                AttachmentState.NOT_ENOUGH_SPACE -> R.string.compose_attachment_not_enough_space
                AttachmentState.FILE_NOT_FOUND -> R.string.compose_attachment_file_not_found
                AttachmentState.SURREPTITIOUS_FILE -> R.string.compose_attachment_surrepticious_file
                AttachmentState.COPYING_ERROR -> R.string.compose_attachment_copying_error
                else -> return
            }
            ColoredSnackbar.make(composeScrollView, messageId, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The returned lambda closes the screen only for true. For false it does nothing.
     */
    private fun finishComposeActivityObserver(): (show: Boolean) -> Unit = { show ->
        if (show) {
            onSupportNavigateUp()
        }
    }

    /**
     * The count only selects the plural form. It is not formatted into the text, because no format
     * arguments are passed.
     */
    private fun hasCopyingAttachmentsErrorHandler(copyingAttachments: Int) {
        val copyingAttachmentsMessage =
            resources.getQuantityString(R.plurals.compose_error_attachment_still_copying, copyingAttachments)
        Toast.makeText(applicationContext, copyingAttachmentsMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Setting isChecked to a new value fires the switch's listener, which reports the value back
     * to the view model.
     */
    private fun handleEncryptionSwitchLiveData(isChecked: Boolean) {
        encryptionSwitch.isChecked = isChecked
    }

    /**
     * The error maps to a theme attribute rather than a string. resolveAttributeRes turns it into
     * the themed string resource. Other errors show nothing.
     */
    private fun handlePgpError(pgpError: PgpError) {
        val textRes = when (pgpError) {
            PgpError.INCOMPATIBLE_IDENTITY -> {
                R.attr.composePgpAliasIsNotPgpIdentity
            }
            PgpError.INCOMPATIBLE_ATTACHMENT -> {
                R.attr.composePpgIncompatibleAttachment
            }
            PgpError.MESSAGE_TOO_BIG -> {
                R.attr.composePgpErrorMessageTooBig
            }
            else -> {
                return
            }
        }

        ColoredSnackbar.make(composeScrollView, resolveAttributeRes(textRes), Snackbar.LENGTH_LONG).show()
    }

    private fun handleRemoveRecipientDialogLiveData(recipients: List<String>) {
        RemoveRecipientDialogFragment.newInstance(recipients)
                .show(supportFragmentManager, RemoveRecipientDialogFragment::class.java.simpleName)
    }

    private fun handlePublicKeysImportDialogLiveData(keys: Pair<Long, List<PGPKeyInfoWrapper>>) {
        PublicKeysImportDialogFragment.newInstance(keys.first, keys.second)
                .show(supportFragmentManager, PublicKeysImportDialogFragment::class.java.simpleName)
    }

    private fun handleAskForAttachmentDownloadDialogLiveData(remoteAttachmentBackendId: Long) {
        AskForAttachmentDownloadDialogFragment.newInstance(remoteAttachmentBackendId)
            .show(supportFragmentManager, "AskForAttachmentDownloadDialogFragment")
    }

    /**
     * Encryption starts only with a stored private key password. Without one, the password dialog
     * opens with request code 1, and onPrivateKeyPasswordEntered later resumes through
     * onPrivateKeyPasswordEnteredEncrypt. The password is copied into the task data before the
     * task fragment is shown.
     */
    private fun handleEncryptMailTask(encryptMailTaskData: EncryptMailTaskData) {
        val privateKeyPassword = getPrivateKeyPasswordDelegate().getPrivateKeyPassword()
        if(privateKeyPassword.isNullOrEmpty()) {
            showEnterPasswordDialog(false, 1)
        } else {
            encryptMailTaskData.privateKeyPassword = privateKeyPassword
            EncryptMailTaskFragment.newInstance(encryptMailTaskData)
                    .show(supportFragmentManager, "EncryptMailTaskFragment")
        }
    }

    /**
     * This mirrors the encrypt path with request code 2. A missing password opens the dialog, and
     * otherwise the decrypt task is shown with the mail id and password.
     */
    private fun handleDecryptMailTask(mailBackendId: Long) {
        val privateKeyPassword = getPrivateKeyPasswordDelegate().getPrivateKeyPassword()
        if(privateKeyPassword.isNullOrEmpty()) {
            showEnterPasswordDialog(false, 2)
        } else {
            DecryptMailTaskFragment.newInstance(mailBackendId, privateKeyPassword)
                    .show(supportFragmentManager, "DecryptMailTaskFragment")
        }
    }

    /**
     * Only PREPARE_12 is handled, with a short snackbar.
     */
    private fun handleEncryptionError(error: EncryptionError) {
        when (error) {
            EncryptionError.PREPARE_12 -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.pgp_error_encrypt_prepare_12,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no private key password is known, so a
     * key sync event must come only after a password is available.
     */
    private fun handleSyncKeysLiveData(accountId: Long) {
        val password = getPrivateKeyPassword()
        requireNotNull(password) {
            "privateKeyPassword cannot be null"
        }

        composeModulePlugin.syncKeys(password, accountId, false)
    }

    /**
     * NO_ERROR is only logged, and any other state does nothing.
     */
    private fun handleErrorState(errorState: ComposeViewModelCompose.ErrorState) {
        when (errorState) {
            ComposeViewModelCompose.ErrorState.NO_IDENTITY -> {
                Toast.makeText(applicationContext, R.string.compose_error_no_identity, Toast.LENGTH_SHORT).show()
            }
            ComposeViewModelCompose.ErrorState.NO_ERROR -> {
                Timber.d("handleErrorState called with NO_ERROR")
            }
            ComposeViewModelCompose.ErrorState.NO_INTERNET -> {
                ColoredSnackbar.make(composeScrollView, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show()
            }
            else -> {
            }
        }
    }

    /**
     * The request code identifies the target field, and the view model adds the chosen address
     * there.
     */
    override fun selectedAddress(address: Address, requestCode: Int) {
        viewModel.postAddresses(requestCode, address)
    }

    /**
     * This is called after the user confirms the account change. The view model gets the new
     * identity, discards the remote attachments, and then stores the current fields.
     */
    override fun changeAccountAndDiscardAttachments(composeIdentity: ComposeIdentity) {
        viewModel.onIdentityUpdated(composeIdentity)
        viewModel.setFromIdentity(composeIdentity)
        viewModel.discardRemoteAttachments()
        saveUserInputToViewModel()
    }

    /**
     * Send is disabled while the total attachment size is over the quota. attachmentsObserver and
     * the purchase success path invalidate the menu, so this check runs again.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_send)?.isEnabled = !viewModel.isTotalAttachmentSizeOverQuota()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_toolbar, menu)
        return true
    }

    /**
     * Home goes through the back dispatcher and so reaches onSupportNavigateUp. Send first turns
     * pending recipient text into chips and is ignored while no identity is loaded. Overflow
     * reuses an existing sheet found by tag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                tracker.callTracker(accountId, COMPOSE_CLICK_CLOSE)
                true
            }
            R.id.menu_send -> {
                forceChipification()
                if (!fromViewSpinnerAdapter.isEmpty) {
                    viewModel.sendMail(createUiUserInput())
                    tracker.callTracker(accountId, COMPOSE_CLICK_SEND)
                }
                true
            }
            R.id.menu_open_overflow -> {
                val dialog = (supportFragmentManager.findFragmentByTag("OverflowMenuBottomSheetDialog")
                                as? OverflowMenuBottomSheetDialog?: OverflowMenuBottomSheetDialog())
                // The sheet is shown only when it is neither visible nor already added, which
                // keeps a repeated tap from showing it twice.
                if (!dialog.isVisible && !dialog.isAdded) {
                    dismissKeyboard()
                    dialog.show(this@ComposeActivityCompose.supportFragmentManager, "OverflowMenuBottomSheetDialog")
                    tracker.callTracker(accountId, COMPOSE_MENU_VIEW_PI)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The keyboard is hidden only while the IME is accepting text. A null currentFocus passes a
     * null token.
     */
    private fun dismissKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    /**
     * Cc and Bcc use the chip contents, formatted and comma-joined. When a field has no chips, its
     * raw text is used instead, so unchipped input is still sent. getSelectedComposeIdentity may
     * return null.
     */
    private fun createUiUserInput(): UiUserInput {
        return UiUserInput(
                fromIdentity = getSelectedComposeIdentity(),
                toAddresses = extractToAddress(),
                ccAddresses = contentToString(ccEditText).ifEmpty { ccEditText.text.toString() },
                bccAddresses = contentToString(bccEditText).ifEmpty { bccEditText.text.toString() },
                subject = subjectEditText.text.toString(),
                bodyText = bodyEditText.text.toString(),
                isEncrypted = encryptionSwitch.isChecked
        )
    }

    /**
     * A feedback mail sends the To text exactly as typed, without chip parsing. Otherwise the
     * chips win, with the raw text as fallback.
     */
    private fun extractToAddress(): String {
        return if(isFeedbackEmail()) {
            toEditText.text.toString()
        } else {
            contentToString(toEditText).ifEmpty { toEditText.text.toString() }
        }
    }

    override fun isActiveReadReceipt(): Boolean {
        return viewModel.readReceipt
    }

    override fun getMailPriority(): ComposeMailPriority {
        return viewModel.priorityComposeLiveData.value!!
    }

    /**
     * Save as draft is offered unless PGP is explicitly on. A null PGP state counts as off.
     */
    override fun isSaveAsDraftVisible(): Boolean {
        return viewModel.pgpOnLiveData.value != true
    }

    override fun onSetReadReceipt(isActive: Boolean) {
        tracker.callTracker(
            accountId,
            if (isActive) COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE else COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE
        )

        viewModel.readReceipt = !viewModel.readReceipt
    }

    /**
     * The when only picks the tracking event for the chosen priority. The view model then stores
     * the priority, and priorityObserver updates the icon.
     */
    override fun onSetMailPriority(newPriority: ComposeMailPriority) {
             when(newPriority) {
                 ComposeMailPriority.HIGH -> COMPOSE_CLICK_MENU_PRIORITY_HIGH
                 ComposeMailPriority.LOW -> COMPOSE_CLICK_MENU_PRIORITY_LOW
                 ComposeMailPriority.NORMAL -> COMPOSE_CLICK_MENU_PRIORITY_NORMAL
             }.let { tracker.callTracker(accountId, it) }

        viewModel.setPriority(newPriority)
    }

    override fun onClickDelete() {
        tracker.callTracker(accountId, COMPOSE_CLICK_DELETE, "eventposition=menu")
        showDeleteDialog()
    }

    /**
     * Saving from the menu passes finishActivity true, so the view model can close the screen
     * after storing.
     */
    override fun onClickSaveDraft() {
        saveDraft(finishActivity = true)
        tracker.callTracker(
            accountId,
            COMPOSE_CLICK_SAVE,
            "eventposition=menu&${viewModel.getClusteredAttachmentSize()}"
        )
    }

    /**
     * A stored preference decides whether the confirmation dialog is shown. When it is off, the
     * draft is deleted at once.
     */
    private fun showDeleteDialog() {
        if (deleteDraftDialogPreferences.showDeleteDraftDialog) {
            DeleteDraftDialogFragment.newInstance().show(supportFragmentManager, "DeleteDraftDialogFragment")
        } else {
            viewModel.deleteDraft()
        }
    }

    // Moving the focus away from the recipient fields turns their pending text into chips
    private fun forceChipification(): Boolean {
        return subjectEditText.requestFocus()
    }

    override fun deleteDraft() {
        viewModel.deleteDraft()
    }

    /**
     * The draft is always saved from a fresh snapshot of the views. The default of false keeps the
     * screen open, as on auto-save in onPause.
     */
    private fun saveDraft(finishActivity: Boolean = false) {
        viewModel.saveDraft(createUiUserInput(), finishActivity)
    }

    /**
     * Focus moves to the faulty field so its error text is visible.
     */
    private fun setErrorState(view: RecipientEditTextView, errorStringResource: Int) {
        view.error = getString(errorStringResource)
        view.requestFocus()
    }

    /**
     * The 400 ms delay equals DELAY_ENABLE_TEXT_WATCHERS. The check skips re-enabling once the
     * activity is finishing.
     */
    private fun enableTextWatcherDelayed(textWatcher: ComposeRecipientEditTextTextWatcher) {
        window.decorView.postDelayed({
            if (!isFinishing) {
                textWatcher.enabled = true
            }
        }, 400)
    }

    /**
     * Nothing is stored while the sender adapter is empty, since no identity could be chosen from
     * it.
     */
    private fun saveUserInputToViewModel() {
        if (!fromViewSpinnerAdapter.isEmpty) {
            viewModel.setUiUserInput(createUiUserInput())
        }
    }

    /**
     * The selected position is valid only from 0 to count - 1. INVALID_POSITION (-1), or a
     * position past the adapter's end, gives null.
     */
    private fun getSelectedComposeIdentity(): ComposeIdentity? {
        return fromSpinner.selectedItemPosition
            .takeIf {
                it >= 0 && fromViewSpinnerAdapter.count > it
            }
            ?.let {
                fromViewSpinnerAdapter.getItem(it)
            }
    }

    /**
     * The extended-feedback flag is read from the current intent, with false when it is absent.
     */
    private fun isFeedbackEmail(): Boolean {
        return intent != null && intent.getBooleanExtra("is_extended_feedback", false)
    }

    /**
     * Each chip's address and display name are formatted by addressParser. Entries that format to
     * null are dropped, and the rest are joined with ", ". For example, two formatted entries
     * become "first, second".
     */
    private fun parseAndJoinToString(entries: List<RecipientEntry>): String {
        return entries.mapNotNull { entry ->
            addressParser.parseToString(
                entry.destination,
                entry.displayName
            )
        }
            .joinToString(", ")
    }

    private fun contentToString(editText: RecipientEditTextView): String {
        return parseAndJoinToString(editText.allRecipients)
    }

    /**
     * The regex matches when a "<", one or more non-">" characters and a ">" appear anywhere.
     * DOT_MATCHES_ALL lets ".*" span line breaks. Example: "x<b>y" matches, while "a < b" and "<>"
     * do not.
     */
    private fun String.isHtml(): Boolean =
        matches(".*\\<[^>]+>.*".toRegex(setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)))

    private fun String.isNotHtml(): Boolean = !isHtml()

    /**
     * The invalid addresses are removed from a snapshot first. A second, fresh snapshot is then
     * validated and sent as a PGP mail.
     */
    override fun onRemoveInvalidAddresses(invalidEmailAddresses: List<String>?) {
        viewModel.onRemoveInvalidAddresses(createUiUserInput(), invalidEmailAddresses)
        viewModel.validateAndSendPgpMail(createUiUserInput())
    }

    override fun onImportKeyConfirm() {
        viewModel.onImportKeyConfirm(createUiUserInput())
    }

    override fun onImportKeyCancel() {
        // no-op
    }

    override fun onRemoveInvalidAddressesCancel() {
        // no-op
    }

    /**
     * The flags passed are the account id, whether to show an error, and the request code (1 for
     * encryption, 2 for decryption). The request code comes back in onPrivateKeyPasswordEntered.
     */
    private fun showEnterPasswordDialog(showError: Boolean, requestCode: Int) {
        EnterPasswordDialogFragment
            .newInstance(
                accountId,
                showError,
                false,
                false,
                requestCode,
                false
            )
            .show(supportFragmentManager, "EnterPasswordDialogFragment")
    }

    /**
     * The password callbacks all delegate to the lazily created PrivateKeyPasswordDelegate.
     */
    override fun onNoPrivateKeyPasswordEntered(
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        getPrivateKeyPasswordDelegate().onNoPrivateKeyPasswordEntered(
            requestFeedback,
            isImportPublicKey
        )
    }

    override fun setPrivateKeyPassword(privateKeyPassword: String?) {
        getPrivateKeyPasswordDelegate().setPrivateKeyPassword(privateKeyPassword)
    }

    override fun getPrivateKeyPassword(): String? {
        return getPrivateKeyPasswordDelegate().privateKeyPassword
    }

    override fun onPrivateKeyPasswordEntered(
        password: String?,
        shouldStore: Boolean,
        requestFeedback: Boolean,
        requestCode: Int,
        isImportPublicKey: Boolean
    ) {
        getPrivateKeyPasswordDelegate().onPrivateKeyPasswordEntered(
            password,
            shouldStore,
            requestFeedback,
            requestCode,
            isImportPublicKey
        )
        // 1: password requested for encryption, 2: for decryption
        when (requestCode) {
            1 -> {
                viewModel.onPrivateKeyPasswordEnteredEncrypt(createUiUserInput())
            }

            2 -> {
                viewModel.onPrivateKeyPasswordEnteredDecrypt()
            }
        }
    }

    /**
     * The delegate is created once with this activity and the accountId current at that moment.
     * Later sender changes do not rebuild it.
     */
    private fun getPrivateKeyPasswordDelegate(): PrivateKeyPasswordDelegate {
        if (privateKeyPasswordDelegate == null) {
            privateKeyPasswordDelegate =
                PrivateKeyPasswordDelegate(this, accountId)
        }
        return privateKeyPasswordDelegate!!
    }

    /**
     * The encrypted result URI and a fresh snapshot of the fields go to the view model, which
     * stores and sends the mail.
     */
    override fun onMailEncrypted(data: Uri?) {
        viewModel.storeAndSendPgpMail(data, createUiUserInput())
    }

    /**
     * Called in case the mail is in OpenPGP format, but it can't be encrypted properly.
     *
     * @param errCode defines the error
     */
    override fun onEncryptionError(errCode: Int) {
        // Code 8 reopens the password dialog with its error flag for encryption and returns. Codes
        // 9 and 10 show the specific key strings, and any other code shows the generic encryption
        // error.
        if (8 == errCode) {
            showEnterPasswordDialog(true, 1)
            return
        }

        ColoredSnackbar.make(
            composeScrollView,
            when (errCode) {
                9 -> {
                    com.meltarix.android.pgp.R.string.pgp_no_private_key_error
                }

                10 -> {
                    com.meltarix.android.pgp.R.string.pgp_no_public_key_error
                }

                else -> {
                    R.string.pgp_error_encrypt_generic
                }
            },
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun requestPrivateKeyPasswordForEncryption(showError: Boolean) {
        showEnterPasswordDialog(showError, 1)
    }

    override fun onMailDecrypted(mailId: Long, bodyString: String) {
        viewModel.onMailDecrypted(mailId, bodyString, intent?.action)
    }

    /**
     * Code 8 reopens the password dialog with its error flag for decryption (request code 2).
     */
    override fun onDecryptionError(errCode: Int) {
        if (8 == errCode) {
            // Private Key-Passwort fehlt --> order Private Key-Passwort in Popup Fenster an
            showEnterPasswordDialog(true, 2)
            return
        }
        // Code 12 shows the out-of-memory string and 9 the missing-private-key string. Any other
        // code shows the generic decryption error.
        @StringRes val msgTextId: Int = when (errCode) {
            12 -> R.string.pgp_out_of_memory_error
            9 -> com.meltarix.android.pgp.R.string.pgp_no_private_key_error
            else -> R.string.pgp_error_decrypt_generic
        }

        ColoredSnackbar.make(composeScrollView, msgTextId,
            Snackbar.LENGTH_LONG).show()
    }

    override fun requestPrivateKeyPasswordForDecryption(showError: Boolean) {
        showEnterPasswordDialog(showError, 2)
    }

    /**
     * The request is forwarded to the view model with the given mail id.
     */
    override fun downloadMissingAttachments(mimeMailId: Long) {
        viewModel.downloadMissingAttachments(mimeMailId)
    }

    /**
     * Value object for user input.
     *
     * @param fromIdentity Sender
     * @param toAddresses To
     * @param ccAddresses Cc
     * @param bccAddresses Bcc
     * @param subject Subject
     * @param bodyText Body
     * @param isEncrypted PGP encryption
     */
    class UiUserInput(
        val fromIdentity: ComposeIdentity?,
        val toAddresses: String,
        val ccAddresses: String,
        val bccAddresses: String,
        val subject: String,
        val bodyText: String,
        val isEncrypted: Boolean
    )

    /**
     * Several constants repeat literals used in the body, so each pair must stay equal. The
     * request codes 1–4 match the ContactPickerHelper targets. The storage code 5 matches the
     * literal passed from the permission contract. The password request codes 1 and 2 match the
     * literals in showEnterPasswordDialog calls and onPrivateKeyPasswordEntered. CONTENT_TYPE and
     * ENCODING match the quote's loadDataWithBaseURL arguments, and DELAY_ENABLE_TEXT_WATCHERS
     * matches the 400 ms watcher delay.
     */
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

        const val DELAY_ENABLE_TEXT_WATCHERS = 400L

        const val REQUEST_CODE_PICK_CONTACT_TO = 1

        const val REQUEST_CODE_PICK_CONTACT_CC = 2

        const val REQUEST_CODE_PICK_CONTACT_BCC = 3

        const val REQUEST_CODE_CONTACT_WITHOUT_PICK = 4

        private const val REQUEST_CODE_EXTERNAL_STORAGE = 5

        private const val CAMPAIGN_QUOTA_EXCEEDED_ATTACHMENT = "premium_attachments_newmailcompose"

        private const val CAMPAIGN_QUOTA_EXCEEDED_MAIL_STORAGE = "premium_mailstorageexceeded_newmailcompose"

        const val CONTENT_TYPE = "text/html"

        const val ENCODING = "utf-8"

        private const val REQUEST_CODE_ENTER_PASSWORD_ENCRYPT = 1

        private const val REQUEST_CODE_ENTER_PASSWORD_DECRYPT = 2

        private const val FROM_NOTIFICATION = "FROM_NOTIFICATION"

        private const val PROGRESSDIALOG = "progressdialog"

        private const val REQUEST_CODE_GET_STORAGE_PERMISSION = 5
    }
}
