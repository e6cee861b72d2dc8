/*
 * Backs the mail compose screen: it holds the sender identity, recipients, subject, body,
 * priority, attachments and the PGP switch in LiveData, fills them from an incoming intent, and
 * validates, sends or saves them. Control enters through handleIntent, which stores
 * ComposeMailData in the saved state and then dispatches on the intent action to mail-to parsing,
 * share extras, quoting for reply and forward, draft loading or public key sharing. Sending
 * branches on pgpOnLiveData: the plain path validates recipients and calls MailSender, while the
 * PGP path checks public keys, writes a MIME file and hands an EncryptMailTaskData to the UI,
 * which comes back through storeAndSendPgpMail. Background work runs on RxJava schedulers tracked
 * by compositeDisposable and on viewModelScope coroutines, and results reach the UI through
 * postValue, mostly wrapped in one-shot Event objects. mailData has to be stored by handleIntent
 * first, because its getter throws while the saved state holds no value.
 */
package com.meltarix.portal.android.mail.compose

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose.UiUserInput
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.NO_QUOTED_MAIL
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.compose.tracking.PGP_COMPOSE_PGP_MAIL_SENT
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.helper.AttachmentTrackerHelper
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber


/**
 * The constructor receives every collaborator. backgroundLoadingScheduler and attachmentHandler
 * are internal rather than private, so the ComposeViewModelCompose* consumer and mapper classes in
 * the same module, which are handed this view model, can reach them.
 */
