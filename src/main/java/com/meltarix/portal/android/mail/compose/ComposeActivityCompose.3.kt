package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.mail.compose.attachment.cloud.PickFileFromCloudActivityContract
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.RecipientQueryExtender
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CHANGEFROM_SELECT
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import timber.log.Timber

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

    lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin

    private lateinit var viewModel: ComposeViewModelCompose

    private val quoteWebView: WebView by lazyBindView(R.id.quoted_mail) {
        it.verticalScrollBarEnabled = true
        it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        val settings = it.settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(true)
        // JavaScript stays off for quoted mail; the quoted HTML comes from a received message and
        // is only rendered, never run.
        settings.javaScriptEnabled = false
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Remote loads are blocked, so quoted HTML cannot fetch remote resources while it is
        // shown; inline content must already be embedded.
        settings.blockNetworkLoads = true
        // File URL access is switched off on all three settings; content access stays on, so
        // content URIs in the quoted HTML can still resolve.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.allowContentAccess = true
        // This runs inside the lazy binding, so composeModulePlugin must be set before
        // quoteWebView is first read, or the lateinit access throws.
        composeModulePlugin.applyDayAndNightSetting(it.resources, it.settings)
    }

    private val quoteHide: View by lazyBindView(R.id.quote_hide)
    private val composeAttachmentsView: ComposeAttachmentsView by lazyBindView(R.id.composeAttachmentsView)

    private lateinit var recipientQueryExtender: RecipientQueryExtender

    private val toEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, toEditText.id)
    }
    private val ccEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, ccEditText.id)
    }
    private val bccEditTextTextWatcher by lazyUnsync {
        ComposeRecipientEditTextTextWatcher(this, bccEditText.id)
    }

    private val outTransition: Transition by lazy { Fade(Fade.OUT) }
    private val inTransition: Transition by lazy { Fade(Fade.IN) }

    private val fromViewSpinnerAdapter by lazyUnsync {
        ArrayAdapter<ComposeIdentity>(this, R.layout.compose_activity_fromspinner).apply {
            setDropDownViewResource(R.layout.compose_activity_fromspinner_dropdown_item)
        }
    }
    private val fromSpinnerSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Both lookups are force-unwrapped: a selection event before the view model has a
            // from-identity, or a position outside the adapter, throws.
            val oldIdentity = viewModel.fromIdentityLiveData.value!!
            val newIdentity = fromViewSpinnerAdapter.getItem(position)!!
            if (oldIdentity.id != newIdentity.id) {
                tracker.callTracker(accountId, COMPOSE_CLICK_CHANGEFROM_SELECT)
                // When the user must confirm dropping remote attachments, the switch is deferred
                // to the dialog and the spinner is left as is until the dialog's result arrives.
                if (viewModel.shouldAskUserToDeleteRemoteAttachments(newIdentity)) {
                    AskForAccountChangeDialog.newInstance(newIdentity)
                        .show(supportFragmentManager, "AskForAccountChangeDialog")
                    return
                }
                // User input is saved before the identity changes, so text typed so far survives
                // the view model's reaction to the new identity.
                saveUserInputToViewModel()
                viewModel.onIdentityUpdated(newIdentity)
            }
            // This also runs when the same identity is reselected, keeping the recipient lookup
            // bound to the selected account.
            recipientQueryExtender.accountId = newIdentity.accountId
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Not required
        }
    }

    private val fromIdentityObserver = Observer<ComposeIdentity> {
        // getPosition returns -1 when the identity is not in the adapter, for example before the
        // identity list has arrived; the selection is then left unchanged.
        val index = fromViewSpinnerAdapter.getPosition(it)
        if (index >= 0) {
            fromSpinner.setSelection(index)
        }
    }

    private val toAddressesObserver by lazyUnsync {
        getAddressObserverFor(toEditText, toEditTextTextWatcher)
    }
    private val ccAddressesObserver by lazyUnsync {
        getAddressObserverFor(ccEditText, ccEditTextTextWatcher)
    }
    private val bccAddressesObserver by lazyUnsync {
        getAddressObserverFor(bccEditText, bccEditTextTextWatcher)
    }

    private val subjectObserver = Observer<String> {
        subjectEditText.setText(it)
    }

    private val composeMailBodyObserver = Observer<String> { newBody ->
        var newComposeBody: CharSequence = newBody
        // The body is parsed as HTML only when it is not plain text; plain bodies are set verbatim
        // so characters like "<" stay literal.
        if (!newBody.isNotHtml()) {
            newComposeBody = HtmlCompat.fromHtml(newBody, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        bodyEditText.setText(newComposeBody)
    }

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
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so neighbouring
                // views do not shift when the priority changes.
                priorityImageView.visibility = View.INVISIBLE
            }
        }
    }

    private val photoPickerActivityLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResultRequireAccount(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris: List<@JvmSuppressWildcards Uri> ->
            viewModel.copyLocalAttachments(uris)
        }

    private val cloudPickerActivityLauncher =
        registerForActivityResultRequireAccount(
            PickFileFromCloudActivityContract()
        ) { intent ->
            if (intent != null) {
                // Missing extras fall back to empty strings and a size of 0, so a partial result
                // still adds an attachment instead of failing.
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
    /**
     * The numbers passed to ContactPickerHelper identify which field receives the picked contact:
     * 1 to, 2 cc, 3 bcc, 4 the recipient being edited.
     */
    private val ccContactPicker = ContactPickerHelper(2, this)
    private val bccContactPicker = ContactPickerHelper(3, this)
    private val editContactPicker = ContactPickerHelper(4, this)

    /**
     * Grant results are translated to PackageManager codes and routed through
     * onRequestPermissionResult with request code 5, so one handler serves both permission paths.
     */
    private val storagePermissionActivityContract = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultMap ->
        onRequestPermissionResult(resultMap.values.map { if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray(), 5)
    }

    private val recipientsValidationObserver = Observer<RecipientsValidation> { result ->
        resetErrorMessage(toEditText.id)
        // All three fields are cleared first, so at most one error is shown after each validation.
        resetErrorMessage(ccEditText.id)
        resetErrorMessage(bccEditText.id)
        when (result) {
            RecipientsValidation.VALID -> Timber.d(getString(R.string.compose_action_send))
            RecipientsValidation.ERROR_TO -> setErrorState(toEditText, R.string.compose_error_illegal_recipients)
            RecipientsValidation.ERROR_CC -> setErrorState(ccEditText, R.string.compose_error_illegal_recipients)
            RecipientsValidation.ERROR_BCC -> setErrorState(bccEditText, R.string.compose_error_illegal_recipients)
            // Empty recipients are reported on the To field, since that is where a first address
            // is expected.
            RecipientsValidation.EMPTY_RECIPIENTS -> setErrorState(toEditText, R.string.compose_error_no_recipients)
        }
    }

    private val bccVisibilityObserver = Observer<Boolean> {
        // Nothing happens when the visibility already matches, so repeated emissions start no
        // transition and do not toggle the button state.
        if (carbonCopyGroup.isVisible != it) {
            expandCcBccImageButton.isSelected = it
            carbonCopyGroup.visibility =
                if (it) {
                    // The delayed transition must begin before visibility changes so the fade
                    // animates that change.
                    TransitionManager.beginDelayedTransition(rootConstraintLayout, inTransition)
                    View.VISIBLE
                } else {
                    TransitionManager.beginDelayedTransition(rootConstraintLayout, outTransition)
                    View.GONE
                }
        }
    }

    private val attachmentsObserver =
        Observer<List<ComposeAttachmentRepresentation>> { attachments ->
            composeAttachmentsView.submitList(attachments)
            // Quota and PGP state are rechecked on every attachment change, and the options menu
            // is rebuilt since its items may depend on the attachments.
            viewModel.showQuotaExceeded()
            viewModel.showPgpError()

            invalidateOptionsMenu()
        }

    private val identityObserver = Observer<List<ComposeIdentity>> {
        // An empty identity list leaves nothing to send from, so the screen is closed, with a hint
        // first when PGP is on.
        if (it.isNotEmpty()) {
            fromViewSpinnerAdapter.apply {
                clear()
                addAll(it)

                // Force-unwrapped: identities must not arrive before the current from-identity is
                // set.
                val currentIdentity = viewModel.fromIdentityLiveData.value!!

                var index = getPosition(currentIdentity)
                // current identity was not found, changing to the first one.
                if (index < 0) {
                    // Example: identities [A, B] while current is C gives -1, so A at index 0 is
                    // selected.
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
            // A placeholder base URL gives the quoted HTML an origin for relative links; network
            // loads stay blocked by the settings above.
            quoteWebView.loadDataWithBaseURL(
                "http://",
                it.content!!.quotedContent,
                "text/html",
                "utf-8",
                null
            )
        } else {
            quoteGroup.visibility = View.GONE
        }
    }

    private val pgpEnabledObserver = Observer<Boolean> {
        encryptionSwitch.visibility = if (it) View.VISIBLE else View.GONE
        if (!it) {
            // Hiding the switch also unchecks it, so encryption cannot stay on while its control
            // is not shown.
            encryptionSwitch.isChecked = false
        }
    }

    private val pgpOnObserver = Observer<Boolean> {
        // The padding frames the body only while PGP is on; the top padding is always 0.
        val padding = if (it) resources.getDimensionPixelOffset(R.dimen.compose_pgp_frame_padding) else 0
        bodyFrame.setPadding(padding, 0, padding, padding)
    }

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

    companion object
}
