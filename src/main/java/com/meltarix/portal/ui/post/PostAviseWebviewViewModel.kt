/*
 * Resolves which account a Post Avise link or account id belongs to and turns it into a WebView
 * URL signed with a one-time token, or falls back to the external browser when no account fits.
 * Each of the three entry points follows the same order on the background dispatcher: show
 * progress, resolve the account, call requestPAC, fetch the one-time token, build the URL with the
 * campaign, post it, then hide progress. Any exception in that chain is caught and mapped by
 * handleException to a string-resource error event. The mutable account is shared with
 * callTracker, and campaign must be assigned before any entry point runs, since URL building and
 * tracking both read it.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.webview.WebAppHeaderProvider
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class PostAviseWebviewViewModel(
    private val postAviseWebpageUrlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider
) : ViewModel() {

    /**
     * Entry points set true before launching and post false from the background after every
     * branch, so the dialog is cleared on errors and browser fallbacks too.
     */
    val showProgressDialogLiveData = MutableLiveData<Boolean>()
    val urlLiveData = MutableLiveData<String>()
    val startBrowserLiveData = MutableLiveData<String>()
    val closeLiveData = MutableLiveData<Event<Unit>>()
    val errorEventLiveData = MutableLiveData<Event<Int>>()

    val userAgent: String get() = webAppHeaderProvider.getUserAgent()
    val additionalWebViewHeaders: Map<String, String> get() = mapOf("X-UI-APP" to webAppHeaderProvider.xuiAppHeader)

    /**
     * Reading this before assignment throws; in handleActivationUrl the tracking call reads it
     * outside the try block.
     */
    lateinit var campaign: String
    var account: Account? = null

    /**
     * Empty string, not null, when no account has been resolved yet.
     */
    val accountUuid: String get() = account?.uuid ?: ""

    /**
     * The email address is taken from the link itself; a missing address is looked up as an empty
     * string, which leads to the browser fallback only if that lookup resolves to no account.
     */
    fun handleTANUrl(urlString: String) {
        showProgressDialogLiveData.value = true
        viewModelScope.launch(backgroundDispatcher) {
            val emailAddress = postAviseWebpageUrlManager.getEmailAddress(urlString)
            account = identityRepo.getAccountIdForEmailAddress(emailAddress ?: "")
                .let { preferences.getAccount(it) }
            when {
                // The two tracker sections tell apart a device with no accounts at all from one
                // whose accounts don't include the link's address.
                account == null -> {
                    if (preferences.accounts.isEmpty()) {
                        callTracker(MailTrackerSections.POST_AVISE_DEEPLINK_NO_USER_LOGGED_IN)
                    } else {
                        callTracker(MailTrackerSections.POST_AVISE_DEEPLINK_ACCOUNT_NOT_LOGGED_IN)
                    }
                    startBrowserLiveData.postValue(urlString)
                }
                else -> try {
                    val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account!!.toAccountId())
                    // The PAC result is not used here because the base URL comes from the link;
                    // only the call's side effects and exceptions matter.
                    mailCommunicator.requestPAC()
                    val ott = ottProvider.provideOneTimeToken(
                        account = account!!
                    )
                    urlLiveData.postValue(
                        postAviseWebpageUrlManager.createUrl(
                            baseUrl = urlString,
                            oneTimeToken = ott,
                            campaign = campaign
                        )
                    )
                } catch (e: Exception) {
                    handleException(e)
                }
            }
            showProgressDialogLiveData.postValue(false)
        }
    }

    /**
     * Picks the first account in preferences order that belongs to the app brand and has
     * POST_AVISE enabled; later matches are ignored.
     */
    fun handleActivationUrl(urlString: String) {
        showProgressDialogLiveData.value = true
        viewModelScope.launch(backgroundDispatcher) {
            account = preferences.accounts.filter { account -> postAviseAccountBrandMatcher.isAccountFromAppBrand(account) }
                .firstOrNull {
                    featureManager.isFeatureActivatedForAccount(
                        it, FeatureEnum.POST_AVISE
                    )
                }

            if (account == null) {
                startBrowserLiveData.postValue(urlString)
            } else {
                try {
                    val mailCommunicator =
                        mailCommunicatorProvider.getMailCommunicator(account!!.uuid)
                    mailCommunicator.requestPAC()
                    val ott = ottProvider.provideOneTimeToken(
                        account = account!!
                    )
                    urlLiveData.postValue(
                        postAviseWebpageUrlManager.createUrl(
                            baseUrl = urlString,
                            oneTimeToken = ott,
                            campaign = campaign
                        )
                    )
                } catch (e: Exception) {
                    handleException(e)
                }
            }
            // Tracked on every outcome, including the browser fallback and caught errors.
            callTracker(MailTrackerSections.POST_AVISE_DEEPLINK_POST_ACTIVATION)
            showProgressDialogLiveData.postValue(false)
        }
    }

    private fun handleException(exception: Exception) {
        Timber.w(exception, "we got a problem while doing the OTT Jump ")
        when {
            // Only a LoginException with status 0 gets the logged-out message; any other failure,
            // including a missing PAC, shows the try-later message.
            exception is LoginException && exception.status == 0 ->
                errorEventLiveData.postValue(Event(R.string.account_settings_post_avise_error_user_logged_out))
            else ->
                errorEventLiveData.postValue(Event(R.string.account_settings_post_avise_error_try_later))
        }
    }

    /**
     * Uses postValue for progress, unlike the other entry points, so it doesn't assume the main
     * thread; an unknown id closes the screen.
     */
    fun setAccount(accountId: Long) {
        showProgressDialogLiveData.postValue(true)
        viewModelScope.launch(backgroundDispatcher) {
            account = preferences.getAccount(accountId)
            when {
                account == null -> {
                    closeLiveData.postValue(Event(Unit))
                }
                else -> try {
                    val mailCommunicator =
                        mailCommunicatorProvider.getMailCommunicator(account!!.uuid)
                    val pac = mailCommunicator.requestPAC()
                    // A null PAC throws here and is reported through handleException as a
                    // try-later error.
                    val url = pac!!.postAviseWebpageUri
                    val ott = ottProvider.provideOneTimeToken(account!!)
                    urlLiveData.postValue(
                        postAviseWebpageUrlManager.createUrl(
                            baseUrl = url,
                            oneTimeToken = ott,
                            campaign = campaign
                        )
                    )
                } catch (e: Exception) {
                    handleException(e)
                }
            }
            showProgressDialogLiveData.postValue(false)
        }
    }

    fun callTracker(mailTrackerSections: HostTrackerSection, label: String? = null) {
        // With campaign "spring" and label "step=2" this becomes
        // "campaign=spring&variant=PostAvise_Sunrise&step=2"; without an account the tracker gets
        // id -1.
        var trackingLabel = "campaign=$campaign&variant=PostAvise_Sunrise"
        if (label != null) {
            trackingLabel += "&$label"
        }
        tracker.callTracker(
            accountId = account?.id ?: -1L,
            trackerSection = mailTrackerSections,
            label = trackingLabel
        )
    }
}
