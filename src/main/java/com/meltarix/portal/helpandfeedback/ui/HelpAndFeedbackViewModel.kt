/*
 * Loads the help and feedback rows for the last used or default account and hands them to the UI
 * through LiveData, and also prepares the text for a feedback mail. The checks for a DACH country,
 * Eue and Mailcom each read the account from Preferences again and are passed to the repository
 * query. loadFaqs runs on the injected background context; if it throws, the exception handler
 * posts fallback rows from the repository instead. Results are sent with postValue because the
 * coroutines run off the main thread.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder
import com.meltarix.portal.util.viewmodel.Event

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

internal class HelpAndFeedbackViewModel(
    private val repository: FeedbackDataRepository,
    private val mailFeedbackBuilder: FeedbackBuilder,
    private val preferences: Preferences,
    private val backgroundCoroutineDispatcher: CoroutineContext
) : ViewModel() {

    val feedbackItemsLiveData: MutableLiveData<List<FeedbackRowInfo>> = MutableLiveData()
    val openComposeLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    internal fun getLastOrDefaultAccount(): Account? {
        // -1 is the value returned when no last used id is stored.
        val lastUsedAccountId = preferences.getLastUsedAccountId(-1L)
        // These special ids fall back to the default account
        val account = when (lastUsedAccountId) {
            -1L, AccountTypes.UNIFIED_ACCOUNT_ID -> preferences.defaultAccount
            else -> preferences.getAccount(lastUsedAccountId)
        }
        return account
    }

    /**
     * Compares the account's ISO country code, ignoring case, with AT, CH and DE; a null account
     * or code gives false.
     */
    internal fun isAccountCountryDach(): Boolean = listOf("AT", "CH", "DE")
        .any { it.equals(getLastOrDefaultAccount()?.countryCodeIso, ignoreCase = true) }

    private fun isEueAccount() = getLastOrDefaultAccount()?.isEue() ?: false

    private fun isMailComAccount() = getLastOrDefaultAccount()?.isMailcom() ?: false

    /**
     * Added to the launch context of loadFaqs so that a failing getFeedbackItems still leaves the
     * list with fallback rows.
     */
    private val unexpectedExceptionLoadFaqsHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
         override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w(exception, "Unexpected error loading FAQs info. Falling into fallback...")
            // The three account flags are computed again here for the fallback query.
            feedbackItemsLiveData.postValue(repository.getFallbackFeedbackItems(isAccountCountryDach(), isEueAccount(), isMailComAccount()))
        }
     }

    fun loadFaqs() {
        viewModelScope.launch(backgroundCoroutineDispatcher + unexpectedExceptionLoadFaqsHandler) {
            val itemsFeedback = repository.getFeedbackItems(
                isAccountCountryDach = isAccountCountryDach(),
                isEueAccount = isEueAccount(),
                isMailComAccount = isMailComAccount()
            )
            feedbackItemsLiveData.postValue(itemsFeedback)
        }
    }

    /**
     * Builds the feedback text on the background context and posts it so the UI can open the
     * composer.
     */
    fun startComposeFeedbackMail() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            openComposeLiveData.postValue(Event(mailFeedbackBuilder.getFeedbackText()))
        }
    }

    /**
     * Read from the repository on each access, not cached.
     */
    val chatbotUrl: String get() = repository.chatBotUrl
}
