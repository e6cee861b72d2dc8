package com.meltarix.portal.android.mail.compose

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.helper.AttachmentTrackerHelper
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class ComposeViewModelCompose @Inject constructor(
    private val quoteMailLoader: QuoteMailLoader,
    private val mailDatabase: MailDatabase,
    internal val attachmentHandler: AttachmentHandler,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val mailToWrapper: MailToWrapper,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val inAppPurchaseApiWrapper: IAPWrapper
) : ViewModel() {

    private val fromIdentityLiveData = MutableLiveData<ComposeIdentity>()
    private val toAddressesLiveData = MutableLiveData<String?>()
    private val carbonCopyAddressesLiveData = MutableLiveData<String?>()
    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String?>()
    private val subjectLiveData = MutableLiveData<String>()
    private val priorityComposeLiveData = MutableLiveData<ComposeMailPriority>()
    private val composeMailBodyLiveData = MutableLiveData<String>()
    private val composeAttachments = MutableLiveData<MutableList<ComposeAttachmentRepresentation>>()
    private val pgpOnLiveData = MutableLiveData<Boolean>()
    private val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()

    // Callback and Rx handling
    private val compositeDisposable = CompositeDisposable()
    internal val backgroundLoadingScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private var readReceipt = false
    private var shouldAutoSave: Boolean = false
    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null


    /**
     * This resets every compose field to an empty, non-null default. Later code reads these values
     * with !!, so they have to be filled first.
     */
    internal fun sanitizeLiveData() {
        fromIdentityLiveData.value = ComposeIdentity()
        toAddressesLiveData.value = ""
        carbonCopyAddressesLiveData.value = ""
        blindCarbonCopyAddressesLiveData.value = ""
        subjectLiveData.value = ""
        pgpOnLiveData.value = false
        priorityComposeLiveData.value = ComposeMailPriority.NORMAL
        readReceipt = false
        composeMailBodyLiveData.value = ""
        composeAttachments.value = mutableListOf()
    }

    private fun handleMailToAction(intent: Intent) {
        val mailToUri = intent.data.toString()
        if (mailToWrapper.isMailTo(mailToUri)) {
            val mailTo = mailToWrapper.parse(mailToUri)
            // A mailto URI without headers falls back to the intent extras. A URI with headers
            // fills the fields from the URI only.
            if (mailTo.headers.isEmpty()) {
                handleActionIntentExtras(intent)
            } else {
                fillFieldsFromMailToUri(mailTo)
            }
        }
    }

    fun showQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val newState = when {
                // The quota state is HIDE whenever the size is within the quota or the account
                // upselled recently. Upsell is offered only once the quota is actually exceeded.
                isTotalAttachmentSizeOverQuota().not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.ATTACHMENT_SIZE) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            quotaExceededAttachmentLiveData.postValue(newState)
        }
    }

    fun isTotalAttachmentSizeOverQuota(): Boolean {
        val totalSize = getTotalAttachmentSize()
        val limit = composeMailPlugin.getMailQuotaSizeInBytes(mailData.accountId)
        // A recent upsell suppresses the over-quota result even when the size exceeds the limit.
        return totalSize > limit && !composeMailPlugin.hasRecentlyUpselled(mailData.accountId)
    }

    private fun getTotalAttachmentSize(): Long {
        // The list is copied before folding, so the sum runs over a snapshot. A missing list sums
        // to 0. Sizes are base64-encoded sizes, which are larger than the raw file sizes.
        return composeAttachments.value?.toList().orEmpty()
            .fold(0L) { totalSize, attachment ->
                totalSize + attachment.base64EncodedSize
            }
    }

    fun getClusteredAttachmentSize(): String =
        AttachmentTrackerHelper.clusterAttachmentSize(getTotalAttachmentSize())

    fun onIdentityUpdated(newIdentity: ComposeIdentity) {
        val newBody = replaceSignature(newIdentity)
        composeMailBodyLiveData.postValue(newBody)
    }

    private fun replaceSignature(newIdentity: ComposeIdentity): String {
        // This throws if the body was never set. Call sanitizeLiveData or setUiUserInput before an
        // identity change arrives.
        return composeMailBodyLiveData.value!!.replaceSignatureInBody(newIdentity)
    }

    /**
     * If the old signature was found it need to swap the old for new.
     *
     * @param newIdentity the selected identity with it's [ComposeIdentity.signature].
     *
     * @return the new body with the new signature.
     */
    private fun String.replaceSignatureInBody(newIdentity: ComposeIdentity): String {
        // Only trailing whitespace is trimmed, so a signature followed by blank lines still counts
        // as the body's ending. A blank old signature never triggers a swap, because every string
        // ends with the empty string and the whole body would otherwise be treated as the
        // signature.
        val trimmedBody = trimEnd()
        // This reads the identity that is still current, so it must run before the new identity is
        // stored. Otherwise the old signature would already be gone.
        val oldSignature = fromIdentityLiveData.value!!.signature.trimEnd()
        val hasEndingWithSignature = trimmedBody.endsWith(oldSignature)
        val shouldSwapSignature = oldSignature.isNotBlank() && hasEndingWithSignature

        return if (shouldSwapSignature) {
            // The new signature replaces the old one at the end of the body. For example,
            // "Hi\n\n-- A" with old signature "-- A" and new signature "-- B" becomes "Hi\n\n--
            // B". Text after the old signature would stop the match and reach the append branch
            // instead.
            trimmedBody.removeSuffix(oldSignature) + newIdentity.signature
        } else if (newIdentity.hasSignature()) {
            "$this\n\n${newIdentity.signature}"
        } else {
            this
        }
    }

    fun setUiUserInput(uiUserInput: ComposeActivityCompose.UiUserInput) {
        uiUserInput.fromIdentity?.let { setFromIdentity(it) }
        // These are plain assignments, so they must be called on the main thread. A null identity
        // keeps the current one, while null addresses overwrite the fields.
        toAddressesLiveData.value = uiUserInput.toAddresses
        carbonCopyAddressesLiveData.value = uiUserInput.ccAddresses
        blindCarbonCopyAddressesLiveData.value = uiUserInput.bccAddresses
        subjectLiveData.value = uiUserInput.subject
        composeMailBodyLiveData.value = uiUserInput.bodyText
        pgpOnLiveData.value = uiUserInput.isEncrypted
    }

    fun setAutoSave(shouldAutoSave: Boolean) {
        this.shouldAutoSave = shouldAutoSave
    }

    fun shouldAutoSave(): Boolean {
        // Encrypted drafts are never auto-saved, whatever the flag says.
        return shouldAutoSave && pgpOnLiveData.value != true
    }

    private fun hasIntentBeenHandled(intent: Intent) = intent.getBooleanExtra(IS_INTENT_HANDLED, false)

    private val publicDirectoryUpdaterCreator: PublicDirectoryUpdater
        get() {
            // The updater is created lazily and only once per view model, bound to the account id
            // at first access. A later account change does not rebuild it.
            if (publicDirectoryUpdater == null) {
                publicDirectoryUpdater = PublicDirectoryUpdater(accountIdOrDefault)
            }
            return publicDirectoryUpdater!!
        }

    private fun startDecrypting() {
        decryptMailTaskLiveData.postValue(Event(mailData.quotedMailId))
    }

    private fun isEncryptedMail(mailEntity: MailEntity): Boolean {
        return mailEntity.pgpType == MailEntity.PgpType.MIME.value
    }

    /**
     * Once the [MailEntity] is decrypted the [QuotedMail] can be created
     * and published. This publish the [QuotedMail].
     *
     * @param mailId the decrypted [MailEntity.id].
     * @param bodyString the decrypted [MailEntity.bodyString].
     * @param action the type of the [MailEntity] to be quoted.
     */
    fun onMailDecrypted(mailId: Long, bodyString: String, action: String?) {
        // Results for other mails are ignored, since decryption may finish after the quoted mail
        // has changed.
        if (mailId == mailData.quotedMailId) {
            viewModelScope.launch {
                val quotedMailAction = getQuotedMailActionFromIntentAction(action)
                loadQuotedMail(mailId, bodyString, quotedMailAction)
                // Only forwards carry over the original attachments. Replies quote the body alone.
                if (quotedMailAction == QuotedMailAction.FORWARDED) {
                    loadAndAddMailAttachments(mailId)
                }
            }
        } else {
            Timber.d("Decrypted mail body is not for the currently displayed mail")
        }
    }

    /**
     * Loads the [MailEntity] base on it's id and creates [QuotedMail].
     *
     * @param mailId the id of the [MailEntity] to be quoted.
     * @param bodyString the content of the bode.
     * @param quotedMailAction action that identifies on what type of [QuotedMail] should be generate.
     */
    private fun loadQuotedMail(mailId: Long, bodyString: String, quotedMailAction: QuotedMailAction) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // A mail missing from the database publishes nothing, leaving the quote empty.
            mailDatabase.mailDao().getMail(mailId)?.let {
                val quotedMail = quoteMailLoader.quoteMail(it, mailId, quotedMailAction, bodyString)
                quoteMailLiveData.postValue(quotedMail)
            }
        }
    }

    /**
     * Map the [action] to one of the [QuotedMailAction]s.
     *
     * @param action the type of the [MailEntity] to be quoted.
     */
    private fun getQuotedMailActionFromIntentAction(action: String?): QuotedMailAction {
        // Unrecognised or null actions map to UNKNOWN rather than failing.
        return when (action) {
            "reply", "reply_all" -> QuotedMailAction.ANSWERED
            "forward" -> QuotedMailAction.FORWARDED
            else -> QuotedMailAction.UNKNOWN
        }
    }

    fun downloadMissingAttachments(mailId: Long) {
        // Downloads run on one dedicated single-thread scheduler, so they execute one after
        // another.
        attachmentHandler.downloadMissingAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe(
                ComposeViewModelComposeDownloadMissingAttachmentsDisposableClosure(mailId, this),
                ComposeViewModelComposeDownloadMissingAttachmentsDisposableClosure2(mailId)
            ).also {
                // The subscription is kept so it can be disposed together with the others.
                compositeDisposable.add(it)
            }
    }

    fun getIapEntryPoint(composeIapEntryPoint: ComposeIapEntryPoint): String {
        return composeMailPlugin.getIapEntryPointName(mailData.accountId, composeIapEntryPoint)
    }

    fun trackIapEntryPoint(trackerSection: TrackerSection, composeIapEntryPoint: ComposeIapEntryPoint, withAttachmentSize: Boolean = false, shouldShowUpsell: Boolean = true) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val iapEntryPoint = getIapEntryPoint(composeIapEntryPoint)
            val iapTracking = inAppPurchaseApiWrapper.getTrackingLabelsForEntryPoint(iapEntryPoint, shouldShowUpsell)
            val mediaCode = composeMailPlugin.getMediaCodeForTracking()
            // The size bucket is added as an extra "&" query segment only when asked for, for
            // example "labels&mc=X&<bucket>".
            val attachmentsSize = if (withAttachmentSize) "&${getClusteredAttachmentSize()}" else ""
            tracker.callTracker(
                mailData.accountId,
                trackerSection,
                "$iapTracking&mc=$mediaCode$attachmentsSize"
            )
        }
    }

    companion object {
        private const val IS_INTENT_HANDLED = "is_intent_handled"
    }

    /**
     * Models the possible states of this class
     */
    enum class ErrorState {
        /**
         * Identity not yet loaded, or there is not identity at all
         */
        NO_IDENTITY,

        /**
         * No visible error. This must be the normal state of the UI
         */
        NO_ERROR,

        /**
         * Toast or similar
         */
        NO_INTERNET
    }
}
