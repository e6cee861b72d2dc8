package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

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

    private var defaultAccountId: Long = -333L
    private val defaultAccountIdFlow = MutableSharedFlow<Long>()
    /**
     * Starts as an empty identity, so observers always get a value before a real sender is chosen.
     */
    private val fromIdentityLiveData = MutableLiveData(ComposeIdentity())
    private val toAddressesLiveData = MutableLiveData("")
    private val carbonCopyAddressesLiveData = MutableLiveData("")
    private val blindCarbonCopyAddressesLiveData = MutableLiveData("")
    private val subjectLiveData = MutableLiveData("")
    private val priorityComposeLiveData = MutableLiveData(ComposeMailPriority.NORMAL)
    /**
     * Wrapped in Event so a one-time change is handled once, not replayed to a new observer after
     * rotation.
     */
    private val encryptionSwitchLiveData = MutableLiveData<Event<Boolean>>()
    private val composeMailBodyLiveData = MutableLiveData("")
    /**
     * Backed by the saved state handle, so the attachment list outlives process death, unlike the
     * plain LiveData fields above, which start empty again.
     */
    private val composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> =
        savedStateHandle.getLiveData(STATE_COMPOSE_ATTACHMENTS, emptyList())
    /**
     * Also restored from saved state, so the expanded cc/bcc area stays open after recreation.
     */
    private val isExtendedToVisible = savedStateHandle.getLiveData(STATE_EXTENDED_TO, false)
    private val progressLiveData = MutableLiveData<Event<Boolean>>()
    private val errorLiveData = MutableLiveData<Event<ErrorState>>()
    private val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()
    private val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()
    private val hasCopyingAttachmentsLiveData = MutableLiveData<Event<Int>>()
    private val recipientsValidationLiveData = MutableLiveData<RecipientsValidation>()
    private val quoteMailLiveData = MutableLiveData<QuotedMail>()
    private val contactSelectionError = MutableLiveData<Event<Any>>()
    private val pgpEnabledLiveData = MutableLiveData(false)
    private val pgpOnLiveData = MutableLiveData(false)
    private val pgpError = MutableLiveData<Event<PgpError>>()
    private val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()
    private val publicKeysImportDialogLiveData =
        MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>>()
    private val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()
    private val encryptMailTaskLiveData = MutableLiveData<Event<EncryptMailTaskData>>()
    private val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()
    private val encryptionError = MutableLiveData<Event<EncryptionError>>()
    private val syncKeysLiveData = MutableLiveData<Event<Long>>()
    private val finishComposeLiveData = MutableLiveData<Event<Boolean>>()
    private val draftStateLiveData = MutableLiveData<Event<DraftState>>()
    private val mailSyncStateLiveData = MutableLiveData<Event<MailSyncState>>()
    private val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()
    private val draftFocusLiveData = MutableLiveData<Event<DraftFocusPosition>>()
    private val contactSelectionListResult =
        MutableLiveData<Event<Pair<Int, List<Address>>>>()

    @Suppress("Unused")
    val quotaExceededAttachmentLiveData = MutableLiveData(QuotaExceededUiState.HIDE)

    @Suppress("Unused")
    val quotaExceededMailStorageLiveData = MutableLiveData(QuotaExceededUiState.HIDE)

    private var previousAttachmentsUris: List<Uri> = emptyList()
    private var previousPriority = ComposeMailPriority.NORMAL
    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null
    /**
     * Holds the Rx subscriptions of this view model so they can be disposed together.
     */
    private val compositeDisposable = CompositeDisposable()
    private var initialIdentity: ComposeIdentity? = null
    private var storagePermissionRationaleOkButtonWasPressed = false
    private var contactsPermissionRationaleOkButtonWasPressed = false
    private var shouldAutoSave = true
    private var keepDisplayingEmigBanner = false
    private var readReceipt = false
    private var previousReadReceipt = false
    private val initialIdentityList = arrayListOf<ComposeIdentity>()

    /**
     * Mutable PGP flags for the current draft; handleActionIntentExtras writes canEncrypt here.
     */
    private var pgpState = PgpState()

    @Suppress("unused")
    val accountIdOrDefaultFlow: Flow<Long> = ComposeViewModelComposeSpecialInlinedMapClosure(defaultAccountIdFlow, this)

    /**
     * Copies the fields of a parsed mailto URI into the draft. Each part is applied only when
     * present, so absent parts leave the current values as they are. Subject and body are set with
     * value, so this must run on the main thread.
     */
    private fun fillFieldsFromMailToUri(mailTo: MailToHelper) {
        // true when cc or bcc recipients were given
        var bccFilled = false

        // request codes: 1 = to, 2 = cc, 3 = bcc
        mailTo.to?.let { to ->
            postAddresses(1, *addressParser.parseUnencoded(to).toTypedArray())
        }

        // Cc also sets the flag, because cc is shown only with the extended recipient area.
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

        // Cc and bcc share the extended recipient area, so it is opened whenever either was
        // filled; a mailto link with only "to" leaves it collapsed.
        if (bccFilled) {
            toggleBccVisible()
        }
    }

    /**
     * Fills the draft from the standard send-intent extras, mirroring fillFieldsFromMailToUri, and
     * also takes the optional "can_encrypt" flag. Subject and text are set with value, so this
     * must run on the main thread.
     */
    private fun handleActionIntentExtras(intent: Intent) {
        // Each EXTRA_EMAIL entry is parsed on its own and only its first address is kept, so an
        // entry holding several addresses contributes one; entries that parse to nothing are
        // dropped. A missing bundle or array gives an empty list.
        val to = intent.extras?.getStringArray(Intent.EXTRA_EMAIL)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()

        // Nothing is posted for an empty list, so recipients already in the field stay untouched.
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

        // The hasExtra check leaves pgpState.canEncrypt as it was when the key is absent;
        // getBoolean alone would read a missing key as false and overwrite it.
        if (intent.hasExtra("can_encrypt")) {
            intent.extras?.getBoolean("can_encrypt")?.let {
                pgpState.canEncrypt = it
            }
        }
    }

    /**
     * Kinds of error sent to the screen through errorLiveData; NO_ERROR marks that no error is
     * shown.
     */
    enum class ErrorState {
        NO_IDENTITY, NO_ERROR, NO_INTERNET
    }

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, i.e. 10 MiB.
         */
        private const val MAX_PGP_ATTACHMENT_SIZE = 10 * 1024 * 1024
        private const val ENCRYPTION_SWITCH_SET_CHECKED = true
        private const val FINISH_ACTIVITY = true
        const val STATE_EXTENDED_TO = "state_extended_to"
        const val STATE_COMPOSE_ATTACHMENTS = "state_compose_attachments"
        const val STATE_COMPOSE_MAIL_DATA = "state_compose_mail_data"
        /**
         * Edge length for attachment thumbnails.
         */
        const val THUMBNAIL_SIZE = 100
        /**
         * 1024 * 1024 = 1,048,576 bytes, for converting byte sizes to megabytes.
         */
        private const val MEGABYTE = 1024 * 1024
    }
}
