package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose.UiUserInput
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

class ComposeViewModelCompose : ViewModel() {

    enum class ErrorState {
        NO_IDENTITY,
        NO_ERROR,
        NO_INTERNET
    }

    private lateinit var composeMailPlugin: ComposeModule.ComposeModulePlugin

    private lateinit var addressParser: AddressParser
    private lateinit var emailAddressValidator: EmailAddressValidator
    private lateinit var pgpProviderClientHelper: PGPProviderClientHelper
    private lateinit var errorLiveData: MutableLiveData<Event<ErrorState>>
    private lateinit var recipientsValidationLiveData: MutableLiveData<RecipientsValidation>
    private lateinit var composeCommunicatorProvider: ComposeCommunicatorProvider
    private lateinit var validationTimeOutWrapper: ValidationTimeOutWrapper

    private lateinit var backgroundCoroutineDispatcher: CoroutineDispatcher

    private var defaultAccountId: Long = 0L

    private lateinit var pgpOnLiveData: MutableLiveData<Boolean>

    suspend fun areRecipientsValid(userInput: UiUserInput): Boolean {
        val toAddressesList = addressParser.parseUnencoded(userInput.toAddresses)
        val ccAddressesList = addressParser.parseUnencoded(userInput.ccAddresses)
        val bccAddressesList = addressParser.parseUnencoded(userInput.bccAddresses)

        if (!composeMailPlugin.isConnectedToInternet()) {
            return doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList)
        }

        return try {
            // Waits at most 1000 ms for the online check; a null result means the time ran out,
            // and local validation decides instead.
            validationTimeOutWrapper.doWithTimeOut(1000L) {
                validateRecipientsOnline(toAddressesList, ccAddressesList, bccAddressesList, userInput)
            }
                // Timer expiration, we just fallback to local validation
                ?: doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList)
        } catch (e: Exception) {
            // Only network and login failures fall back to local validation; any other exception,
            // including coroutine cancellation, is rethrown to the caller.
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
        // Fields are checked in To, Cc, Bcc order and the first invalid address stops the scan, so
        // only that field's error is posted.
        mapOf(
            RecipientsValidation.ERROR_TO to toAddressesList,
            RecipientsValidation.ERROR_CC to ccAddressesList,
            RecipientsValidation.ERROR_BCC to bccAddressesList
        ).forEach { errorAndAddressesList ->
            errorAndAddressesList.value.forEach { toAddresses: Address ->
                totalRecipients++
                if (!emailAddressValidator.isValid(toAddresses.address.toString())) {
                    // postValue is used because validation may run off the main thread; the
                    // observer sees only the last posted value.
                    recipientsValidationLiveData.postValue(errorAndAddressesList.key)
                    return false
                }
            }
        }
        // Empty is only reported after every list was scanned, which means all three were empty;
        // an invalid address is always reported ahead of emptiness.
        if (totalRecipients == 0) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }
        recipientsValidationLiveData.postValue(RecipientsValidation.VALID)
        return true
    }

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

        // Addresses with a null address part are dropped before the server call; if none remain,
        // the result is the empty-recipients state rather than a request.
        val allRecipientRawList: List<String> = allRecipientsList.mapNotNull { address: Address -> address.address }
        if (allRecipientRawList.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }

        Timber.d("areRecipientsValid $allRecipientRawList")

        val responsePair = composeCommunicatorProvider
            .getComposeServiceNetworkCommunicator(defaultAccountId)
            .areRecipientsValid(allRecipientRawList)

        // A failed response or a null body counts as "no invalid addresses", so the recipients are
        // then posted as valid.
        val responseBody = if (responsePair.isSuccessful) {
            responsePair.body() ?: emptyMap<String, String>()
        } else {
            emptyMap()
        }
        Timber.d("areRecipientsValid $responseBody")
        if (responseBody.isNotEmpty()) {
            // Only the first invalid address the server returns is reported, so one error field is
            // shown at a time.
            val invalidAddress = responseBody.entries.first().key
            // Matching is a substring test on the raw input text, so an address contained in
            // several fields is reported for the first match in To, Cc, Bcc order; an address
            // found in none is reported as a To error.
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
        // A null PGP flag counts as off and sends the mail unencrypted.
        if (pgpOnLiveData.value == true) {
            sendMailPgp(userInput)
        } else {
            sendMailNormal(userInput)
        }
    }

    private fun sendMailPgp(userInput: UiUserInput) {
        if (getPgpError_2() != PgpError.NONE) {
            showPgpError()
        } else {
            checkPublicKeysAndSendPgpMail(userInput)
        }
    }

    private fun checkPublicKeysAndSendPgpMail(userInput: UiUserInput) {
        // The public-key lookup needs the network, so PGP sending stops here with a no-internet
        // error instead of falling back.
        if (!composeMailPlugin.isConnectedToInternet()) {
            errorLiveData.postValue(Event(ErrorState.NO_INTERNET))
            return
        }
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val emailAddressesSet = getAllRecipientEmailAddresses(userInput)
            val emailsWithKeys = pgpProviderClientHelper.getEmailAddressesValidForEncryption(
                getAccountIdOrDefault()
            )
            // Recipients that already have a key usable for encryption are excluded, so only the
            // rest are looked up in the public directory.
            val emailsWithNoKeys = emailAddressesSet.filterNot { emailsWithKeys.contains(it) }.toHashSet()
            // We check for new public keys from pgp public directory:
            emailsWithNoKeys.forEach { email ->
                getPublicDirectoryUpdater()?.checkEmail(email)
            }

            // If there are new public keys then we show them in a dialog
            val keyInfoList = getPublicDirectoryUpdater()?.getKeysInfoDropOthers(emailsWithNoKeys)
            // With no new keys (or no directory updater), the mail goes straight to validation and
            // sending; otherwise sending waits for the user to confirm the import.
            if (keyInfoList.isNullOrEmpty()) {
                validateAndSendPgpMail(userInput)
            } else {
                getPublicKeysImportDialogLiveData().postValue(Event(Pair(getAccountIdOrDefault(), keyInfoList)))
            }
        }
    }


    /**
     * Imports the keys offered in the dialog before validating and sending, so the new keys are
     * available for encryption.
     */
    fun onImportKeyConfirm(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            getPublicDirectoryUpdater()?.importKeys()
            validateAndSendPgpMail(userInput)
        }
    }
}
