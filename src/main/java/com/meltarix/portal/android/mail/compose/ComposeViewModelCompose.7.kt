package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose.UiUserInput
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class ComposeViewModelCompose(
        private val backgroundLoadingScheduler: Scheduler,
        private val addressParser: AddressParser,
        private val mailSender: MailSender,
        private val contactLoader: ContactLoader,
        private val backgroundCoroutineDispatcher: CoroutineDispatcher,
        private val pgpProviderClientHelper: PGPProviderClientHelper
) : ViewModel() {

    private var readReceipt = false

    private val fromIdentityLiveData = MutableLiveData<ComposeIdentity>()
    private val toAddressesLiveData = MutableLiveData<String>()
    private val carbonCopyAddressesLiveData = MutableLiveData<String>()
    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()
    private val subjectLiveData = MutableLiveData<String>()
    private val priorityComposeLiveData = MutableLiveData<ComposeMailPriority>()
    private val composeMailBodyLiveData = MutableLiveData<String>()
    val quoteMailLiveData = MutableLiveData<QuotedMail>()
    val contactSelectionError = MutableLiveData<Event<Any>>()


    private val pgpOnLiveData = MutableLiveData<Boolean>()
    private val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()

    private val compositeDisposable = CompositeDisposable()
    private var shouldAutoSave = true

    /**
     * Posts the dialog event only when at least one address cannot be encrypted, and returns true
     * in that case so the caller can stop before sending.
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
     * A null list means the dialog brought back nothing to remove, and all three fields are left
     * untouched.
     */
    fun onRemoveInvalidAddresses(userInput: UiUserInput, invalidEmails: List<String>?) {
        if (invalidEmails == null) {
            return
        }
        // Matching is by exact address string, so an invalid address is removed from To, Cc and
        // Bcc alike, whatever display name it has.
        val toAddresses = addressParser.parseUnencoded(userInput.toAddresses)
                .filterNot { invalidEmails.contains(it.address) }
        val ccAddresses = addressParser.parseUnencoded(userInput.ccAddresses)
                .filterNot { invalidEmails.contains(it.address) }
        val bccAddresses = addressParser.parseUnencoded(userInput.bccAddresses)
                .filterNot { invalidEmails.contains(it.address) }

        // Sets value directly rather than posting, so this must be called on the main thread.
        // Addresses that parseToString cannot render are dropped from the rebuilt field.
        toAddressesLiveData.value = toAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
        carbonCopyAddressesLiveData.value = ccAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
        blindCarbonCopyAddressesLiveData.value = bccAddresses.mapNotNull { addressParser.parseToString(it) }
                .joinToString(separator = ", ")
    }

    /**
     * Returns a set, so an address listed in more than one of To, Cc and Bcc is checked once;
     * entries with a null address are dropped.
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
     * Runs on backgroundCoroutineDispatcher, so every UI update in here goes through postValue
     * rather than setting value directly. An early return or an invalid recipient list still ends
     * by posting a false progress event.
     */
    private fun sendMailNormal(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val attachments = composeAttachments.value ?: emptyList()
            // Sending is refused while any attachment is still being copied; the posted event
            // carries the attachment count so the UI can report it, and nothing is sent.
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

                // Auto-save is switched off before the send starts so a draft is not saved over a
                // mail that is going out. It is switched back on only when sending throws, so a
                // failed send leaves the draft editable and saved again.
                shouldAutoSave = false
                try {
                    progressLiveData.postValue(Event(true))
                    mailSender.sendMail(composeMailRepresentation, composeAttachments.value?.toList()
                            ?: emptyList(), quoteMailLiveData.value
                    )
                    // On success false progress is posted here and again after the if block, so
                    // observers can get it twice.
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Success))
                } catch (e: Exception) {
                    Timber.e(e, "Something happened during sending")
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    shouldAutoSave = true
                }
            }
            progressLiveData.postValue(Event(false))
        }
    }

    /**
     * Every field is force-unwrapped, so this throws unless postComposeMailRepresentation or the
     * UI has filled all of these LiveData values first.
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
     * Returns null when no sender identity is chosen; sendMailNormal treats that as a send error
     * rather than throwing.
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
     * Posts from any thread. readReceipt and mailData are assigned at once, while the LiveData
     * fields change only when the posts are delivered, so for a short time they can disagree.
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
        compositeDisposable.dispose()
    }

    /**
     * Clears only the quoted content and pushes the same object back, so observers are told even
     * though the instance is unchanged.
     */
    fun removeQuote() {
        quoteMailLiveData.value?.apply {
            content = null
            quoteMailLiveData.value = this
        }
    }

    /**
     * Exactly one address is added straight to the field named by requestCode. Several addresses
     * are handed to the UI to choose from, and none at all raises a selection error.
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
}
