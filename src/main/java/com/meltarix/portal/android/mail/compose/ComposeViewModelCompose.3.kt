package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("DEPRECATION")
class ComposeViewModelCompose : ViewModel() {

    private lateinit var identityRepo: IdentityRepo
    private lateinit var addressParser: AddressParser
    private lateinit var resourceWrapper: ResourceWrapper
    private lateinit var identityFilter: IdentityFilter
    private lateinit var mailDatabase: MailDatabase
    private lateinit var compositeDisposable: CompositeDisposable
    lateinit var backgroundLoadingScheduler: Scheduler
    private var defaultAccountId = 0L
    private lateinit var initialIdentityList: ArrayList<ComposeIdentity>

    private var initialIdentity: ComposeIdentity? = null

    private lateinit var toAddressesLiveData: MutableLiveData<String>
    private lateinit var carbonCopyAddressesLiveData: MutableLiveData<String>
    private lateinit var blindCarbonCopyAddressesLiveData: MutableLiveData<String>
    private lateinit var subjectLiveData: MutableLiveData<String>
    val composeMailBodyLiveData = MutableLiveData<String>()
    private lateinit var composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>>
    val isExtendedToVisible = MutableLiveData<Boolean>()
    private lateinit var errorLiveData: MutableLiveData<Event<ErrorState>>
    val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()
    private lateinit var pgpOnLiveData: MutableLiveData<Boolean>
    private lateinit var pgpError: MutableLiveData<Event<PgpError>>
    private lateinit var askForAttachmentDownloadDialogLiveData: MutableLiveData<Event<Long>>

    enum class ErrorState {
        NO_IDENTITY,
        NO_ERROR, NO_INTERNET
    }

    suspend fun loadIdentitiesForNewMail() {
        // Only new drafts pick a default identity here; quoted mails get theirs in
        // prepareQuotedMail.
        if (!mailData.isNewDraft()) {
            return
        }

        try {
            val composeIdentities = identityRepo.getComposeIdentities()
            Timber.d("composeIdentities: %s", composeIdentities)

            // Use the current account if the user has selected one.
            // Otherwise use the default one.
            val accountId = getAccountIdOrDefault()

            // Without any identity for the account, an error event is posted and the from field
            // and signature stay unset.
            if (!identityRepo.hasAnyIdentity(accountId)) {
                errorLiveData.postValue(Event((ErrorState.NO_IDENTITY)))
                return
            }

            val firstComposeIdentityForAccountId = identityRepo.getDefaultIdentity(accountId)

            initializeIdentityData(firstComposeIdentityForAccountId, composeIdentities)

            composeMailBodyLiveData.postValue(replaceSignature(firstComposeIdentityForAccountId))
        } catch (exception: Exception) {
            Timber.e(exception, "Could not load identities")
        }
    }

    private fun initializeIdentityData(
        selectedIdentity: ComposeIdentity,
        identities: List<ComposeIdentity>,
    ) {
        // Identities are initialised only once. A later call, such as the quoted-mail path after
        // the new-mail path, keeps the first selected identity and list. The clear() only matters
        // if the list somehow became non-empty.
        if (initialIdentityList.isEmpty()) {
            initialIdentity = selectedIdentity
            setFromIdentity(selectedIdentity)
            initialIdentityList.clear()
            // The list is sorted by the identity string so the order matches the one
            // updateIdentities publishes.
            initialIdentityList.addAll(identities.sortedBy { it.identity })
            identitiesLiveData.postValue(initialIdentityList)
        }
    }

    fun getAccountIdOrDefault(): Long {
        // -100 and -333 are treated as "no concrete account", so the stored default account is
        // used instead.
        return if (mailData.accountId != -100L && mailData.accountId != -333L) {
            mailData.accountId
        } else {
            defaultAccountId
        }
    }

