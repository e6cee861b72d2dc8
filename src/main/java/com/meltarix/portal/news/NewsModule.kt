/*
 * Connects the news feature to the host app through ModuleApi. Settings, fragments and the empty
 * feature map are built when the object is constructed. onCreate must run before anything else: it
 * runs dependency injection and creates the push handler, so calling getPush,
 * getAccountEventsHandler, getAttentionMessage or onAttentionMessageDisplayed earlier throws
 * UninitializedPropertyAccessException. Attention messages come either from a debug switch in
 * shared preferences or from the breaking-news state in NewsPreferenceManager. Once a message has
 * been displayed, that state is cleared.
 */
package com.meltarix.portal.news

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.NewsPushHandler
import com.meltarix.portal.tracking.MailTrackerSections

import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

import timber.log.Timber

class NewsModule : ModuleApi {

    /**
     * Used only to pick ids for debug attention messages.
     */
    private val random = Random()
    private val newsPreferenceManager = NewsPreferenceManager()
    private var iapConfig: IAPConfig? = null

    private val settings = object : Settings {
        override fun getIntentToSettingsActivity(context: Context): Intent {
            return Intent(context, NewsPreferenceActivity::class.java)
        }
    }

    /**
     * Created once per module instance, so every getFragments call returns the same provider.
     */
    private val fragments: Fragments = NewsModuleFragmentsProvider.getFragments()
    private val moduleFeatures: Map<ModuleFeature, ModuleFeatureApi> = emptyMap()

    override fun getSettings(): Settings = settings

    override fun getFragments(): Fragments = fragments

    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> = moduleFeatures

    private lateinit var newsPushHandler: NewsPushHandler
    /**
     * These three internal lateinit fields are not assigned anywhere in this class, so they depend
     * on the inject call in onCreate.
     */
    internal lateinit var tracker: Tracker
    internal lateinit var accountEventHandler: AccountEventHandler
    internal lateinit var attentionMessageSharedPreferences: AttentionMessageSharedPreferences

    /**
     * The module always reports that it should not be enabled, whatever the account or
     * configuration.
     */
    override fun shouldModuleBeEnabled(): Boolean {
        return false
    }

    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        // Injection has to come first, because the later accessors read the lateinit fields it
        // fills.
        ComponentProvider.getApplicationComponent().inject(this)
        newsPushHandler = NewsPushHandler()
    }

    override fun getPush(): Push {
        return newsPushHandler
    }

    override fun getAccountEventsHandler(): AccountEvents {
        return accountEventHandler
    }

    override fun getIntentResolver(): IntentResolver {
        // A new resolver is created on each call, so none is shared between callers.
        return NewsIntentResolver()
    }

    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        // The debug path ignores stored breaking news. Each call yields a fresh message whose id
        // is in 0..9999, so ids can repeat. It expires 20000 ms after the current time, for
        // example 1,000,000 becomes 1,020,000.
        return if (attentionMessageSharedPreferences.getDebugNewsBadgeMode()) {
            //creating a low priority Attention Message with a random id for debugging purposes, active for 20 seconds
            AttentionMessage(
                AttentionMessage.Priority.LOW,
                AttentionMessage.Type.NEWS_TAB,
                random.nextInt(10000),
                Date().time + TimeUnit.SECONDS.toMillis(20L)
            )
        } else {
            newsPreferenceManager.getBreakingNewsAttentionMessage()
        }
    }

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        Timber.v("Magazine/News Module acknowledges onAttentionMessageDisplayed for id %d", attentionMessageId)
        tracker.callAccountIndependentTracker(MailTrackerSections.NEWS_ATTENTION_MESSAGE_DISPLAYED)
        // The message is cleared only after tracking, so a later non-debug getAttentionMessage
        // reads the cleared state.
        newsPreferenceManager.clearBreakingNewsAttentionMessage()
    }

    override fun onHostActivityCreated(activity: AppCompatActivity) {
    }

    override fun getLoginWizardSteps(
        account: HostAccount, loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        return emptyList()
    }

    override fun getIAPConfig(): IAPConfig? {
        return iapConfig
    }

    override fun onPinLockingConfigured(configured: Boolean) {}
}
