package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.AdapterView
import android.widget.MultiAutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.meltarix.android.pgp.db.PGPProviderClient
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.chips.BaseRecipientAdapter
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.data.ResultPurchase
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.RecipientQueryExtender
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.tracking.APPSHORTCUT_CLICK_COMPOSE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_FILE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_DELETE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_BCC_FOCUS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CC_FOCUS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PCL_ACTION_START
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PCL_DISMISS
import com.meltarix.portal.android.mail.compose.tracking.NOTIFICATION_CLICKED_ANSWER
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event
import kotlin.random.Random
import timber.log.Timber

// This file holds one part of ComposeActivityCompose: the lifecycle overrides, the
// attachment and tracking callbacks, and the setup of the compose screen's views, listeners and recipient fields.
// Members used here but declared in other parts:
//   val emigView: ComposeBanner
//   val fromSpinner: Spinner
//   val expandCcBccImageButton: ImageButton
//   val bodyEditText: EditText
//   val toEditText: RecipientEditTextView
//   val ccEditText: RecipientEditTextView
//   val bccEditText: RecipientEditTextView
//   val subjectEditText: EditText
//   val encryptionSwitch: SwitchMaterial
//   val composeAttachmentButton: ImageButton
//   val composeScrollView: NestedScrollView
//   val addRecipientToButton: ImageButton
//   val addRecipientCcButton: ImageButton
//   val addRecipientBccButton: ImageButton
//   val quoteWebView: WebView
//   val quoteHide: ImageView
//   val composeAttachmentsView: ComposeAttachmentsView
//   val toEditTextTextWatcher: ComposeRecipientEditTextTextWatcher
//   val ccEditTextTextWatcher: ComposeRecipientEditTextTextWatcher
//   val bccEditTextTextWatcher: ComposeRecipientEditTextTextWatcher
//   val fromViewSpinnerAdapter: ArrayAdapter<ComposeIdentity>
//   val domainRepo: DomainRepo
//   val attachmentIntentHelper: AttachmentIntentHelper
//   val composeModulePlugin: ComposeModule.ComposeModulePlugin
//   val tracker: Tracker
//   val composePermissions: ComposeAndroidPermissions
//   val trackingCrashesAdapter: TrackingCrashesAdapter
//   val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
//   val accountId: Long
//   fun observeViewModel()
//   fun handleOnStartFocus(onStartIntent: Intent)
//   fun hideBannerQuotaExceededAttachment()
//   fun hideBannerQuotaExceededMailStorage()
//   fun showEmigBanner(show: Boolean)
//   fun requestStoragePermission()
//   fun showAttachmentsBottomSheetDialog()
//   fun onAddContactClick(view: View)
@SuppressLint("InflateParams")
class ComposeActivityCompose : AppCompatActivity(),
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

    private lateinit var cloudPickerActivityLauncher: ActivityResultLauncher<IntentData>

    private lateinit var contentPickerActivityLauncher: ActivityResultLauncher<String>
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    private lateinit var viewModel: ComposeViewModelCompose
    private lateinit var viewModelFactory: ComposeViewModelFactory
    private lateinit var draftStateLiveDataObserver: Observer<Event<DraftState>>

    private lateinit var fromSpinnerSelectedListener: AdapterView.OnItemSelectedListener
    private lateinit var recipientQueryExtender: RecipientQueryExtender

    override fun onAttachFromCloudClick() {
        tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD)
        // The picker is opened for the view model's account, or for its default account, and not
        // for the accountId used in tracking.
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

    private fun showProgress() {
        // The tag lookup keeps a second progress dialog from being shown while one is already
        // attached.
        if (supportFragmentManager.findFragmentByTag(PROGRESSDIALOG) == null) {
            val progressDialogFragment = ProgressDialogFragment.newInstance(
                R.string.compose_send_mail_progressdialog_text
            )
            progressDialogFragment.show(supportFragmentManager, PROGRESSDIALOG)
        }
    }

    private fun hideProgress() {
        // Does nothing when no progress dialog is attached.
        supportFragmentManager.findFragmentByTag(PROGRESSDIALOG)?.let { progressFragment ->
            supportFragmentManager.beginTransaction().remove(progressFragment).commit()
        }
    }

    private fun randomAvatarDrawable(): Drawable {
        val avatarDrawables = resources.obtainTypedArray(R.array.avatars)
        // The upper bound is exclusive, so with 5 avatars the index is between 0 and 4. An empty
        // array would make nextInt throw.
        val avatarDrawableNumber = Random.nextInt(0, avatarDrawables.length())
        // Throws if the chosen entry is not a drawable.
        return avatarDrawables.getDrawableOrThrow(avatarDrawableNumber)
    }

    override fun onDestroy() {
        // The quote WebView is destroyed before super.onDestroy so its native resources are
        // released while the activity is still in a valid state.
        quoteWebView.destroy()
        super.onDestroy()
        // onDestroy can run without onCreate having assigned viewModel, so the observer is only
        // removed once the view model exists; reading it uninitialized would throw.
        if (::viewModel.isInitialized) {
            viewModel.draftStateLiveData.removeObserver(draftStateLiveDataObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_activity_compose)

        // Injection must finish before anything below reads the injected members, such as tracker,
        // domainRepo or the adapters.
        ComposeModule.composeInjectionComponent.inject(this)

        handleBackPress()

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.compose_ic_close_toolbar)
        toolbar.setNavigationContentDescription(R.string.compose_action_bar_up_content_description)

        // The view model must exist before observeViewModel, initUi and prepareMail below, since
        // all three use it.
        viewModelFactory = ComposeViewModelFactory(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ComposeViewModelCompose::class.java]

        // Observing comes before prepareMail so that state emitted while the intent is handled is
        // not missed.
        observeViewModel()
        initUi()
        prepareMail(intent)
        showEmigBanner(viewModel.shouldDisplayEmigBanner())

        handleOnStartFocus(intent)
        handleNotificationTracking()
        handleAppShortcutTracking()

        // This launcher is registered inside onCreate, which comes before the activity is started,
        // as result launchers require.
        inAppPurchaseActivityLauncher =
            registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
                Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
                when (result) {
                    ResultPurchase.SUCCESS -> handleSuccessInAppPurchase()
                    ResultPurchase.EXCEPTION -> Timber.e("Exception thrown")
                    ResultPurchase.EMPTY_LIST_DATA -> Timber.w("No products found")
                    ResultPurchase.USER_ID_IS_MISSING -> {
                        ColoredSnackbar.make(
                            composeScrollView,
                            composeModulePlugin.obfuscatedUserIdEmptyErrorMessage,
                            BaseTransientBottomBar.LENGTH_LONG
                        ).show()
                    }

                    ResultPurchase.FALLBACK -> Timber.w("Unknown result")
                    else -> Timber.w("Result is null")
                }
            }
    }

    /**
     * One suggestion retriever, built for the given account, is shared by the To, Cc and Bcc
     * fields.
     */
    private fun addSuggestionRetriever(accountId: Long) {
        val suggestionCommunicator = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
        val suggestionRetriever = SuggestionRetrieverImpl(suggestionCommunicator)

        toEditText.adapter.setSuggestionRetriever(suggestionRetriever)
        ccEditText.adapter.setSuggestionRetriever(suggestionRetriever)
        bccEditText.adapter.setSuggestionRetriever(suggestionRetriever)
    }

    private fun handleBackPress() {
        // The callback is always enabled, so back presses go through onSupportNavigateUp and are
        // handled the same way as the toolbar close icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * After an upsell succeeds, both quota banners are hidden and the options menu is rebuilt so
     * it reflects the new state.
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

    private fun handleNotificationTracking() {
        // The action check only matters together with FROM_NOTIFICATION, so a reply intent from
        // any other source is not tracked as a notification answer.
        if (intent.getBooleanExtra(FROM_NOTIFICATION, false) &&
            intent.action != null &&
            intent.action == "reply"
        ) {
            tracker.callTracker(accountId, NOTIFICATION_CLICKED_ANSWER)
        }
    }

    private fun handleAppShortcutTracking() {
        // Matches only when the intent's data string is exactly "appshortcut". A null data string
        // never matches.
        if (intent.dataString == "appshortcut") {
            tracker.callTracker(accountId, APPSHORTCUT_CLICK_COMPOSE)
        }
    }

    /**
     * setIntent must run before prepareMail so that later reads of intent, such as the tracking
     * checks, see the new intent and not the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        prepareMail(intent)
    }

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
        // The query extender is created before initRecipientField, because each recipient field's
        // adapter reads it.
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

        // The from-spinner listener is attached after its adapter has been set at the top of
        // initUi.
        fromSpinner.onItemSelectedListener = fromSpinnerSelectedListener
        composeAttachmentButton.setOnClickListener {
            showAttachmentsBottomSheetDialog()
        }
        composeAttachmentsView.setUp()
    }

    private fun prepareMail(newIntent: Intent?) {
        // An intent already marked with "is_intent_handled" is not passed to the view model again,
        // so the draft is not rebuilt from the same intent twice. A missing extra or a null intent
        // counts as unhandled.
        val isIntentHandled = newIntent?.getBooleanExtra("is_intent_handled", false) ?: false
        newIntent?.let {
            // Storage permission is requested only when the intent carries file URIs and read
            // permission is not yet granted.
            if (isStoragePermissionRequired(newIntent)) requestStoragePermission()
            // The view model returns the intent to keep as the activity's intent, which replaces
            // the one that arrived.
            if (!isIntentHandled) setIntent(viewModel.handleIntent(newIntent))
        }
    }

    private fun handleDraftViewFocus(draftFocusPosition: DraftFocusPosition) {
        when (draftFocusPosition) {
            DraftFocusPosition.ON_TO -> toEditText.requestFocus()
            DraftFocusPosition.ON_SUBJECT -> {
                subjectEditText.requestFocus()
                // Puts the cursor at the end of the subject, after any existing text.
                subjectEditText.setSelection(subjectEditText.text.length)
            }

            DraftFocusPosition.ON_BODY -> {
                bodyEditText.requestFocus()
                // Puts the cursor at the start of the body, before any quoted or prefilled text.
                bodyEditText.setSelection(0)
            }

            else -> Unit
        }
    }

    private fun isStoragePermissionRequired(intent: Intent): Boolean = attachmentIntentHelper.hasFileUris(
        intent
    ) && !composePermissions.isReadStoragePermissionGranted()

    /**
     * Each recipient field gets its own validator and adapter, while all three share the one query
     * extender. Addresses are split on commas.
     */
    private fun initRecipientField(recipientEditTextView: RecipientEditTextView) {
        val emailAddressValidator = EmailAddressValidator()
        val baseRecipientAdapter = BaseRecipientAdapter(0, this)
        baseRecipientAdapter.setQueryExtender(recipientQueryExtender)
        recipientEditTextView.apply {
            setValidator(emailAddressValidator)
            setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            adapter = baseRecipientAdapter

            setRecipientDetailsChecker(object : RecipientEditTextView.RecipientDetailsChecker {
                override fun isTrustedRecipient(email: String): Boolean =
                    domainRepo.isEmailTrusted(email)

                override fun isSecureRecipient(email: String): Boolean =
                    PGPProviderClient.isPublicKeyInKeyring(context, email, accountId)
            })
        }
    }

    companion object {
        private const val FROM_NOTIFICATION = "FROM_NOTIFICATION"
        private const val PROGRESSDIALOG = "progressdialog"
    }
}