    fun prepareQuotedMail(action: String) {
        // Zero or negative ids mean there is no quoted mail, so nothing is loaded.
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
                        val allIdentities = mailEntityAndIdentities.second

                        val identity = identityFilter.getCorrectIdentity(mail, allIdentities)
                        initializeIdentityData(identity, allIdentities)

                        handleQuotedMail(mail, allIdentities, action)
                        // Cc and Bcc are set synchronously by handleQuotedMail just above, so the
                        // visibility check sees the new values.
                        isExtendedToVisible.postValue(shouldBeExtendToVisible())
                        composeMailBodyLiveData.postValue(replaceSignature(identity))
                    },
                    { error -> Timber.e(error) },
                ),
        )
    }

    private fun shouldBeExtendToVisible(): Boolean {
        return !carbonCopyAddressesLiveData.value.isNullOrEmpty() ||
            !blindCarbonCopyAddressesLiveData.value.isNullOrEmpty()
    }

    private fun createCombinedObservableOfMailEntityAndIdentities(
        mailId: Long,
    ): Observable<kotlin.Pair<MailEntity, List<ComposeIdentity>>> {
        val mailSingle = Maybe
            .fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .toObservable()

        return mailSingle.flatMapSingle { mail ->
            val source = if (mail.accountId == -333L) {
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

        // Unknown actions return early, before this line, so no quoted text is loaded for them.
        loadMailToQuote(getQuotedMailActionFromIntentAction(action), mailEntity)
    }

    private fun handleActionReplyAll(
        mailEntity: MailEntity,
        identities: List<ComposeIdentity>,
    ) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject

        // Only identities of the quoted mail's account count as "self". Each identity string is
        // parsed and the first address is lowercased with Locale.US, so the comparison is
        // case-insensitive and independent of the device locale.
        val senderIdentityAddresses = identities
            .filter { it.accountId == mailEntity.accountId }
            .map { identity -> addressParser.parseUnencoded(identity.identity).first().address?.lowercase(Locale.US) }
            .toSet()

        val replyToAddresses = getReplyToAllAddress(mailEntity)
        // Sender's own addresses are dropped from To so reply-all doesn't mail the user; if every
        // reply-to address is one of the user's own, the full list is kept so To never ends up
        // empty.
        val toAddresses = replyToAddresses.filter { !senderIdentityAddresses.contains(it.address) }.ifEmpty {
            replyToAddresses
        }
        toAddressesLiveData.value = toAddresses.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")

        // Unlike To, Cc has no fallback: if all Cc addresses belong to the user's identities, Cc
        // becomes an empty string.
        val cc = parseToCorrectRecipient(mailEntity.cc).filter { !senderIdentityAddresses.contains(it.address) }
        carbonCopyAddressesLiveData.value = cc.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }

    private fun handleActionReply(mailEntity: MailEntity) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject
        val replyToAddress = getReplyToAddress(mailEntity)
        val toAddress = replyToAddress.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        toAddressesLiveData.value = toAddress
    }

    private fun handleActionForward(mailEntity: MailEntity) {
        subjectLiveData.value = resourceWrapper.getString(R.string.compose_forward_prefix) + mailEntity.subject
    }

    private fun updateAccountId(accountId: Long?) {
        // A null account id is stored as -333, the same marker that getAccountIdOrDefault and the
        // identity lookup treat as "no specific account".
        mailData = mailData.copy(accountId = accountId ?: -333L)
    }

    fun onEncryptionSettingToggle(isChecked: Boolean) {
        pgpOnLiveData.value = isChecked
        showPgpError()
        updateIdentities()
        if (isChecked) {
            downloadRemoteAttachments()
        }
    }

    private fun downloadRemoteAttachments() {
        val attachments = composeAttachments.value ?: return
        val notDownloadedAttachments = attachments.filter { it.attachmentStatus == AttachmentStatus.NOT_DOWNLOADED }
        if (notDownloadedAttachments.isNotEmpty()) {
            // When encryption is switched on, attachments that were not downloaded are removed
            // from the list, and the user is asked to download them for the quoted mail.
            composeAttachments.value = attachments.minus(notDownloadedAttachments.toSet())
            askForAttachmentDownloadDialogLiveData.value = Event(mailData.quotedMailId)
        }
    }

    fun showPgpError() {
        // The error is posted only while encryption is on; a null value counts as off.
        if (pgpOnLiveData.value == true) {
            pgpError.postValue(Event(getPgpError()))
        }
    }

    private fun updateIdentities() {
        // The identities LiveData is set on the scope's main dispatcher, so setValue is used
        // rather than postValue.
        viewModelScope.launch {
            identitiesLiveData.value = getFilteredIdentityList().sortedBy { it.identity }
        }
    }
}
