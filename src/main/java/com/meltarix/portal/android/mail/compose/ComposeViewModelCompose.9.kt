package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ComposeViewModelCompose(
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val draftHandler: DraftHandler,
    internal val attachmentHandler: AttachmentHandler,
    private val attachmentIntentHelper: AttachmentIntentHelper,
    private val identityRepo: IdentityRepo,
    private val keyManagerHelper: KeyManagerHelper,
    private val inAppPurchaseApiWrapper: IAPWrapper,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    internal val backgroundLoadingScheduler: Scheduler,
) : ViewModel() {

    internal var defaultAccountId: Long = -1

    val composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    private val quoteMailLiveData = MutableLiveData<QuotedMail>()

    private val mailSyncStateLiveData = MutableLiveData<Event<MailSyncState>>()
    private val quotaExceededMailStorageLiveData = MutableLiveData<QuotaExceededUiState>()

    private val compositeDisposable = CompositeDisposable()

    private var shouldAutoSave = true

    /**
     * Posts mail sync state LiveData with provided [mailSyncState] to handle it in ui.
     */
    private suspend fun postMailSyncState(mailSyncState: MailSyncState) {
        // Every state except QUOTA_EXCEEDED is wrapped in an Event and delivered once through the
        // sync-state stream. Quota exhaustion goes to its own LiveData and never reaches the
        // sync-state stream.
        if (mailSyncState != MailSyncState.QUOTA_EXCEEDED) {
            mailSyncStateLiveData.postValue(Event(mailSyncState))
            return
        }

        // The upsell check is a suspend call, which is why this function suspends. It only runs on
        // the quota path.
        val upsellingPossible = isUpsellingPossible(ComposeIapEntryPoint.STORAGE_FULL)
        val quotaExceededUiState = when (upsellingPossible) {
            true -> QuotaExceededUiState.SHOW_WITH_UPSELL
            false -> QuotaExceededUiState.SHOW
        }
        quotaExceededMailStorageLiveData.postValue(quotaExceededUiState)
    }

    private suspend fun isUpsellingPossible(composeIapEntryPoint: ComposeIapEntryPoint): Boolean {
        val mail = mailData.accountId
        // Both the IAP feature flag and the plugin's upsell check are keyed on the account id from
        // mailData. That id must be set by handleIntent before this runs.
        if (!composeMailPlugin.isIapFeatureEnabled(mail)) return false

        val storageQuotaExceededEntryPointAvailable =
            inAppPurchaseApiWrapper.isEntryPointAvailable(getIapEntryPoint(composeIapEntryPoint))

        // Upselling requires all three conditions: the feature is enabled, the entry point is
        // available, and the plugin allows upselling. Any false short-circuits to the plain SHOW
        // state.
        return storageQuotaExceededEntryPointAvailable && composeMailPlugin.isUpSellingPossible(mail)
    }

    fun deleteDraft() {
        val disposable = Single.fromCallable {
            val composeMailRepresentation = createComposeMailRepresentation()
            val attachments = composeAttachments.value ?: emptyList()
            draftHandler.deleteDraft(composeMailRepresentation, attachments, true)
        }
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe({
                // Auto-save is turned off before the screen is asked to close, so closing does not
                // save the draft that was just deleted.
                shouldAutoSave = false
                finishComposeLiveData.postValue(Event(true))
                draftStateLiveData.postValue(Event(DraftState.DELETE_SUCCESS))
            }, { throwable ->
                Timber.e(throwable, "Unable to delete draft")
                draftStateLiveData.postValue(Event(DraftState.DELETE_ERROR))
                // On failure, auto-save is turned back on because the draft still exists and edits
                // must keep being saved.
                shouldAutoSave = true
            })

        compositeDisposable.add(disposable)
    }

    fun handleIntent(intent: Intent?): Intent? {
        // The "is_intent_handled" extra guards against processing the same Intent twice, for
        // example when the screen is recreated and hands back the same Intent. A null intent is
        // returned unchanged.
        if (intent != null && !hasIntentBeenHandled(intent)) {
            // The fallback values -333 and -100 mark missing extras. A draft id of 0 is the
            // missing-draft default.
            val accountId = intent.getLongExtra("account_id_key", -333L)
            val quotedMailId = intent.getLongExtra("quote_mail_id_key", -100L)
            val draftId = intent.getLongExtra("draft_id_key", 0L)
            val mailUri = intent.getStringExtra("mail_uri_key")
            mailData = ComposeMailData(
                accountId = accountId,
                quotedMailId = quotedMailId,
                draftId = draftId,
                mailUri = mailUri,
            )
            // An explicit default-account extra wins over the plugin's default account.
            defaultAccountId =
                intent.getLongExtra("default_account_id_key", composeMailPlugin.defaultAccountId)

            viewModelScope.launch(backgroundCoroutineDispatcher) {
                defaultAccountIdFlow.emit(defaultAccountId)
                // Intent actions are applied only if the account, or the default account, has at
                // least one identity. They are switched to the main thread because
                // handleIntentAction updates UI-bound state.
                if (identityRepo.hasAnyIdentity(accountIdOrDefault)) {
                    withContext(Dispatchers.Main) {
                        handleIntentAction(intent)
                    }
                }

                // New mails (every action except forward, reply and reply_all) load identities
                // here. Those three actions are handled in prepareQuotedMail.
                if (intent.action !in listOf("forward", "reply_all", "reply")) {
                    loadIdentitiesForNewMail()
                }
            }
            // Marks the intent so it is not handled a second time
            intent.putExtra("is_intent_handled", true)
        }
        return intent
    }

    internal fun handleIntentAction(intent: Intent) {
        when (val action = intent.action) {
            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                handleActionIntentExtras(intent)
                val clipData = intent.clipData
                // Shared clip text takes precedence. URIs are copied as attachments only when the
                // clip data holds no text.
                if (clipData != null && attachmentIntentHelper.hasTextInClipData(clipData)) {
                    handleSentTextAction(clipData)
                } else {
                    val uris = attachmentIntentHelper.extractUrisFromResultIntent(intent)
                    copyLocalAttachments(uris)
                }
            }
            Intent.ACTION_VIEW, Intent.ACTION_SENDTO -> {
                // VIEW and SENDTO without a data URI are ignored, since there is no mailto to
                // parse.
                if (intent.data != null) {
                    handleMailToAction(intent)
                }
            }
            "forward", "reply", "reply_all" -> prepareQuotedMail(action)
            "open_draft" -> {
                // A draft is loaded from the repository only when the intent refers to an existing
                // draft.
                if (!mailData.isNewDraft) {
                    loadDraftFromDraftRepo()
                }
            }
            "share_public_key" -> handleIntentActionShareKey(intent)
            else -> Timber.d(
                "Intent action (%s) unknown. Nothing will be done",
                intent.action,
            )
        }
    }

    private fun handleIntentActionShareKey(intent: Intent) {
        handleActionIntentExtras(intent)
        viewModelScope.launch {
            // When no own public key file exists for the account, nothing is attached.
            keyManagerHelper.getOwnPublicKeyFileUri(accountIdOrDefault)?.let { uri ->
                addPublicKeyAttachment(uri)
            }
        }
    }

    private suspend fun addPublicKeyAttachment(uri: Uri) = withContext(backgroundCoroutineDispatcher) {
        // The key is attached only after identities have loaded. Otherwise the attachment state
        // reports COPYING_ERROR.
        val hasIdentitiesLoaded = identityRepo.getComposeIdentities().isNotEmpty()
        if (hasIdentitiesLoaded) {
            // Uses the URI's last path segment as the file name, falling back to "public_key.asc"
            // when there is none. toFile() requires a file-scheme URI.
            val fileName = uri.lastPathSegment ?: "public_key.asc"
            val inputStream = FileInputStream(uri.toFile())
            val representation = attachmentHandler.getAttachmentFromInputStream(fileName, inputStream)
            // The list posted here holds only the key, so it replaces any attachments already
            // present.
            val currentAttachments = arrayListOf(representation)
            composeAttachments.postValue(currentAttachments)
        } else {
            Timber.e("Error while adding public key as attachment")
            attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
        }
    }
}
