/*
 * Copies the feature toggles of a configuration document into SharedPreferences and exposes each
 * one as a Boolean property that reads the stored value, defaulting to false. persistConfiguration
 * first checks whether the smart folder API is being switched on, then writes every toggle in one
 * edit. When the document has no features section nothing is written and earlier values remain.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

private const val FEATURE_ATTACHMENT_PREVIEW = "feature.mail.view.attachment.preview"
private const val FEATURE_PDF_PREVIEW = "feature.mail.view.attachment.preview.pdf"
private const val FEATURE_POST_AVISE = "feature.mail.post.avise"
private const val FEATURE_HIGHLIGHT_MODULE = "feature.highlight.module"
private const val FEATURE_BREAKING_NEWS_ALWAYS_SUBSCRIBED =
        "feature.breaking.news.always.subscribed"
private const val FEATURE_ONE_INBOX = "feature.mail.one.inbox"
private const val FEATURE_IAP_UPSELLING = "feature.mail.iap.upselling"
private const val FEATURE_FORCE_APP_UPDATE = "feature.mail.update.forceAppUpdate"
private const val FEATURE_SMART_FOLDER_API = "feature.mail.smartfolder.api"
private const val FEATURE_NET_ID = "feature.mail.netId"
/**
 * The only key here that is public, so code outside this file can read the ramp-up toggle by the
 * same name.
 */
const val FEATURE_ONE_INBOX_RAMP_UP = "feature.mail.one.inbox.ramp.up"
private const val FEATURE_TRAFFIC_CONTROL_ENABLED = "feature.traffic.control.enabled"
private const val FEATURE_FULL_TEXT_SEARCH_ENABLED = "feature.full.text.search.enabled"
private const val FEATURE_LOGIN_VERIFICATION_ENABLED = "feature.login.verification.enabled"
private const val FEATURE_LOGIN_VERIFICATION_PROMPT_ENABLED =
    "feature.login.verification.prompt.enabled"

/**
 * A [ConfigBlock] that persists the feature toggles of the configuration.
 */
@Reusable
class FeaturesConfigBlock(
        val preferences: Lazy<SharedPreferences>,
        private val smartFolderServiceSwitcher: SmartFolderServiceSwitcher,
        private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper
) : ConfigBlock<ConfigDocument> {

    /**
     * Runs in two steps, and the order matters: the smart folder check must compare the stored
     * value with the incoming one before the bulk edit overwrites it.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        (configDocument.features)?.also { features ->

            if (isSmartFolderApiEnabled.not() && features.smartFolderApi) { // switches over to smart folder api
                // Fires only on the false-to-true transition: with stored false and incoming true,
                // the key is set and folders are re-listed for every account, while a stored true
                // skips this block on later runs. The edit updates the in-memory preferences right
                // away, so anything reading isSmartFolderApiEnabled during the re-listing already
                // gets true.
                preferences.get().edit { putBoolean(FEATURE_SMART_FOLDER_API, true) }
                smartFolderServiceSwitcher.listFoldersForEveryAccount()
            }

            // A single edit block, applied asynchronously when the lambda returns, so all toggles
            // become visible together.
            preferences.get().edit {
                Timber.d("Got features settings configuration: %s", this.toString())
                putBoolean(FEATURE_ATTACHMENT_PREVIEW, features.attachmentPreview)
                putBoolean(FEATURE_POST_AVISE, features.postAviseEnabled)
                putBoolean(FEATURE_HIGHLIGHT_MODULE, features.highlightModule)
                putBoolean(FEATURE_BREAKING_NEWS_ALWAYS_SUBSCRIBED, features.breakingNewsAlwaysSubscribed)
                putBoolean(FEATURE_PDF_PREVIEW, features.pdfAttachmentPreview)
                putBoolean(FEATURE_ONE_INBOX, features.oneInbox)
                putBoolean(FEATURE_IAP_UPSELLING, features.iapUpselling)
                putBoolean(FEATURE_FORCE_APP_UPDATE, features.forceAppUpdate)
                // Written again here so that a later switch back to false also reaches the
                // preferences; the transition block above never clears it.
                putBoolean(FEATURE_SMART_FOLDER_API, features.smartFolderApi)
                putBoolean(FEATURE_NET_ID, features.netId)
                putBoolean(FEATURE_ONE_INBOX_RAMP_UP, features.oneInboxRampUp)
                putBoolean(FEATURE_TRAFFIC_CONTROL_ENABLED, features.trafficControlEnabled)
                // resetTrafficControl runs inside the lambda, before this batch is applied, so the
                // enabled flag turns false in the preferences only after the reset call has
                // returned.
                if (!features.trafficControlEnabled) {
                    trafficControlPreferencesWrapper.resetTrafficControl()
                }

                putBoolean(FEATURE_FULL_TEXT_SEARCH_ENABLED, features.fullTextSearchEnabled)

                putBoolean(FEATURE_LOGIN_VERIFICATION_ENABLED, features.loginVerificationEnabled)
                putBoolean(FEATURE_LOGIN_VERIFICATION_PROMPT_ENABLED, features.loginVerificationPromptEnabled)
            }
        }
    }

    /**
     * Every getter reads through preferences.get() on each access rather than caching, and returns
     * false when persistConfiguration has not yet stored the key.
     */
    val isAttachmentPreviewEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_ATTACHMENT_PREVIEW, false)

    val isPdfAttachmentPreviewEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_PDF_PREVIEW, false)

    val isPostAviseEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_POST_AVISE, false)

    val isHighlightModuleEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_HIGHLIGHT_MODULE, false)

    val isBreakingNewsAlwaysSubscribed: Boolean
        get() = preferences.get().getBoolean(FEATURE_BREAKING_NEWS_ALWAYS_SUBSCRIBED,
                false)

    val isOneInboxEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_ONE_INBOX, false)

    val isIapUpsellingEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_IAP_UPSELLING, false)

    val isForceAppUpdateEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_FORCE_APP_UPDATE, false)

    val isSmartFolderApiEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_SMART_FOLDER_API, false)

    val isNetIdFeatureEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_NET_ID, false)

    val isTrafficControlEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_TRAFFIC_CONTROL_ENABLED, false)

    val isFullTextSearchEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_FULL_TEXT_SEARCH_ENABLED, false)

    val isLoginVerificationEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_LOGIN_VERIFICATION_ENABLED, false)

    val isLoginVerificationPromptEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_LOGIN_VERIFICATION_PROMPT_ENABLED, false)

    override fun postConfigHook() {
        // No-Op
    }
}