@Suppress("TooManyFunctions", "LongParameterList", "LargeClass")
class ComposeViewModelCompose(
    private val savedStateHandle: SavedStateHandler,
    internal val backgroundLoadingScheduler: Scheduler,
    private val addressParser: AddressParser,
    private val emailAddressValidator: EmailAddressValidator,
    private val mailSender: MailSender,
    private val quoteMailLoader: QuoteMailLoader,
    private val mailDatabase: MailDatabase,
    private val resourceWrapper: ResourceWrapper,
    private val contactLoader: ContactLoader,
    internal val attachmentHandler: AttachmentHandler,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val draftHandler: DraftHandler,
    private val attachmentIntentHelper: AttachmentIntentHelper,
    private val mailToWrapper: MailToWrapper,
    private val identityFilter: IdentityFilter,
    private val draftLoader: DraftLoader,
    private val composeRepo: ComposeRepo,
    private val fileWrapper: FileWrapper,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
    private val keyManagerHelper: KeyManagerHelper,
    private val inAppPurchaseApiWrapper: IAPWrapper,
    private val identityRepo: IdentityRepo,
    private val validationTimeOutWrapper: ValidationTimeOutWrapper,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider
) : ViewModel() {
    /**
     * Fallback account for accountIdOrDefault when mailData holds the unified or the invalid
     * account id. handleIntent sets it from the "default_account_id_key" extra, or from the
     * plugin's default when that extra is absent. validateRecipientsOnline also uses it to pick
     * its network communicator.
     */
    private var defaultAccountId: Long = AccountTypes.ACCOUNT_ID_INVALID

    /**
     * MutableSharedFlow created with no replay buffer, so a collector only receives the ids
     * emitted after it subscribes. handleIntent emits defaultAccountId here before it dispatches
     * the intent.
     */
    private val defaultAccountIdFlow = MutableSharedFlow<Long>()

    /**
     * Starts as an empty ComposeIdentity. replaceSignatureInBody treats the signature of the
     * current value as the old signature to swap out.
     */
    val fromIdentityLiveData = MutableLiveData(ComposeIdentity())

    /**
     * Recipient fields hold their addresses as a single ", "-joined string. postAddresses and
     * createComposeMailRepresentation() dereference them with !!, so they must never be set to
     * null.
     */
    val toAddressesLiveData = MutableLiveData("")

    val carbonCopyAddressesLiveData = MutableLiveData("")

    val blindCarbonCopyAddressesLiveData = MutableLiveData("")

    val subjectLiveData = MutableLiveData("")

    /**
     * Read with !! by both createComposeMailRepresentation overloads, so it must stay non-null.
     */
    val priorityComposeLiveData = MutableLiveData(ComposeMailPriority.NORMAL)

    /**
     * Receives Event(true) when the quoted mail is PGP/MIME, which tells the UI to switch
     * encryption on.
     */
    val encryptionSwitchLiveData = MutableLiveData<Event<Boolean>>()

    val composeMailBodyLiveData = MutableLiveData("")

    /**
     * Kept in the saved state under STATE_COMPOSE_ATTACHMENTS, so the list survives process death.
     * While local files are being copied it can hold placeholder entries; saveDraft and the copy
     * error path filter these out with isPlaceHolderAttachment.
     */
    val composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> =
        savedStateHandle.getLiveData(STATE_COMPOSE_ATTACHMENTS, emptyList())

    /**
     * Whether the Cc/Bcc fields are shown. It lives in the saved state with a default of false,
     * which is why toggleBccVisible can rely on checkNotNull.
     */
    val isExtendedToVisible = savedStateHandle.getLiveData(STATE_EXTENDED_TO, false)

    val progressLiveData = MutableLiveData<Event<Boolean>>()

    val errorLiveData = MutableLiveData<Event<ErrorState>>()

    /**
     * Identities offered in the sender picker, sorted by identity. While encryption is on,
     * updateIdentities narrows this list to PGP-capable addresses.
     */
    val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()

    val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()

    /**
     * Carries the attachment count when sendMailNormal refuses to send because an attachment is
     * still IN_PROGRESS.
     */
    val hasCopyingAttachmentsLiveData = MutableLiveData<Event<Int>>()

    /**
     * Result of the latest recipient check: the field that failed (To, Cc or Bcc),
     * EMPTY_RECIPIENTS, or VALID.
     */
    val recipientsValidationLiveData = MutableLiveData<RecipientsValidation>()

    /**
     * Stays null until a quote is loaded. loadMailToQuote only loads when it is null, so a quote
     * is never loaded twice; removeRecipient-free actions such as removeQuote keep the object and
     * only clear its content.
     */
    val quoteMailLiveData = MutableLiveData<QuotedMail>()

    /**
     * The Any payload carries nothing; only the fact that the event fired matters to the UI.
     */
    val contactSelectionError = MutableLiveData<Event<Any>>()

    /**
     * Whether the encryption switch is offered at all. updatePgpEnabled sets it to the AND of the
     * account's plugin flag, the identity's pgpEnabled flag and pgpState.canEncrypt().
     */
    val pgpEnabledLiveData = MutableLiveData(false)

    /**
     * Whether the user has switched encryption on. It selects the send path, and while true it
     * blocks saveDraft and auto-save.
     */
    val pgpOnLiveData = MutableLiveData(false)

    val pgpError = MutableLiveData<Event<PgpError>>()

    /**
     * Recipient addresses that cannot be encrypted for, so the UI can offer to remove them through
     * onRemoveInvalidAddresses.
     */
    val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()

    /**
     * Account id together with the keys found in the public directory for recipients that have no
     * local key.
     */
    val publicKeysImportDialogLiveData =
        MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>>()

    /**
     * Carries the quoted mail id whose NOT_DOWNLOADED attachments were dropped, so the UI can
     * offer to fetch them with downloadMissingAttachments.
     */
    val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()

    /**
     * Encryption request for the UI; the encrypted result returns through storeAndSendPgpMail.
     */
    val encryptMailTaskLiveData = MutableLiveData<Event<EncryptMailTaskData>>()

    /**
     * Quoted mail id to decrypt; the decrypted body returns through onMailDecrypted.
     */
    val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()

    val encryptionError = MutableLiveData<Event<EncryptionError>>()

    /**
     * Account id whose keys the UI should sync after a PGP mail has been sent.
     */
    val syncKeysLiveData = MutableLiveData<Event<Long>>()

    val finishComposeLiveData = MutableLiveData<Event<Boolean>>()

    val draftStateLiveData = MutableLiveData<Event<DraftState>>()

    val mailSyncStateLiveData = MutableLiveData<Event<MailSyncState>>()

    val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()

    val draftFocusLiveData = MutableLiveData<Event<DraftFocusPosition>>()

    /**
     * Request code together with the contact's addresses when the contact has more than one, so
     * the user can pick one.
     */
    val contactSelectionListResult =
        MutableLiveData<Event<Pair<Int, List<Address>>>>()

    /**
     * Attachment-size quota banner state, set by showQuotaExceeded.
     */
    @Suppress("Unused")
    val quotaExceededAttachmentLiveData = MutableLiveData(QuotaExceededUiState.HIDE)

    /**
     * Mailbox-storage quota banner state, set by postMailSyncState when a draft sync reports that
     * the quota is exceeded.
     */
    @Suppress("Unused")
    val quotaExceededMailStorageLiveData = MutableLiveData(QuotaExceededUiState.HIDE)

    /**
     * Attachment URIs as they stood after the last successful draft save or draft load.
     */
    internal var previousAttachmentsUris: List<Uri> = emptyList()

    private var previousPriority = ComposeMailPriority.NORMAL

    /**
     * Created lazily through publicDirectoryUpdaterCreator and then reused, so its account id is
     * fixed at first use.
     */
    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null

    /**
     * Collects every Rx subscription so that onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private var initialIdentity: ComposeIdentity? = null

    var storagePermissionRationaleOkButtonWasPressed = false

    var contactsPermissionRationaleOkButtonWasPressed = false

    /**
     * Cleared when a send starts, when a save that finishes the screen succeeds, and when
     * deleteDraft succeeds; set back to true when a send, save or delete fails.
     */
    var shouldAutoSave = true

    /**
     * Keeps shouldDisplayEmigBanner returning true after the first-run flag has been cleared,
     * until stopDisplayingEmigBanner is called.
     */
    private var keepDisplayingEmigBanner = false

    var readReceipt = false

    private var previousReadReceipt = false

    /**
     * Identity list filled once by initializeIdentityData. getFilteredIdentityList filters it but
     * never changes it.
     */
    private val initialIdentityList = arrayListOf<ComposeIdentity>()

    /**
     * Its canEncrypt value comes from the "can_encrypt" intent extra and gates pgpEnabledLiveData.
     */
    private var pgpState = PgpState()

    /**
     * Built by ComposeViewModelComposeAccountIdMapper from defaultAccountIdFlow and this view
     * model.
     */
    @Suppress("unused")
    val accountIdOrDefaultFlow: Flow<Long> = ComposeViewModelComposeAccountIdMapper(defaultAccountIdFlow, this)

    /**
     * Applies a parsed mailto URI. Addresses are appended to the current fields through
     * postAddresses, while subject and body replace the current text; these use setValue, so this
     * runs on the main thread.
     */
    private fun fillFieldsFromMailToUri(mailTo: MailToHelper) {
        // true when cc or bcc recipients were given
        var bccFilled = false

        // request codes: 1 = to, 2 = cc, 3 = bcc
        mailTo.to?.let { to ->
            postAddresses(1, *addressParser.parseUnencoded(to).toTypedArray())
        }

        mailTo.cc?.let { cc ->
            postAddresses(2, *addressParser.parseUnencoded(cc).toTypedArray())
            bccFilled = true
        }

        mailTo.bcc?.let { bcc ->
            postAddresses(3, *addressParser.parseUnencoded(bcc).toTypedArray())
            bccFilled = true
        }

        mailTo.subject?.let { subject ->
            subjectLiveData.value = subject
        }

        mailTo.body?.let { body ->
            composeMailBodyLiveData.value = body
        }

        // toggleBccVisible inverts the current flag rather than setting it to true.
        if (bccFilled) {
            toggleBccVisible()
        }
    }

    private fun handleActionIntentExtras(intent: Intent) {
        val to = intent.extras?.getStringArray(Intent.EXTRA_EMAIL)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()

        if (to.isNotEmpty()) {
            postAddresses(1, *to.toTypedArray())
        }

        val cc = intent.extras?.getStringArray(Intent.EXTRA_CC)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()

        if (cc.isNotEmpty()) {
            postAddresses(2, *cc.toTypedArray())
        }

        val bcc = intent.extras?.getStringArray(Intent.EXTRA_BCC)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()

        if (bcc.isNotEmpty()) {
            postAddresses(3, *bcc.toTypedArray())
        }

        intent.extras?.getString(Intent.EXTRA_SUBJECT)?.let { subject ->
            subjectLiveData.value = subject
        }

        intent.extras?.getString(Intent.EXTRA_TEXT)?.let { text ->
            composeMailBodyLiveData.value = text
        }

        // Checked with hasExtra first, so an intent without "can_encrypt" leaves pgpState at its
        // default.
        if (intent.hasExtra("can_encrypt")) {
            intent.extras?.getBoolean("can_encrypt")?.let {
                pgpState.setCanEncrypt(it)
            }
        }
    }

    /**
     * NO_IDENTITY comes from loadIdentitiesForNewMail, and NO_INTERNET comes from
     * checkPublicKeysAndSendPgpMail.
     */
    enum class ErrorState {
        NO_IDENTITY, NO_ERROR, NO_INTERNET
    }

    // Backed by the saved state so the draft survives process death
    var mailData: ComposeMailData
        get() = checkNotNull(
            savedStateHandle[KEY_COMPOSE_MAIL_DATA] as ComposeMailData?
        )
        set(value) {
            // Updates elsewhere use mailData.copy(...) and write the whole object back, because
            // the saved state holds an immutable value. The getter's checkNotNull throws
            // IllegalStateException if it is read before handleIntent has stored the first value.
            savedStateHandle[KEY_COMPOSE_MAIL_DATA] = value
        }

    fun setPriority(mailPriority: ComposeMailPriority) {
        priorityComposeLiveData.value = mailPriority
    }

    /**
     * The saved-state default of false guarantees a value, so checkNotNull only guards against the
     * key being cleared.
     */
    fun toggleBccVisible() {
        val value = isExtendedToVisible.value
        checkNotNull(value)
        isExtendedToVisible.value = value.not()
    }

    /**
     * Returns true on the account's first run, or while the banner is already showing. As a side
     * effect it clears the first-run flag and latches keepDisplayingEmigBanner, so repeated calls,
     * for example after a configuration change, keep returning true until stopDisplayingEmigBanner
     * is called.
     */
    fun shouldDisplayEmigBanner(): Boolean {
        val result = keepDisplayingEmigBanner || composeMailPlugin.isFirstTimeRun(mailData.accountId)
        if (result) {
            composeMailPlugin.setFirstTimeRunFalse(mailData.accountId)
            keepDisplayingEmigBanner = true
        }
        return result
    }

    fun stopDisplayingEmigBanner() {
        keepDisplayingEmigBanner = false
    }

    /**
     * The question only arises when the newly chosen sender belongs to another account and at
     * least one attachment did not come from the local filesystem.
     */
    fun shouldAskUserToDeleteRemoteAttachments(composeIdentity: ComposeIdentity): Boolean {
        return switchesAccount(composeIdentity) && hasRemoteAttachments()
    }

    /**
     * The identity is posted asynchronously, but the account id in mailData is updated
     * immediately, so accountIdOrDefault reflects the new sender before the LiveData does. PGP
     * availability is then recomputed in the background.
     */
    fun setFromIdentity(composeIdentity: ComposeIdentity) {
        fromIdentityLiveData.postValue(composeIdentity)

        val accountId = composeIdentity.accountId

        updateAccountId(accountId)

        updatePgpEnabled(accountId, composeIdentity.pgpEnabled)
    }

    /**
     * The plugin check runs on the background dispatcher. Example: plugin true, identity true,
     * canEncrypt false gives false, which hides the switch.
     */
    private fun updatePgpEnabled(accountId: Long, identityPgpEnabled: Boolean) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val pgpEnabled = composeMailPlugin.isPgpEnabled(accountId)
            pgpEnabledLiveData.postValue(pgpEnabled && identityPgpEnabled && pgpState.canEncrypt())
        }
    }

    /**
     * Keeps only LOCAL_FILESYSTEM attachments; a null list becomes an empty one.
     */
    fun discardRemoteAttachments() {
        val updatedAttachments = composeAttachments.value?.filter { attachment ->
            attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM
        }

        composeAttachments.postValue(updatedAttachments ?: emptyList())
    }

    private fun switchesAccount(newlySelectedIdentity: ComposeIdentity) = mailData.accountId != newlySelectedIdentity.accountId

    /**
     * A null or empty list counts as having no remote attachments.
     */
    private fun hasRemoteAttachments(): Boolean {
        val copyOfAttachments = composeAttachments.value
        return !copyOfAttachments.isNullOrEmpty() && copyOfAttachments.any { attachment ->
            attachment.attachmentSource != AttachmentSource.LOCAL_FILESYSTEM
        }
    }

    /**
     * Only acts for new drafts; drafts and quotes set up identities through their own paths. Any
     * exception is logged and swallowed, leaving the fields unchanged.
     */
    suspend fun loadIdentitiesForNewMail() {
        if (!mailData.isNewDraft) {
            return
        }

        try {
            val composeIdentities = identityRepo.getComposeIdentities()
            Timber.d("composeIdentities: %s", composeIdentities)

            // Use the current account if the user has selected one.
            // Otherwise use the default one.
            val accountId = accountIdOrDefault

            // An account without identities cannot send, so the UI gets NO_IDENTITY and nothing
            // else is initialized.
            if (!identityRepo.hasAnyIdentity(accountId)) {
                errorLiveData.postValue(Event((ErrorState.NO_IDENTITY)))
                return
            }

            val firstComposeIdentityForAccountId = identityRepo.getDefaultIdentity(accountId)

            // initializeIdentityData does nothing if identities were already set up by an earlier
            // path.
            initializeIdentityData(firstComposeIdentityForAccountId, composeIdentities)

            // Appends the default identity's signature to the body, or swaps the old signature for
            // it.
            composeMailBodyLiveData.postValue(replaceSignature(firstComposeIdentityForAccountId))
        } catch (exception: Exception) {
            Timber.e(exception, "Could not load identities")
        }
    }

    /**
     * The emptiness guard lets the first caller win: once the list is filled, later calls from the
     * draft, quote or new-mail paths neither change the sender nor reset the picker. If the first
     * call passes an empty identities list, the list stays empty and the next call initializes
     * again.
     */
    private fun initializeIdentityData(
        selectedIdentity: ComposeIdentity,
        identities: List<ComposeIdentity>,
    ) {
        if (initialIdentityList.isEmpty()) {
            initialIdentity = selectedIdentity
            setFromIdentity(selectedIdentity)
            initialIdentityList.clear()
            initialIdentityList.addAll(identities.sortedBy { it.identity })
            identitiesLiveData.postValue(initialIdentityList)
        }
    }

    /**
     * Example: when mailData.accountId is UNIFIED_ACCOUNT_ID or ACCOUNT_ID_INVALID, the value
     * comes from defaultAccountId; any other id is returned as is.
     */
    val accountIdOrDefault: Long
        get() = if (mailData.accountId != AccountTypes.UNIFIED_ACCOUNT_ID && mailData.accountId != AccountTypes.ACCOUNT_ID_INVALID) {
            mailData.accountId
        } else {
            defaultAccountId
        }

    /**
     * An id of zero or below means there is nothing to quote. The mail and its identities are
     * loaded on backgroundLoadingScheduler and handled on the main thread, because
     * handleQuotedMail writes fields with setValue.
     */
    fun prepareQuotedMail(action: String) {
        if (mailData.quotedMailId <= 0L) {
            return
        }

        compositeDisposable.add(
            createCombinedObservableOfMailEntityAndIdentities(mailData.quotedMailId)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mailEntityAndIdentities ->
                        val mail = mailEntityAndIdentities.first ?: return@subscribe
                        // Identities come from the quoted mail's account, or from all accounts
                        // when that account is invalid.
                        val allIdentities = mailEntityAndIdentities.second

                        // identityFilter picks the sender identity that matches the quoted mail.
                        val identity = identityFilter.getCorrectIdentity(mail, allIdentities)
                        initializeIdentityData(identity, allIdentities)

                        handleQuotedMail(mail, allIdentities, action)
                        // handleQuotedMail has already set Cc with setValue on this thread, so
                        // shouldBeExtendToVisible sees the new values.
                        isExtendedToVisible.postValue(shouldBeExtendToVisible())
                        composeMailBodyLiveData.postValue(replaceSignature(identity))
                    },
                    { error -> Timber.e(error) },
                ),
        )
    }

    /**
     * True when Cc or Bcc holds text, which decides whether the extended recipient fields open.
     */
    private fun shouldBeExtendToVisible(): Boolean {
        return !carbonCopyAddressesLiveData.value.isNullOrEmpty() ||
            !blindCarbonCopyAddressesLiveData.value.isNullOrEmpty()
    }

    /**
     * Maybe.fromCallable completes empty when the DAO returns null, so no pair is emitted and the
     * success callback never runs. Otherwise flatMapSingle pairs the mail with the identity list
     * loaded for it.
     */
    private fun createCombinedObservableOfMailEntityAndIdentities(
        mailId: Long,
    ): Observable<kotlin.Pair<MailEntity, List<ComposeIdentity>>> {
        val mailSingle = Maybe
            .fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .toObservable()

        return mailSingle.flatMapSingle { mail ->
            val source = if (mail.accountId == AccountTypes.ACCOUNT_ID_INVALID) {
                identityRepo.getComposeIdentitiesAsSingle()
            } else {
                identityRepo.getComposeIdentitiesForAccountAsSingle(mail.accountId)
            }
            source.map { identities -> kotlin.Pair(mail, identities) }
        }
    }

    private fun handleQuotedMail(
        mailEntity: MailEntity,
        identities: List<ComposeIdentity>,
        action: String,
    ) {
        // Only "reply", "reply_all" and "forward" fill fields; any other action returns before a
        // quote is loaded.
        when (action) {
            "reply" -> {
                handleActionReply(mailEntity)
            }

            "reply_all" -> {
                handleActionReplyAll(mailEntity, identities)
            }

            "forward" -> {
                handleActionForward(mailEntity)
            }

            else -> {
                return
            }
        }

        // The action string is mapped to ANSWERED or FORWARDED for the quote loader.
        loadMailToQuote(getQuotedMailActionFromIntentAction(action), mailEntity)
    }

    /**
     * Prefixes the subject, then removes the user's own addresses, taken from identities of the
     * mail's account and lower-cased with Locale.US, from To and Cc so the user does not reply to
     * themselves. If filtering empties To, the unfiltered list is used instead.
     */
    private fun handleActionReplyAll(
        mailEntity: MailEntity,
        identities: List<ComposeIdentity>,
    ) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject

        val senderIdentityAddresses = identities
            .filter { it.accountId == mailEntity.accountId }
            .map { identity -> addressParser.parseUnencoded(identity.identity).first().address?.lowercase(Locale.US) }
            .toSet()

        val replyToAddresses = getReplyToAllAddress(mailEntity)
        val toAddresses = replyToAddresses.filter { !senderIdentityAddresses.contains(it.address) }.ifEmpty {
            replyToAddresses
        }
        toAddressesLiveData.value = toAddresses.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")

        val cc = parseToCorrectRecipient(mailEntity.cc).filter { !senderIdentityAddresses.contains(it.address) }
        carbonCopyAddressesLiveData.value = cc.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }

    /**
     * Replies go to the Reply-To address when one is set, otherwise to the sender.
     */
    private fun handleActionReply(mailEntity: MailEntity) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject
        val replyToAddress = getReplyToAddress(mailEntity)
        val toAddress = replyToAddress.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        toAddressesLiveData.value = toAddress
    }

    private fun handleActionForward(mailEntity: MailEntity) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_forward_prefix) + mailEntity.subject
    }

    /**
     * A null account id is stored as ACCOUNT_ID_INVALID.
     */
    private fun updateAccountId(accountId: Long?) {
        mailData = mailData.copy(accountId = accountId ?: AccountTypes.ACCOUNT_ID_INVALID)
    }

    /**
     * Turning encryption on reports any PGP incompatibility, narrows the sender list to
     * PGP-capable identities and starts the attachment download prompt. Turning it off restores
     * the full identity list.
     */
    fun onEncryptionSettingToggle(isChecked: Boolean) {
        pgpOnLiveData.value = isChecked
        showPgpError()
        updateIdentities()
        if (isChecked) {
            downloadRemoteAttachments()
        }
    }

    /**
     * Attachments that were never downloaded cannot go into an encrypted MIME message, so they are
     * removed from the list and the UI is asked to offer downloading them for the quoted mail.
     */
    private fun downloadRemoteAttachments() {
        val attachments = composeAttachments.value ?: return
        val notDownloadedAttachments = attachments.filter { it.attachmentStatus == AttachmentStatus.NOT_DOWNLOADED }
        if (notDownloadedAttachments.isNotEmpty()) {
            composeAttachments.value = attachments.minus(notDownloadedAttachments.toSet())
            askForAttachmentDownloadDialogLiveData.value = Event(mailData.quotedMailId)
        }
    }

    /**
     * Posts the current check result, which can be NONE, and only while encryption is on.
     */
    fun showPgpError() {
        if (pgpOnLiveData.value == true) {
            pgpError.postValue(Event(getPgpError()))
        }
    }

    /**
     * Launched on the main dispatcher so setValue is allowed; the filtering itself switches to the
     * background dispatcher.
     */
    private fun updateIdentities() {
        viewModelScope.launch {
            identitiesLiveData.value = getFilteredIdentityList().sortedBy { it.identity }
        }
    }

    @JvmName("getPgpErrorState")
    private fun getPgpError(): PgpError {
        // The checks run in order and the first failure wins. Example: a PGP-capable identity with
        // one SMART_DRIVE attachment totalling 12 MiB reports INCOMPATIBLE_ATTACHMENT, and the
        // size check is never reached.
        return when {
            isIdentityPgpCompatible().not() -> PgpError.INCOMPATIBLE_IDENTITY
            areAttachmentsPgpCompatible().not() -> PgpError.INCOMPATIBLE_ATTACHMENT
            isAttachmentsSizePgpCompatible().not() -> PgpError.MESSAGE_TOO_BIG
            else -> PgpError.NONE
        }
    }

    /**
     * While encryption is on, keeps identities whose lower-cased address is in the account's
     * encryption-capable set; otherwise returns the full list.
     */
    private suspend fun getFilteredIdentityList(): List<ComposeIdentity> = withContext(backgroundCoroutineDispatcher) {
        if (pgpOnLiveData.value == true) {
            val pgpIdentities = pgpProviderClientHelper.getEmailAddressesValidForEncryption(accountIdOrDefault)

            initialIdentityList.filter { pgpIdentities.contains(it.address.lowercase(Locale.US)) }
        } else {
            initialIdentityList
        }
    }

    private fun isIdentityPgpCompatible(): Boolean {
        return fromIdentityLiveData.value?.pgpEnabled ?: false
    }

    /**
     * With a null list the result is false and counts as incompatible; an empty list passes.
     */
    private fun areAttachmentsPgpCompatible(): Boolean {
        return composeAttachments.value?.none { it.attachmentSource == AttachmentSource.SMART_DRIVE } ?: false
    }

    /**
     * The limit is 10 × 1024 × 1024 = 10,485,760 bytes of base64-encoded size, so raw files
     * totalling about 7.5 MiB already reach it.
     */
    private fun isAttachmentsSizePgpCompatible(): Boolean {
        return getTotalAttachmentSize() <= MAX_PGP_ATTACHMENT_SIZE
    }

    private fun getReplyToAddress(mailEntity: MailEntity): List<Address> {
        // Requires from to be non-null whenever replyTo is null or blank.
        val replyToString: String = if (mailEntity.replyTo.isNullOrBlank()) mailEntity.from!! else mailEntity.replyTo!!
        return parseToCorrectRecipient(replyToString)
    }

    private fun parseToCorrectRecipient(recipient: String?): List<Address> {
        return addressParser.parseUnencoded(recipient)
    }

    /**
     * Requires to to be non-null. Original To recipients come first, then the reply address, with
     * no de-duplication at this point.
     */
    private fun getReplyToAllAddress(mailEntity: MailEntity): List<Address> {
        val addressList = parseToCorrectRecipient(mailEntity.to!!).toMutableList()
        addressList.addAll(getReplyToAddress(mailEntity))
        return addressList
    }

    /**
     * Loads at most once (while the quote is still null) and only for a real quoted mail id.
     * PGP/MIME mails turn the encryption switch on and go through decryption; other mails load
     * directly.
     */
    fun loadMailToQuote(quotedMailAction: QuotedMailAction, mailEntity: MailEntity) {
        if (quoteMailLiveData.value == null && mailData.quotedMailId > 0) {
            if (isEncryptedMail(mailEntity)) {
                encryptionSwitchLiveData.postValue(Event(true))
                loadMailToQuotePgp()
            } else {
                loadMailToQuoteNormal(quotedMailAction)
            }
        }
    }

    /**
     * Once the mail entity loads, the UI is asked to decrypt it; the body returns through
     * onMailDecrypted.
     */
    private fun loadMailToQuotePgp() {
        val disposableLoadMails = quoteMailLoader.loadMailEntity(mailData.quotedMailId)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)
            .subscribe({
                startDecrypting()
            }, ComposeViewModelComposePgpQuotedMailErrorLogger)
        compositeDisposable.add(disposableLoadMails)
    }

    /**
     * The quote is posted from the background thread. For new drafts that are not replies, the
     * quoted mail's attachments are also added; the quote id is a string and is converted with
     * toLong.
     */
    private fun loadMailToQuoteNormal(quotedMailAction: QuotedMailAction) {
        val disposableLoadMails = quoteMailLoader.loadQuotedMail(mailData.quotedMailId, quotedMailAction)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)
            .subscribe({
                quoteMailLiveData.postValue(it)
                if (mailData.isNewDraft && quotedMailAction != QuotedMailAction.ANSWERED) {
                    it.id?.let { mailId -> loadAndAddMailAttachments(mailId.toLong()) }
                }
            }, ComposeViewModelComposeQuotedMailErrorLogger)
        compositeDisposable.add(disposableLoadMails)
    }

    /**
     * Attachments load on backgroundLoadingScheduler and are handed to
     * ComposeViewModelComposeMailAttachmentsAdder with this view model.
     */
    private fun loadAndAddMailAttachments(mailId: Long) {
        val disposableLoadAttachments = attachmentHandler.loadAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe(
                ComposeViewModelComposeMailAttachmentsAdder(mailId, this),
                ComposeViewModelComposeMailAttachmentsErrorLogger(mailId)
            )
        compositeDisposable.add(disposableLoadAttachments)
    }

    /**
     * The collector fills thumbnails while items arrive on the io scheduler. The list is only read
     * in the completion block, which merges by attachment id and keeps the original where no
     * thumbnail came back. On error the completion block does not run, so composeAttachments stays
     * unchanged.
     */
    internal fun loadMissingAttachmentThumbnails(attachments: List<ComposeAttachmentRepresentation>) {
        val thumbnails = mutableListOf<ComposeAttachmentRepresentation>()
        val disposable = attachmentHandler.downloadMissingAttachmentThumbnails(attachments, mailData.accountId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ComposeViewModelComposeThumbnailCollector(thumbnails),
                ComposeViewModelComposeThumbnailErrorLogger,
                {
                    Timber.d("Finished loading thumbnails")
                    // Prefer the version with a downloaded thumbnail, keep the original otherwise
                    val updatedAttachmentList = attachments.map { item -> thumbnails.firstOrNull { it.id == item.id } ?: item }
                    composeAttachments.postValue(updatedAttachmentList)
                }
            )
        compositeDisposable.add(disposable)
    }

    @Throws(DraftSyncException::class, FileNotFoundException::class)
    private suspend fun loadMissingAttachmentThumbnailsForDrafts(attachments: List<ComposeAttachmentRepresentation>) {
        val thumbnails = ArrayList<ComposeAttachmentRepresentation>(attachments.size)
        attachments.forEach {
            if (it.id != null && it.thumbnailUri == Uri.EMPTY && it.attachmentSource == AttachmentSource.FORWARDED) {
                val result = composeRepo.downloadThumbnailForAttachment(mailData.accountId, mailData.mailUri.orEmpty(), it, 100, 100)
                thumbnails.add(if (result.success) result.composeAttachmentRepresentation ?: it else it)
            } else {
                thumbnails.add(it)
            }
        }
        composeAttachments.postValue(thumbnails)
    }

    /**
     * IN_PROGRESS marks a local file that is still being copied.
     */
    private fun hasCopyingAttachments(): Boolean = composeAttachments.value?.any { it.attachmentStatus == AttachmentStatus.IN_PROGRESS } ?: false

    /**
     * Offline, only the local format check runs. Online, the server check gets 1000 ms; a null
     * result from the timeout wrapper, an IOException, a RequestException or a LoginException all
     * fall back to the local check, and any other exception is rethrown to the caller. Both paths
     * post their outcome to recipientsValidationLiveData.
     */
    suspend fun areRecipientsValid(userInput: UiUserInput): Boolean {
        val toAddressesList = addressParser.parseUnencoded(userInput.toAddresses)
        val ccAddressesList = addressParser.parseUnencoded(userInput.ccAddresses)
        val bccAddressesList = addressParser.parseUnencoded(userInput.bccAddresses)

        if (!composeMailPlugin.isConnectedToInternet()) {
            return doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList)
        }

        return try {
            validationTimeOutWrapper.doWithTimeOut(1000L) {
                validateRecipientsOnline(toAddressesList, ccAddressesList, bccAddressesList, userInput)
            }
                // Timer expiration, we just fallback to local validation
                ?: doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList)
        } catch (e: Exception) {
            if (e is IOException || e is RequestException || e is LoginException) {
                Timber.d(e, "A network issue happened, continue with local validation only")
                doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList)
            } else {
                throw e
            }
        }
    }

    private fun doLocalValidation(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>
    ): Boolean {
        var totalRecipients = 0
        // mapOf keeps insertion order, so To is checked before Cc and Bcc. Example: To empty and
        // Cc "bad" posts ERROR_CC; all three empty posts EMPTY_RECIPIENTS.
        mapOf(
            RecipientsValidation.ERROR_TO to toAddressesList,
            RecipientsValidation.ERROR_CC to ccAddressesList,
            RecipientsValidation.ERROR_BCC to bccAddressesList
        ).forEach { errorAndAddressesList ->
            errorAndAddressesList.value.forEach { toAddresses: Address ->
                totalRecipients++
                if (!emailAddressValidator.isValid(toAddresses.address.toString())) {
                    recipientsValidationLiveData.postValue(errorAndAddressesList.key)
                    return false
                }
            }
        }
        if (totalRecipients == 0) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }
        recipientsValidationLiveData.postValue(RecipientsValidation.VALID)
        return true
    }

    /**
     * Sends every recipient in one request. A non-empty response map means at least one address
     * was rejected; its first key is matched against the raw field text to pick the error, trying
     * To first and defaulting to To. An unsuccessful HTTP response is treated as an empty map and
     * reported as VALID.
     */
    private suspend fun validateRecipientsOnline(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>,
        userInput: UiUserInput
    ): Boolean {
        val allRecipientsList = ArrayList<Address>().apply {
            addAll(toAddressesList)
            addAll(ccAddressesList)
            addAll(bccAddressesList)
        }

        val allRecipientRawList: List<String> = allRecipientsList.mapNotNull { address: Address -> address.address }
        if (allRecipientRawList.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }

        Timber.d("areRecipientsValid $allRecipientRawList")

        val responsePair = composeCommunicatorProvider
            .getComposeServiceNetworkCommunicator(defaultAccountId)
            .areRecipientsValid(allRecipientRawList)

        val responseBody = if (responsePair.isSuccessful) {
            responsePair.body() ?: emptyMap<String, String>()
        } else {
            emptyMap()
        }
        Timber.d("areRecipientsValid $responseBody")
        if (responseBody.isNotEmpty()) {
            val invalidAddress = responseBody.entries.first().key
            val error = when {
                userInput.toAddresses.contains(invalidAddress) -> RecipientsValidation.ERROR_TO
                userInput.ccAddresses.contains(invalidAddress) -> RecipientsValidation.ERROR_CC
                userInput.bccAddresses.contains(invalidAddress) -> RecipientsValidation.ERROR_BCC
                else -> RecipientsValidation.ERROR_TO
            }
            recipientsValidationLiveData.postValue(error)
            return false
        }
        recipientsValidationLiveData.postValue(RecipientsValidation.VALID)
        return true
    }

    fun sendMail(userInput: UiUserInput) {
        if (pgpOnLiveData.value == true) {
            sendMailPgp(userInput)
        } else {
            sendMailNormal(userInput)
        }
    }

    /**
     * Any PGP incompatibility blocks sending and is shown instead.
     */
    private fun sendMailPgp(userInput: UiUserInput) {
        if (getPgpError() != PgpError.NONE) {
            showPgpError()
        } else {
            checkPublicKeysAndSendPgpMail(userInput)
        }
    }

    /**
     * Requires connectivity. Recipients without a locally known key are looked up in the public
     * directory. If keys are found, the user is asked to import them and onImportKeyConfirm
     * continues; otherwise validation and sending start at once.
     */
    private fun checkPublicKeysAndSendPgpMail(userInput: UiUserInput) {
        if (!composeMailPlugin.isConnectedToInternet()) {
            errorLiveData.postValue(Event(ErrorState.NO_INTERNET))
            return
        }
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val emailAddressesSet = getAllRecipientEmailAddresses(userInput)
            val emailsWithKeys = pgpProviderClientHelper.getEmailAddressesValidForEncryption(
                accountIdOrDefault
            )
            val emailsWithNoKeys = emailAddressesSet.filterNot { emailsWithKeys.contains(it) }.toHashSet()
            // We check for new public keys from pgp public directory:
            emailsWithNoKeys.forEach { email ->
                publicDirectoryUpdaterCreator?.checkEmail(email)
            }

            // If there are new public keys then we show them in a dialog
            val keyInfoList = publicDirectoryUpdaterCreator?.getKeysInfoDropOthers(emailsWithNoKeys)
            if (keyInfoList.isNullOrEmpty()) {
                validateAndSendPgpMail(userInput)
            } else {
                publicKeysImportDialogLiveData.postValue(Event(Pair(accountIdOrDefault, keyInfoList)))
            }
        }
    }

    /**
     * Imports the keys found by checkPublicKeysAndSendPgpMail, then continues with the same user
     * input.
     */
    fun onImportKeyConfirm(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            publicDirectoryUpdaterCreator?.importKeys()
            validateAndSendPgpMail(userInput)
        }
    }

    /**
     * Shows progress, then needs both a passing recipient check and no recipient lacking a usable
     * key; hasInvalidPgpEmail posts the remove-recipient dialog itself. The mail, including the
     * quoted content, is written to a MIME file for the encryption step.
     */
    fun validateAndSendPgpMail(userInput: ComposeActivityCompose.UiUserInput) {
        progressLiveData.postValue(Event(true))

        viewModelScope.launch(backgroundCoroutineDispatcher) {
            if (areRecipientsValid(userInput) && !hasInvalidPgpEmail(userInput)) {
                // The mail is written to a MIME message file which is then handed over for encryption
                val mimeMessageFile = composeMailPlugin.saveAndGetMimeMessageFile(
                    accountIdOrDefault,
                    fromIdentityLiveData.value,
                    composeAttachments.value,
                    userInput.subject,
                    userInput.bodyText,
                    quoteMailLiveData.value?.content
                )

                // A null or empty file path means the MIME message could not be prepared.
                if (mimeMessageFile.isNullOrEmpty()) {
                    encryptionError.postValue(Event(EncryptionError.PREPARE_12))
                } else {
                    // The sender address is dereferenced with !!, so a sender identity must be
                    // set. The UI encrypts the file and returns the result through
                    // storeAndSendPgpMail.
                    val encryptMailTaskData = EncryptMailTaskData(
                        accountIdOrDefault,
                        getAllRecipientEmailAddresses(userInput).toList(),
                        fromIdentityLiveData.value?.address!!,
                        mimeMessageFile
                    )
                    encryptMailTaskLiveData.postValue(Event(encryptMailTaskData))
                }
            }
        }
    }

    /**
     * Attachments are matched by temporaryUuid; an unknown id reports DELETE_ERROR. Local files
     * are removed on backgroundLoadingScheduler, and the list is only updated when removal reports
     * true. Other sources are dropped from the list synchronously with setValue, so callers must
     * be on the main thread.
     */
    fun deleteAttachment(attachmentTemporaryId: String) {
        val attachment = this.composeAttachments.value?.find { attachment: ComposeAttachmentRepresentation -> attachment.temporaryUuid == attachmentTemporaryId }

        if (attachment == null) {
            Timber.e("Attachment with Id $attachmentTemporaryId not found")
            attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
            return
        }

        if (attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
            val removeLocalAttachmentSingle =
                Single.fromCallable { attachmentHandler.removeLocalAttachment(attachment) }
                    .subscribeOn(backgroundLoadingScheduler)

            val attachmentRemovalDisposable = removeLocalAttachmentSingle.subscribe(
                 { partRemoved ->
                    if (partRemoved) {
                        // Filters the list as it is at completion time rather than the one seen at
                        // the start, so attachments added in between are kept.
                        val updatedAttachments = this.composeAttachments.value ?: emptyList()
                        this.composeAttachments.postValue(
                            updatedAttachments.filter { it.temporaryUuid != attachment.temporaryUuid }
                        )
                    } else {
                        Timber.e("Unsuccessful removal of attachment")
                        attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                    }
                },
                {
                    Timber.e(it, "Error while trying to remove attachment")
                    attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                }
            )
            compositeDisposable.add(attachmentRemovalDisposable)
        } else {
            this.composeAttachments.value =
                this.composeAttachments.value?.filter {
                    it.temporaryUuid != attachment.temporaryUuid
                } ?: emptyList()
        }
    }

    /**
     * Draft saving is skipped entirely while encryption is on. Placeholder entries for copies
     * still in progress are excluded from the saved attachments.
     */
    fun saveDraft(userInput: ComposeActivityCompose.UiUserInput, shouldFinishActivity: Boolean) {
        /*Stop auto save while PGP is on*/
        if (pgpOnLiveData.value == true) {
            return
        }

        // Read before the save starts; the success branch uses it to choose between
        // SAVE_NEW_SUCCESS and SAVE_EXISTING_SUCCESS.
        val isNewDraft = mailData.isNewDraft

        val filteredAttachments = (composeAttachments.value ?: emptyList()).filterNot {
            it.isPlaceHolderAttachment()
        }

        val composeMailRepresentation = createComposeMailRepresentation(userInput)

        // The representation is null when the user input carries no sender identity.
        if (composeMailRepresentation == null) {
            this.draftStateLiveData.postValue(Event(DraftState.SAVE_ERROR))
            Timber.e("Couldn't save the message because createComposeMailRepresentation returned null")
            return
        }

        val assembleMailDataSingle = Single.fromCallable {
            draftHandler.saveDraft(composeMailRepresentation, filteredAttachments, quoteMailLiveData.value)
        }.subscribeOn(backgroundLoadingScheduler)

        val assembleMailDataDisposable: Disposable = assembleMailDataSingle.subscribe(
            { databaseId ->
                mailData = mailData.copy(draftMailId = databaseId)
                if (shouldFinishActivity) {
                    shouldAutoSave = false
                }
                // Posted on every successful save; the flag tells the UI whether to close.
                finishComposeLiveData.postValue(Event(shouldFinishActivity))
                this.draftStateLiveData.postValue(Event(if (isNewDraft) DraftState.SAVE_NEW_SUCCESS else DraftState.SAVE_EXISTING_SUCCESS))
                previousAttachmentsUris = composeAttachments.value?.map { it.uri } ?: emptyList()
            },
            {
                Timber.e(it, "Unable to save draft")
                shouldAutoSave = true
                this.draftStateLiveData.postValue(Event(DraftState.SAVE_ERROR))
            }
        )

        compositeDisposable.add(assembleMailDataDisposable)
    }

    /**
     * Starts decrypting once the private key password has been entered.
     */
    fun onPrivateKeyPasswordEnteredDecrypt() {
        startDecrypting()
    }

    /**
     * Retries the whole validate-and-encrypt step after the password has been entered.
     */
    fun onPrivateKeyPasswordEnteredEncrypt(userInput: ComposeActivityCompose.UiUserInput) {
        validateAndSendPgpMail(userInput)
    }

    /**
     * Final step of a PGP send: data points at the encrypted result produced by the UI. The
     * coroutine runs on the main dispatcher, which is why the results are set with setValue.
     */
    fun storeAndSendPgpMail(data: Uri?, userInput: ComposeActivityCompose.UiUserInput) {
        val composeMailRepresentation = createComposeMailRepresentation(userInput)

        if (composeMailRepresentation == null) {
            sendMailStateLiveData.postValue(Event(SendMailState.Error))
            Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
            return
        }

        progressLiveData.postValue(Event(true))

        viewModelScope.launch {
            try {
                val uri = URI(data.toString())
                mailSender.sendPgpMail(uri, composeMailRepresentation, quoteMailLiveData.value)
                tracker.callTracker(accountIdOrDefault, PGP_COMPOSE_PGP_MAIL_SENT)
                // After a successful send the UI is asked to sync the account's keys.
                syncKeysLiveData.value = Event(accountIdOrDefault)
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Success)
            } catch (e: Exception) {
                Timber.e(e, "Something happened during sending")
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Error)
            }
        }
    }

    /**
     * Asks the PGP provider which recipients cannot be encrypted for; any hit opens the removal
     * dialog and blocks sending.
     */
    private fun hasInvalidPgpEmail(userInput: UiUserInput): Boolean {
        val recipientEmailAddressesAsString = getAllRecipientEmailAddresses(userInput)
        val invalidAddresses = pgpProviderClientHelper.getEmailAddressesInvalidForEncryption(accountIdOrDefault,
                recipientEmailAddressesAsString)
        if (invalidAddresses.isNotEmpty())
            removeRecipientDialogLiveData.postValue(Event(invalidAddresses.toList()))

        return invalidAddresses.isNotEmpty()
    }

    /**
     * Rebuilds each recipient field without the listed addresses, using exact string matching, and
     * re-joins the rest with ", ". A null list does nothing.
     */
    fun onRemoveInvalidAddresses(userInput: UiUserInput, invalidEmails: List<String>?) {
        if (invalidEmails == null) {
            return
        }
        val toAddresses = addressParser.parseUnencoded(userInput.toAddresses)
                .filterNot { invalidEmails.contains(it.address) }
        val ccAddresses = addressParser.parseUnencoded(userInput.ccAddresses)
                .filterNot { invalidEmails.contains(it.address) }
        val bccAddresses = addressParser.parseUnencoded(userInput.bccAddresses)
                .filterNot { invalidEmails.contains(it.address) }

        toAddressesLiveData.value = toAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
        carbonCopyAddressesLiveData.value = ccAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
        blindCarbonCopyAddressesLiveData.value = bccAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
    }

    /**
     * Collects To, Cc and Bcc into one set, so duplicates collapse and entries without an address
     * are dropped.
     */
    private fun getAllRecipientEmailAddresses(userInput: UiUserInput): HashSet<String> {
        val larMailAddresses = parseToCorrectRecipient(userInput.toAddresses)
        val larCcMailAddresses = parseToCorrectRecipient(userInput.ccAddresses)
        val larBccMailAddresses = parseToCorrectRecipient(userInput.bccAddresses)

        return (larMailAddresses + larCcMailAddresses + larBccMailAddresses)
                .mapNotNull { it.address }
                .toHashSet()
    }

    /**
     * Runs on the background dispatcher, hence postValue. Sending is refused while an attachment
     * is still copying. Auto-save stays off during the send and is turned back on only if it
     * fails.
     */
    private fun sendMailNormal(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val attachments = composeAttachments.value ?: emptyList()
            if (hasCopyingAttachments()) {
                hasCopyingAttachmentsLiveData.postValue(Event(attachments.size))
                return@launch
            }

            if (areRecipientsValid(userInput)) {
                val composeMailRepresentation = createComposeMailRepresentation(userInput) ?: run {
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
                    return@launch
                }

                shouldAutoSave = false
                try {
                    progressLiveData.postValue(Event(true))
                    mailSender.sendMail(composeMailRepresentation, composeAttachments.value?.toList()
                            ?: emptyList(), quoteMailLiveData.value
                    )
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Success))
                } catch (e: Exception) {
                    Timber.e(e, "Something happened during sending")
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    shouldAutoSave = true
                }
            }
            // Also clears progress when validation fails, since no progress-off is posted on that
            // path.
            progressLiveData.postValue(Event(false))
        }
    }

    /**
     * Built from the LiveData state rather than user input, for deleteDraft. Every field is
     * dereferenced with !!, so none of them may be null.
     */
    private fun createComposeMailRepresentation(): ComposeMailRepresentation =
            ComposeMailRepresentation(
                    fromIdentity = fromIdentityLiveData.value!!,
                    toAddresses = toAddressesLiveData.value!!,
                    carbonCopyAddresses = carbonCopyAddressesLiveData.value!!,
                    blindCarbonCopyAddresses = blindCarbonCopyAddressesLiveData.value!!,
                    subject = subjectLiveData.value!!,
                    isEncrypted = pgpOnLiveData.value!!,
                    priorityCompose = priorityComposeLiveData.value!!,
                    readReceiptEnabled = readReceipt,
                    composeMailBody = composeMailBodyLiveData.value!!,
                    composeMailData = mailData
            )

    /**
     * Returns null when the input carries no sender identity. Priority and read receipt come from
     * the view model's own state.
     */
    private fun createComposeMailRepresentation(userInput: UiUserInput): ComposeMailRepresentation? =
            userInput.fromIdentity?.let {
                ComposeMailRepresentation(
                        fromIdentity = userInput.fromIdentity!!,
                        toAddresses = userInput.toAddresses,
                        carbonCopyAddresses = userInput.ccAddresses,
                        blindCarbonCopyAddresses = userInput.bccAddresses,
                        subject = userInput.subject,
                        isEncrypted = userInput.isEncrypted,
                        priorityCompose = priorityComposeLiveData.value!!,
                        readReceiptEnabled = readReceipt,
                        composeMailBody = userInput.bodyText,
                        composeMailData = mailData
                )
            }

    /**
     * Pushes a loaded draft into the fields. It runs on the background dispatcher, hence
     * postValue, while mailData and readReceipt are assigned directly.
     */
    private fun postComposeMailRepresentation(composeMailRepresentation: ComposeMailRepresentation) {
        fromIdentityLiveData.postValue(composeMailRepresentation.fromIdentity)
        toAddressesLiveData.postValue(composeMailRepresentation.toAddresses)
        carbonCopyAddressesLiveData.postValue(composeMailRepresentation.carbonCopyAddresses)
        blindCarbonCopyAddressesLiveData.postValue(composeMailRepresentation.blindCarbonCopyAddresses)
        subjectLiveData.postValue(composeMailRepresentation.subject)
        pgpOnLiveData.postValue(composeMailRepresentation.isEncrypted)
        priorityComposeLiveData.postValue(composeMailRepresentation.priorityCompose)
        readReceipt = composeMailRepresentation.readReceiptEnabled
        composeMailBodyLiveData.postValue(composeMailRepresentation.composeMailBody)
        mailData = composeMailRepresentation.composeMailData
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes all Rx work; viewModelScope coroutines are cancelled by the ViewModel itself.
        compositeDisposable.dispose()
    }

    /**
     * Clears the quote content in place and sets the same object again so observers are notified.
     * Because the value stays non-null, loadMailToQuote will not reload the quote.
     */
    fun removeQuote() {
        quoteMailLiveData.value?.apply {
            content = null
            quoteMailLiveData.value = this
        }
    }

    /**
     * A contact without emails signals an error, a single address is appended straight to the
     * field for requestCode, and several addresses go to the UI for the user to choose from.
     */
    fun extractContactFromUri(requestCode: Int, contactUri: Uri) {
        compositeDisposable.add(contactLoader.getEmailsFromContactUri(contactUri)
                .observeOn(backgroundLoadingScheduler)
                .subscribe(
                        { addressList ->
                            when {
                                addressList.isNullOrEmpty() -> {
                                    // Display error if the contact has no emails
                                    contactSelectionError.postValue(Event(Any()))
                                }

                                addressList.size == 1 -> postAddresses(requestCode, addressList.first())

                                else ->
                                    contactSelectionListResult.postValue(Event(Pair(requestCode, addressList)))
                            }
                        },
                        { Timber.e(it) }
                ))
    }

    // requestCode: 1 = to, 2 = cc, 3 = bcc
    fun postAddresses(requestCode: Int, vararg address: Address) {
        when (requestCode) {
            1 -> {
                val currentAddresses = addressParser.parseUnencoded(toAddressesLiveData.value!!)
                        .toMutableList()
                        .apply { addAll(address) }

                val newAddresses = currentAddresses.mapNotNull { addressParser.parseToString(it) }
                        .joinToString(separator = ", ")

                toAddressesLiveData.postValue(newAddresses)
            }
            2 -> {
                val currentAddresses = addressParser.parseUnencoded(carbonCopyAddressesLiveData.value!!)
                        .toMutableList()
                        .apply { addAll(address) }

                val newAddresses = currentAddresses.mapNotNull { addressParser.parseToString(it) }
                        .joinToString(separator = ", ")
                carbonCopyAddressesLiveData.postValue(newAddresses)
            }
            3 -> {
                val currentAddresses = addressParser.parseUnencoded(blindCarbonCopyAddressesLiveData.value!!)
                        .toMutableList()
                        .apply { addAll(address) }

                val newAddresses = currentAddresses.mapNotNull { addressParser.parseToString(it) }
                        .joinToString(separator = ", ")
                blindCarbonCopyAddressesLiveData.postValue(newAddresses)
            }
            else -> {
                contactSelectionError.postValue(Event(Any()))
            }
        }
    }

    /**
     * Works on a copy of the list held in an AtomicReference that is shared by the copy starter,
     * the result consumer and the error handler. Only URIs not already attached are copied; if all
     * of them are present, ALREADY_EXIST is posted instead. The identity filter stops the chain
     * when no identity exists.
     */
    fun copyLocalAttachments(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            val attachments = AtomicReference<MutableList<ComposeAttachmentRepresentation>?>(
                composeAttachments.value?.toMutableList() ?: mutableListOf()
            )
            filterNewAttachments(uris)
                .takeUnless { it.isEmpty() }?.let { filteredUris ->
                    val copyLocalAttachmentsDisposable = identityRepo.getComposeIdentitiesAsSingle()
                        .subscribeOn(backgroundLoadingScheduler)
                        .filter(ComposeViewModelComposeHasIdentityFilter)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable(
                            ComposeViewModelComposeAttachmentCopyStarter(filteredUris, this, attachments)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ComposeViewModelComposeAttachmentCopyResultConsumer(attachments, this),
                            fun(error: Throwable) {
                                Timber.e(error, "Error while copying the selected attachments")
                                // On failure the list falls back to the shared working copy
                                // without placeholders, and COPYING_ERROR is posted.
                                composeAttachments.value = attachments.get().orEmpty().filter { !it.isPlaceHolderAttachment() }
                                attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
                            }
                        )
                    compositeDisposable.add(copyLocalAttachmentsDisposable)
                } ?: run {
                attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
            }
        }
    }

    /**
     * Example: uris [u1, u2] with u1 already attached gives [u2].
     */
    private fun filterNewAttachments(uris: List<Uri>): List<Uri> {
        val attachments = composeAttachments.value?.toMutableList() ?: mutableListOf()
        return uris.minus(attachments.map { it.uri }.toSet())
    }

    /**
     * The text of the first clip item replaces the body.
     */
    private fun handleSentTextAction(clipData: ClipData) {
        clipData.singleItemOrNull()?.text?.let {
            composeMailBodyLiveData.value = it.toString()
        }
    }

    private fun ClipData.singleItemOrNull(): ClipData.Item? {
        return if (itemCount > 0) {
            getItemAt(0)
        } else {
            null
        }
    }

    /**
     * The new attachment is prepended; an attachment whose URI is already attached is rejected
     * with ALREADY_EXIST.
     */
    fun addSmartDriveAttachment(fileName: String, resourceKey: String, fileSize: Long, thumbnailUri: String) {
        val attachment = attachmentHandler.createSmartDriveAttachment(fileName, resourceKey, fileSize, thumbnailUri)
        val attachments = composeAttachments.value ?: listOf()
        if (filterNewAttachments(listOf(attachment.uri)).isNotEmpty()) {
            composeAttachments.value = listOf(attachment) + attachments
            attachmentStateLiveData.postValue(Event(AttachmentState.ADDED))
        } else {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
        }
    }

    private fun updatePreviousSendDispositionConfirmation(readReceiptConfirmation: Boolean) {
        previousReadReceipt = readReceiptConfirmation
    }

    private fun updatePreviousPriority(priority: ComposeMailPriority) {
        previousPriority = priority
    }

    /**
     * Identities come from the draft's account, or from every account when that account id is
     * invalid. The steps are ordered: the sender is initialized before the draft's fields are
     * posted, then the sync state, the Cc/Bcc visibility, attachments, the quote and the focus.
     * Any exception from the loader onward posts LOAD_ERROR.
     */
    private fun loadDraftFromDraftRepo() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // For the account id -333 the identities of all accounts are loaded
            val identities: List<ComposeIdentity>
            if (mailData.accountId != AccountTypes.ACCOUNT_ID_INVALID) {
                identities = identityRepo.getComposeIdentitiesForAccount(mailData.accountId)
            } else {
                identities = identityRepo.getComposeIdentities()
            }

            try {
                val (
                    composeMailRepresentation,
                    dbComposeAttachments,
                    quoteUriContentString,
                    draftSynState
                ) = draftLoader.loadDraft(
                    mailData.accountId,
                    mailData.draftMailId,
                    identities
                )

                initializeIdentityData(composeMailRepresentation.fromIdentity, identities)
                postComposeMailRepresentation(composeMailRepresentation)
                postMailSyncStatus(draftSynState)
                if (composeMailRepresentation.carbonCopyAddresses.isNotEmpty() || composeMailRepresentation.blindCarbonCopyAddresses.isNotEmpty()) {
                    isExtendedToVisible.postValue(true)
                }
                updatePreviousSendDispositionConfirmation(composeMailRepresentation.readReceiptEnabled)
                updatePreviousPriority(composeMailRepresentation.priorityCompose)
                handleAttachmentsFromDraftRepo(dbComposeAttachments)
                handleQuoteURIFromDraftRepo(quoteUriContentString)
                val draftFocusPosition = getDraftFocusPosition(draftSynState, composeMailRepresentation)
                draftFocusLiveData.postValue(Event(draftFocusPosition))
            } catch (exception: Exception) {
                Timber.e(exception, "Error while loading draft from repo: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(DraftState.LOAD_ERROR))
            }
        }
    }

    private fun getDraftFocusPosition(
        draftSyncState: DraftSyncState = DraftSyncState.SYNCED,
        mailRepresentation: ComposeMailRepresentation
    ): DraftFocusPosition {
        // Quota exceeded always focuses To; otherwise the first filled field from the end wins.
        // Example: blank body with subject "Hi" gives ON_SUBJECT.
        return when {
            draftSyncState == DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> DraftFocusPosition.ON_TO
            mailRepresentation.composeMailBody.isNotBlank() -> DraftFocusPosition.ON_BODY
            mailRepresentation.subject.isNotEmpty() -> DraftFocusPosition.ON_SUBJECT
            else -> DraftFocusPosition.ON_TO
        }
    }

    /**
     * The list is posted right away; the thumbnail pass then posts it again with any downloaded
     * thumbnails filled in.
     */
    private suspend fun handleAttachmentsFromDraftRepo(dbComposeAttachments: List<ComposeAttachmentRepresentation>) {
        composeAttachments.postValue(dbComposeAttachments)
        previousAttachmentsUris = dbComposeAttachments.map { it.uri }
        loadMissingAttachmentThumbnailsForDrafts(dbComposeAttachments)
    }

    /**
     * Only "file:" URIs are read, and the file text becomes the quoted content; other values are
     * ignored.
     */
    private fun handleQuoteURIFromDraftRepo(localQuoteUri: String?) {
        localQuoteUri?.takeIf {
            it.startsWith("file:")
        }?.let {
            val content = InsertableHtmlContent()
            val uri = URI.create(localQuoteUri)
            content.quotedContent = StringBuilder(fileWrapper.readFileText(uri))
            quoteMailLiveData.postValue(QuotedMail(content = content))
        }
    }

    private suspend fun postMailSyncStatus(synStatus: DraftSyncState) {
        // An exhaustive when, so a new DraftSyncState constant will not compile until it is mapped
        // here. PENDING and AUTHORIZATION_ERROR both show as UNSYNCED.
        val syncState: MailSyncState = when (synStatus) {
            DraftSyncState.SYNCED -> MailSyncState.SYNCED
            DraftSyncState.PENDING -> MailSyncState.UNSYNCED
            DraftSyncState.GENERIC_ERROR -> MailSyncState.GENERIC_ERROR
            DraftSyncState.DRAFT_TOO_BIG -> MailSyncState.MESSAGE_TOO_BIG
            DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> MailSyncState.QUOTA_EXCEEDED
            DraftSyncState.AUTHORIZATION_ERROR -> MailSyncState.UNSYNCED
        }

        postMailSyncState(syncState)
    }

    /**
     * Posts mail sync state LiveData with provided [mailSyncState] to handle it in ui.
     */
    private suspend fun postMailSyncState(mailSyncState: MailSyncState) {
        if (mailSyncState != MailSyncState.QUOTA_EXCEEDED) {
            mailSyncStateLiveData.postValue(Event(mailSyncState))
            return
        }

        // QUOTA_EXCEEDED is not posted to mailSyncStateLiveData; it drives the storage banner
        // instead, with an upsell when one is possible.
        val upsellingPossible = isUpsellingPossible(ComposeIapEntryPoint.STORAGE_FULL)
        val quotaExceededUiState = when (upsellingPossible) {
            true -> QuotaExceededUiState.SHOW_WITH_UPSELL
            false -> QuotaExceededUiState.SHOW
        }
        quotaExceededMailStorageLiveData.postValue(quotaExceededUiState)
    }

    /**
     * Three gates must all pass: the IAP feature for the account, availability of the entry point,
     * and the plugin's upsell check.
     */
    private suspend fun isUpsellingPossible(composeIapEntryPoint: ComposeIapEntryPoint): Boolean {
        val mail = mailData.accountId
        if (!composeMailPlugin.isIapFeatureEnabled(mail)) return false

        val storageQuotaExceededEntryPointAvailable =
            inAppPurchaseApiWrapper.isEntryPointAvailable(getIapEntryPoint(composeIapEntryPoint))

        return storageQuotaExceededEntryPointAvailable && composeMailPlugin.isUpSellingPossible(mail)
    }

    /**
     * Built from the LiveData fields, so they must reflect the screen when this is called. On
     * success auto-save stops and the screen is told to finish.
     */
    fun deleteDraft() {
        val disposable = Single.fromCallable {
            val composeMailRepresentation = createComposeMailRepresentation()
            val attachments = composeAttachments.value ?: emptyList()
            draftHandler.deleteDraft(composeMailRepresentation, attachments, true)
        }
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe({
                shouldAutoSave = false
                finishComposeLiveData.postValue(Event(true))
                draftStateLiveData.postValue(Event(DraftState.DELETE_SUCCESS))
            }, { throwable ->
                Timber.e(throwable, "Unable to delete draft")
                draftStateLiveData.postValue(Event(DraftState.DELETE_ERROR))
                shouldAutoSave = true
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The "is_intent_handled" extra marks the intent once it has been processed, so delivering the
     * same instance again, for example after recreation, does not refill the fields. The marker is
     * set synchronously, before the launched coroutine runs. mailData is built from the extras
     * here, which is what makes the mailData getter usable.
     */
    fun handleIntent(intent: Intent?): Intent? {
        if (intent != null && !hasIntentBeenHandled(intent)) {
            val accountId = intent.getLongExtra("account_id_key", AccountTypes.ACCOUNT_ID_INVALID)
            val quotedMailId = intent.getLongExtra("quote_mail_id_key", NO_QUOTED_MAIL)
            val draftId = intent.getLongExtra("draft_id_key", 0L)
            val mailUri = intent.getStringExtra("mail_uri_key")
            mailData = ComposeMailData(
                accountId = accountId,
                quotedMailId = quotedMailId,
                draftMailId = draftId,
                mailUri = mailUri,
            )
            defaultAccountId =
                intent.getLongExtra("default_account_id_key", composeMailPlugin.getDefaultAccountId())

            viewModelScope.launch(backgroundCoroutineDispatcher) {
                defaultAccountIdFlow.emit(defaultAccountId)
                // Actions are only dispatched when the account has an identity, and they run on
                // Main because they write fields with setValue.
                if (identityRepo.hasAnyIdentity(accountIdOrDefault)) {
                    withContext(Dispatchers.Main) {
                        handleIntentAction(intent)
                    }
                }

                // Quote actions initialize identities inside prepareQuotedMail, so only the other
                // actions load them here.
                if (intent.action !in listOf("forward", "reply_all", "reply")) {
                    loadIdentitiesForNewMail()
                }
            }
            // Marks the intent so it is not handled a second time
            intent.putExtra("is_intent_handled", true)
        }
        return intent
    }

    /**
     * Must run on the main thread. A SEND intent fills fields from its extras and then uses either
     * the clip text as the body or the attached URIs as attachments. VIEW and SENDTO need a data
     * URI, and "open_draft" only loads existing drafts.
     */
    internal fun handleIntentAction(intent: Intent) {
        when (val action = intent.action) {
            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                handleActionIntentExtras(intent)
                val clipData = intent.clipData
                if (clipData != null && attachmentIntentHelper.hasTextInClipData(clipData)) {
                    handleSentTextAction(clipData)
                } else {
                    val uris = attachmentIntentHelper.extractUrisFromResultIntent(intent)
                    copyLocalAttachments(uris)
                }
            }
            Intent.ACTION_VIEW, Intent.ACTION_SENDTO -> {
                if (intent.data != null) {
                    handleMailToAction(intent)
                }
            }
            "forward", "reply", "reply_all" -> prepareQuotedMail(action)
            "open_draft" -> {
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

    /**
     * Fills fields from the extras, then attaches the account's own public key file when one
     * exists.
     */
    private fun handleIntentActionShareKey(intent: Intent) {
        handleActionIntentExtras(intent)
        viewModelScope.launch {
            keyManagerHelper.getOwnPublicKeyFileUri(accountIdOrDefault)?.let { uri ->
                addPublicKeyAttachment(uri)
            }
        }
    }

    /**
     * Requires at least one identity. The attachment list is replaced by the key alone, and
     * "public_key.asc" is used when the URI has no last path segment.
     */
    private suspend fun addPublicKeyAttachment(uri: Uri) = withContext(backgroundCoroutineDispatcher) {
        val hasIdentitiesLoaded = identityRepo.getComposeIdentities().isNotEmpty()
        if (hasIdentitiesLoaded) {
            val fileName = uri.lastPathSegment ?: "public_key.asc"
            val inputStream = FileInputStream(uri.toFile())
            val representation = attachmentHandler.getAttachmentFromInputStream(fileName, inputStream)
            val currentAttachments = arrayListOf(representation)
            composeAttachments.postValue(currentAttachments)
        } else {
            Timber.e("Error while adding public key as attachment")
            attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
        }
    }

    /**
     * Resets every field to its initial value through setValue, so it must be called on the main
     * thread.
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

    /**
     * Only mailto URIs are handled. A URI without headers falls back to the intent extras;
     * otherwise the fields are filled from the parsed URI.
     */
    private fun handleMailToAction(intent: Intent) {
        val mailToUri = intent.data.toString()
        if (mailToWrapper.isMailTo(mailToUri)) {
            val mailTo = mailToWrapper.parse(mailToUri)
            if (mailTo.headers.isEmpty()) {
                handleActionIntentExtras(intent)
            } else {
                fillFieldsFromMailToUri(mailTo)
            }
        }
    }

    fun showQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Example: attachments under the quota hide the banner; over the quota with an upsell
            // available show SHOW_WITH_UPSELL, and otherwise SHOW.
            val newState = when {
                isTotalAttachmentSizeOverQuota().not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.ATTACHMENT_SIZE) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            quotaExceededAttachmentLiveData.postValue(newState)
        }
    }

    /**
     * Counts as over the quota only when the size exceeds the account limit and no upsell happened
     * recently.
     */
    fun isTotalAttachmentSizeOverQuota(): Boolean {
        val totalSize = getTotalAttachmentSize()
        val limit = composeMailPlugin.getMailQuotaSizeInBytes(mailData.accountId)
        return totalSize > limit && !composeMailPlugin.hasRecentlyUpselled(mailData.accountId)
    }

    /**
     * Sums base64EncodedSize, the size as sent in the mail rather than on disk, over a snapshot of
     * the list; a null list gives 0.
     */
    private fun getTotalAttachmentSize(): Long {
        return composeAttachments.value?.toList().orEmpty()
            .fold(0L) { totalSize, attachment ->
                totalSize + attachment.base64EncodedSize
            }
    }

    fun getClusteredAttachmentSize(): String =
        AttachmentTrackerHelper.clusterAttachmentSize(getTotalAttachmentSize())

    /**
     * The old signature is read from fromIdentityLiveData when this runs, so it must be called
     * while that LiveData still holds the previous identity.
     */
    fun onIdentityUpdated(newIdentity: ComposeIdentity) {
        val newBody = replaceSignature(newIdentity)
        composeMailBodyLiveData.postValue(newBody)
    }

    private fun replaceSignature(newIdentity: ComposeIdentity): String {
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
        val trimmedBody = trimEnd()
        val oldSignature = fromIdentityLiveData.value!!.signature.trimEnd()
        val hasEndingWithSignature = trimmedBody.endsWith(oldSignature)
        val shouldSwapSignature = oldSignature.isNotBlank() && hasEndingWithSignature

        // Example: body "Hi\n\n-- A\n" with old signature "-- A" and new signature "-- B" gives
        // "Hi\n\n-- B". When the old signature is blank or absent and the new identity has one, it
        // is appended after a blank line; otherwise the body is returned unchanged.
        return if (shouldSwapSignature) {
            trimmedBody.removeSuffix(oldSignature) + newIdentity.signature
        } else if (newIdentity.hasSignature()) {
            "$this\n\n${newIdentity.signature}"
        } else {
            this
        }
    }

    /**
     * Restores the fields from the UI; priority and read receipt are left untouched.
     */
    fun setUiUserInput(uiUserInput: ComposeActivityCompose.UiUserInput) {
        uiUserInput.fromIdentity?.let { setFromIdentity(it) }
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

    /**
     * Encrypted composing never auto-saves, whatever the flag says.
     */
    fun shouldAutoSave(): Boolean {
        return shouldAutoSave && pgpOnLiveData.value != true
    }

    private fun hasIntentBeenHandled(intent: Intent) = intent.getBooleanExtra(IS_INTENT_HANDLED, false)

    /**
     * Created on first access with the account id current at that moment, then reused.
     */
    private val publicDirectoryUpdaterCreator: PublicDirectoryUpdater
        get() {
            if (publicDirectoryUpdater == null) {
                publicDirectoryUpdater = PublicDirectoryUpdater(accountIdOrDefault)
            }
            return publicDirectoryUpdater!!
        }

    private fun startDecrypting() {
        decryptMailTaskLiveData.postValue(Event(mailData.quotedMailId))
    }

    /**
     * Only the MIME PGP type counts as encrypted here.
     */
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
        // Decryption results for any other mail id are ignored.
        if (mailId == mailData.quotedMailId) {
            viewModelScope.launch {
                val quotedMailAction = getQuotedMailActionFromIntentAction(action)
                loadQuotedMail(mailId, bodyString, quotedMailAction)
                // Forwards also carry the quoted mail's attachments along.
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
            // Nothing is posted when the mail is no longer in the database.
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
        return when (action) {
            "reply", "reply_all" -> QuotedMailAction.ANSWERED
            "forward" -> QuotedMailAction.FORWARDED
            else -> QuotedMailAction.UNKNOWN
        }
    }

    /**
     * Adds back the attachments that downloadRemoteAttachments removed, once they have been
     * fetched for mailId.
     */
    fun downloadMissingAttachments(mailId: Long) {
        attachmentHandler.downloadMissingAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe(
                ComposeViewModelComposeDownloadedAttachmentsConsumer(mailId, this),
                ComposeViewModelComposeAttachmentDownloadErrorLogger(mailId)
            ).also {
                compositeDisposable.add(it)
            }
    }

    fun getIapEntryPoint(composeIapEntryPoint: ComposeIapEntryPoint): String {
        return composeMailPlugin.getIapEntryPointName(mailData.accountId, composeIapEntryPoint)
    }

    /**
     * Example of the label sent: "<iap labels>&mc=<media code>" followed by "&<clustered size>"
     * when withAttachmentSize is true.
     */
    fun trackIapEntryPoint(trackerSection: TrackerSection, composeIapEntryPoint: ComposeIapEntryPoint, withAttachmentSize: Boolean = false, shouldShowUpsell: Boolean = true) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val iapEntryPoint = getIapEntryPoint(composeIapEntryPoint)
            val iapTracking = inAppPurchaseApiWrapper.getTrackingLabelsForEntryPoint(iapEntryPoint, shouldShowUpsell)
            val mediaCode = composeMailPlugin.getMediaCodeForTracking()
            val attachmentsSize = if (withAttachmentSize) "&${getClusteredAttachmentSize()}" else ""
            tracker.callTracker(
                mailData.accountId,
                trackerSection,
                "$iapTracking&mc=$mediaCode$attachmentsSize"
            )
        }
    }

    companion object {
        /**
         * Limit for the summed base64 attachment size of an encrypted mail.
         */
        private const val MAX_PGP_ATTACHMENT_SIZE = 10 * 1024 * 1024

        private const val ENCRYPTION_SWITCH_SET_CHECKED = true

        private const val FINISH_ACTIVITY = true

        const val STATE_EXTENDED_TO = "state_extended_to"

        const val STATE_COMPOSE_ATTACHMENTS = "state_compose_attachments"

        /**
         * Holds the same string as KEY_COMPOSE_MAIL_DATA, so both constants name the saved-state
         * entry behind mailData.
         */
        const val STATE_COMPOSE_MAIL_DATA = "state_compose_mail_data"

        const val THUMBNAIL_SIZE = 100

        private const val MEGABYTE = 1024 * 1024

        private const val KEY_COMPOSE_MAIL_DATA = "state_compose_mail_data"

        /**
         * Key of the boolean extra that handleIntent sets to mark an intent as processed.
         */
        private const val IS_INTENT_HANDLED = "is_intent_handled"
    }
}
