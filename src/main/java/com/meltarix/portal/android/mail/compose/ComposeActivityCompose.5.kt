package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_PHOTO
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PCL_ACTION_START
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_AUTO_SAVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_PCL_VIEW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_VIEW_PI
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import javax.inject.Inject

/**
 * Compose screen that also serves as the listener for its recipient, attachment, draft, account
 * and PGP dialogs and for contact picking.
 */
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

    @Inject
    internal lateinit var composePermissions: ComposeAndroidPermissions

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var outboxSyncModuleAdapter:  OutboxSyncModuleAdapter

    @Inject
    internal lateinit var trackingCrashesAdapter: TrackingCrashesAdapter

    private lateinit var viewModel: ComposeViewModelCompose

    private val toAddressesObserver by lazy { getAddressObserverFor(vToRecipientEdit, toAddressesTextWatcher) }

    private val ccAddressesObserver by lazy { getAddressObserverFor(vCcRecipientEdit, ccAddressesTextWatcher) }

    private val bccAddressesObserver by lazy { getAddressObserverFor(vBccRecipientEdit, bccAddressesTextWatcher) }

    private lateinit var photoPickerActivityLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    private fun showBannerQuotaExceededAttachment(showUpselling: Boolean) {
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

        val iapFeatureEnabled = composeModulePlugin.isIapFeatureEnabled(accountId)
        if (iapFeatureEnabled) {
            viewModel.trackIapEntryPoint(COMPOSE_EVENT_PCL_VIEW, ComposeIapEntryPoint.ATTACHMENT_SIZE,
                    attachment = true, multipleFiles = showUpselling)
        } else {
            // Without in-app purchase the banner view is tracked with a campaign string, for
            // example "campaign=premium_attachments_newmailcompose_noupsell&" followed by the
            // clustered attachment size when no upsell is offered.
            var campaign = "campaign=premium_attachments_newmailcompose"
            if (!showUpselling) {
                campaign += "_noupsell"
            }
            campaign += "&${viewModel.getClusteredAttachmentSize()}"
            tracker.callTracker(accountId, COMPOSE_EVENT_PCL_VIEW, campaign)
        }

        // The button only starts the purchase flow when in-app purchase is enabled at click time;
        // otherwise a click does nothing, although the button is hidden anyway when no upsell is
        // shown.
        quotaExceededAttachmentsView.setPositiveButtonOnClickListener {
            if (composeModulePlugin.isIapFeatureEnabled(accountId)) {
                val entryPoint = ComposeIapEntryPoint.ATTACHMENT_SIZE
                viewModel.trackIapEntryPoint(COMPOSE_CLICK_PCL_ACTION_START, entryPoint)
                startIapActivity(viewModel.getIapEntryPoint(entryPoint))
            }
        }

        // The visibility is only written when it changes, so calling this again with new content
        // does not reset a banner that is already shown.
        if (quotaExceededAttachmentsView.visibility != View.VISIBLE) {
            quotaExceededAttachmentsView.visibility = View.VISIBLE
        }
    }

    private fun showBannerQuotaExceededMailStorage(showUpselling: Boolean) {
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
                    multipleFiles = showUpselling)
        } else {
            var campaign = "campaign=premium_mailstorageexceeded_newmailcompose"
            if (!showUpselling) {
                campaign += "_noupsell"
            }
            tracker.callTracker(accountId, COMPOSE_EVENT_PCL_VIEW, campaign)
        }

        quotaExceededMailboxView.setPositiveButtonOnClickListener {
            val iapFeatureEnabled = composeModulePlugin.isIapFeatureEnabled(accountId)
            if (iapFeatureEnabled) {
                val entryPoint = ComposeIapEntryPoint.STORAGE_FULL
                viewModel.trackIapEntryPoint(COMPOSE_CLICK_PCL_ACTION_START, entryPoint)
                startIapActivity(viewModel.getIapEntryPoint(entryPoint))
            }

            // The mail storage banner is hidden on every button click, whether or not the purchase
            // flow was started.
            viewModel.quotaExceededMailStorageLiveData.postValue(QuotaExceededUiState.HIDE)
        }

        if (quotaExceededMailboxView.visibility != View.VISIBLE) {
            quotaExceededMailboxView.visibility = View.VISIBLE
        }
    }

    /**
     * Each branch acts only on a real change of state, so repeated calls with the same value
     * neither track the view twice nor restart the transition.
     */
    private fun showEmigBanner(show: Boolean) {
        if (show && emigView.visibility != View.VISIBLE) {
            emigView.visibility = View.VISIBLE
            emigView.setIcon(randomAvatarDrawable())
            // Scrolling is posted so it runs after the banner has been laid out, bringing the top
            // of the form, where the banner sits, into view.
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
        // The watcher is turned off before the text is replaced so that writing the parsed
        // addresses back does not look like user input and echo the same value into the LiveData
        // again; it is re-enabled with a delay rather than right away.
        return Observer { addresses ->
            // Only set the LiveData text if it is different from the one in the edittext
            if (addresses != editText.text.toString()) {
                // Disable the text watcher while the text is replaced
                editTextTextWatcher.isEnabled = false
                // Clearing first and then appending each parsed address rebuilds the field from
                // scratch; appending onto the old text would duplicate recipients. An empty
                // address string leaves the field empty.
                editText.setText(null)
                val emailAddresses = addressParser.parseUnencoded(addresses)
                for (emailAddress in emailAddresses) {
                    editText.append(addressParser.parseToString(emailAddress))
                }
                enableTextWatcherDelayed(editTextTextWatcher)
            }
        }
    }

    /**
     * Without an available account, auto-save is switched off before finishing, so the onPause
     * that follows does not save a draft for a missing account.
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

    override fun onPause() {
        super.onPause()
        // A configuration change such as rotation also pauses the activity; skipping the save then
        // avoids writing a draft for a screen that is only being recreated.
        if (viewModel.shouldAutoSave() && !isChangingConfigurations) {
            saveDraft()
            tracker.callTracker(accountId, COMPOSE_EVENT_AUTO_SAVE, "eventposition=closeapp&${viewModel.getClusteredAttachmentSize()}")
        }
    }

    /**
     * Registers a launcher whose result block runs only if an account is still available when the
     * result comes back; otherwise the result is dropped.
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
     * Read from the view model on every access, so it must not be used before the view model has
     * been set up.
     */
    override val accountId: Long
        get() = viewModel.getMailData().accountId


    /**
     * A null uri, for example when the user backs out of the picker, is ignored. The request code
     * is passed on so the view model can tell which recipient field the contact is meant for.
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
}
