package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.FileNotFoundException
import java.util.Locale

class ComposeViewModelCompose(
    private val quoteMailLoader: QuoteMailLoader,
    internal val attachmentHandler: AttachmentHandler,
    private val addressParser: AddressParser,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
    private val composeRepo: ComposeRepo,
    internal val backgroundLoadingScheduler: Scheduler,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val quoteMailLiveData: MutableLiveData<QuotedMail> = MutableLiveData()

    private val fromIdentityLiveData: MutableLiveData<ComposeIdentity> = MutableLiveData()
    private val encryptionSwitchLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> = MutableLiveData()

    private val initialIdentityList: ArrayList<ComposeIdentity> = ArrayList()


    private fun getPgpError(): PgpError {
        // Checks run in order and only the first failure is reported, so an incompatible identity
        // hides any attachment or size problem.
        return when {
            isIdentityPgpCompatible().not() -> PgpError.INCOMPATIBLE_IDENTITY
            areAttachmentsPgpCompatible().not() -> PgpError.INCOMPATIBLE_ATTACHMENT
            isAttachmentsSizePgpCompatible().not() -> PgpError.MESSAGE_TOO_BIG
            else -> PgpError.NONE
        }
    }

    private suspend fun getFilteredIdentityList(): List<ComposeIdentity> = withContext(backgroundCoroutineDispatcher) {
        // With PGP off, the full identity list is returned unfiltered.
        if (pgpOnLiveData.value == true) {
            val pgpIdentities = pgpProviderClientHelper.getEmailAddressesValidForEncryption(getAccountIdOrDefault())

            // Addresses are lowercased with Locale.US before the lookup, which assumes the
            // PGP-capable set holds lowercase addresses; a locale-sensitive lowercase could turn
            // some letters into other characters and miss a match.
            initialIdentityList.filter { pgpIdentities.contains(it.address.lowercase(Locale.US)) }
        } else {
            initialIdentityList
        }
    }

    private fun isIdentityPgpCompatible(): Boolean {
        // No selected identity counts as not PGP-compatible.
        return fromIdentityLiveData.value?.pgpEnabled ?: false
    }

    private fun areAttachmentsPgpCompatible(): Boolean {
        // A list that has never been set counts as incompatible, while an empty list passes.
        return composeAttachments.value?.none { it.attachmentSource == AttachmentSource.SMART_DRIVE } ?: false
    }

    private fun isAttachmentsSizePgpCompatible(): Boolean {
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and a total equal to it still passes.
        return getTotalAttachmentSize() <= PGP_ATTACHMENT_SIZE_LIMIT
    }


    private fun getReplyToAddress(mailEntity: MailEntity): List<Address> {
        // A null or blank Reply-To falls back to From, and From must then be non-null or this
        // throws.
        val replyToString: String = if (mailEntity.replyTo.isNullOrBlank()) mailEntity.from!! else mailEntity.replyTo!!
        return parseToCorrectRecipient(replyToString)
    }

    private fun parseToCorrectRecipient(recipient: String): List<Address> {
        return addressParser.parseUnencoded(recipient)
    }

    private fun getReplyToAllAddress(mailEntity: MailEntity): List<Address> {
        // The To list comes first and the reply target is appended, with no de-duplication, so an
        // address in both appears twice. A null To throws.
        val addressList = parseToCorrectRecipient(mailEntity.to!!).toMutableList()
        addressList.addAll(getReplyToAddress(mailEntity))
        return addressList
    }

    fun loadMailToQuote(quotedMailAction: QuotedMailAction, mailEntity: MailEntity) {
        // Quoting happens once, only when nothing is quoted yet and a positive quoted id exists,
        // so repeat calls such as after rotation do nothing.
        if (quoteMailLiveData.value == null && mailData.quotedMailId > 0) {
            if (isEncryptedMail(mailEntity)) {
                // Encryption is switched on before loading, so the UI reflects PGP while
                // decryption starts.
                encryptionSwitchLiveData.postValue(Event(true))
                loadMailToQuotePgp()
            } else {
                loadMailToQuoteNormal(quotedMailAction)
            }
        }
    }

    private fun loadMailToQuotePgp() {
        val disposableLoadMails = quoteMailLoader.loadMailEntity(mailData.quotedMailId)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)
            .subscribe({
                startDecrypting()
            }, ComposeViewModelComposeLoadMailToQuotePgpClosure2)
        compositeDisposable.add(disposableLoadMails)
    }

    private fun loadMailToQuoteNormal(quotedMailAction: QuotedMailAction) {
        val disposableLoadMails = quoteMailLoader.loadQuotedMail(mailData.quotedMailId, quotedMailAction)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)
            .subscribe({
                quoteMailLiveData.postValue(it)
                // Attachments are carried over only into a new draft and never for a reply, since
                // a plain answer does not include the original's files.
                if (mailData.isNewDraft && quotedMailAction != QuotedMailAction.ANSWERED) {
                    it.id?.let { mailId -> loadAndAddMailAttachments(mailId.toLong()) }
                }
            }, ComposeViewModelComposeLoadMailToQuoteNormalClosure2)
        compositeDisposable.add(disposableLoadMails)
    }

    private fun loadAndAddMailAttachments(mailId: Long) {
        val disposableLoadAttachments = attachmentHandler.loadAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)
            .subscribe(
                ComposeViewModelComposeLoadAndAddMailAttachmentsDisposableClosure(mailId, this),
                ComposeViewModelComposeLoadAndAddMailAttachmentsDisposableClosure2(mailId)
            )
        compositeDisposable.add(disposableLoadAttachments)
    }

    internal fun loadMissingAttachmentThumbnails(attachments: List<ComposeAttachmentRepresentation>) {
        val thumbnails = mutableListOf<ComposeAttachmentRepresentation>()
        val disposable = attachmentHandler.downloadMissingAttachmentThumbnails(attachments, mailData.accountId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ComposeViewModelComposeLoadMissingAttachmentThumbnailsDisposableClosure(thumbnails),
                ComposeViewModelComposeLoadMissingAttachmentThumbnailsDisposableClosure2,
                {
                    // This runs only on completion; if the stream errors, the attachment list is
                    // never reposted.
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
                // Only forwarded attachments with an id and no thumbnail yet are fetched, as a 100
                // by 100 image; every other entry passes through unchanged, so the posted list
                // keeps the input's size and order.
                val result = composeRepo.downloadThumbnailForAttachment(mailData.accountId, mailData.mailUri, it, 100, 100)
                // A failed download, or a success with no representation, keeps the original entry
                // instead of dropping it from the list.
                thumbnails.add(if (result.success) result.composeAttachmentRepresentation ?: it else it)
            } else {
                thumbnails.add(it)
            }
        }
        composeAttachments.postValue(thumbnails)
    }

    /**
     * True only while some attachment is still being copied; an unset list reports false.
     */
    private fun hasCopyingAttachments(): Boolean = composeAttachments.value?.any { it.attachmentStatus == AttachmentStatus.IN_PROGRESS } ?: false
}

/**
 * The limit is measured in bytes.
 */
internal const val PGP_ATTACHMENT_SIZE_LIMIT = 10 * 1024 * 1024
