/*
 * Mirrors the smart inbox feature switches from the remote configuration into shared preferences
 * and reads them back for the rest of the app. persistConfiguration copies twelve booleans, one
 * per key constant, in a single edit. Each getter reads one key with false as its default, so a
 * feature stays off until a configuration containing the smart inbox block has been saved.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * The key strings are the storage format: renaming one orphans the stored value, and its getter
 * reads false until the next configuration is persisted.
 */
private const val SETTING_FEATURE_SMART_INBOX_ENABLED = "feature.smartinbox.settings.enabled"
private const val SETTING_FEATURE_TNT_MY_ORDERS_ENABLED = "feature.smartinbox.tnt.my.orders.enabled"
private const val SETTING_FEATURE_TNT_SMART_VIEW_ENABLED = "feature.smartinbox.tnt.smartview.enabled"
private const val SETTING_FEATURE_NEWSLETTER_SMART_VIEW_ENABLED = "feature.smartinbox.newsletter.smartview.enabled"
private const val SETTING_FEATURE_NEWSLETTER_TEASER_SMART_VIEW_ENABLED = "feature.smartinbox.newsletter.teaser.smartview.enabled"
private const val SETTING_FEATURE_NEWSLETTER_SMART_VIEW_CATEGORY_ENABLED = "feature.smartinbox.newsletter.category.enabled"
private const val SETTING_FEATURE_GENERAL_SMART_VIEW_CATEGORY_ENABLED = "feature.smartinbox.general.category.enabled"
private const val SETTING_FEATURE_SOCIAL_SMART_VIEW_CATEGORY_ENABLED = "feature.smartinbox.social.category.enabled"
private const val SETTING_FEATURE_SMART_INBOX_WIZARD_ENABLED = "feature.smartinbox.wizard.enabled"
private const val SETTING_FEATURE_SMART_INBOX_WIZARD_DRAWER_ENTRY_ENABLED = "feature.smartinbox.wizard.drawer.entry.enabled"
private const val SETTING_FEATURE_SMART_INBOX_WIZARD_SHOW_ON_APPSTART_ENABLED = "feature.smartinbox.wizard.show.on.appstart.enabled"
private const val SETTING_FEATURE_SMART_ACTIONS_ENABLED = "feature.smartActionsEnabled.settings.enabled"

@Reusable
@SuppressLint("ApplySharedPref")
class SmartInboxConfigBlock(
    val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {
    /**
     * A document without a smart inbox block writes nothing, so the values from the last saved
     * configuration stay in effect.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val smartInbox = configDocument.smartInbox
        if (smartInbox != null) {
            Timber.d("Got track and trace configuration: %s", smartInbox.toString())
            // The androidx edit extension applies all twelve puts together and, with its default,
            // saves them asynchronously with apply rather than commit, unlike the rating and
            // registration blocks.
            preferences.get().edit {
                putBoolean(SETTING_FEATURE_TNT_MY_ORDERS_ENABLED, smartInbox.tntMyOrdersEnabled)
                putBoolean(SETTING_FEATURE_TNT_SMART_VIEW_ENABLED, smartInbox.tntSmartViewEnabled)
                putBoolean(SETTING_FEATURE_NEWSLETTER_SMART_VIEW_ENABLED, smartInbox.newsletterSmartViewEnabled)
                putBoolean(
                    SETTING_FEATURE_NEWSLETTER_TEASER_SMART_VIEW_ENABLED,
                    smartInbox.newsletterTeaserSmartViewEnabled
                )
                putBoolean(
                    SETTING_FEATURE_NEWSLETTER_SMART_VIEW_CATEGORY_ENABLED,
                    smartInbox.newsletterCategoryEnabled
                )
                putBoolean(SETTING_FEATURE_GENERAL_SMART_VIEW_CATEGORY_ENABLED, smartInbox.generalCategoryEnabled)
                putBoolean(SETTING_FEATURE_SOCIAL_SMART_VIEW_CATEGORY_ENABLED, smartInbox.socialCategoryEnabled)
                // The key named for the smart inbox settings is fed by smartInboxSettingsEnabled
                // and read by isSmartInboxSettingsEnabled.
                putBoolean(SETTING_FEATURE_SMART_INBOX_ENABLED, smartInbox.smartInboxSettingsEnabled)
                putBoolean(SETTING_FEATURE_SMART_INBOX_WIZARD_ENABLED, smartInbox.smartInboxWizardEnabled)
                putBoolean(
                    SETTING_FEATURE_SMART_INBOX_WIZARD_DRAWER_ENTRY_ENABLED,
                    smartInbox.smartInboxWizardDrawerEntryEnabled
                )
                putBoolean(
                    SETTING_FEATURE_SMART_INBOX_WIZARD_SHOW_ON_APPSTART_ENABLED,
                    smartInbox.smartInboxWizardShowOnAppStart
                )
                putBoolean(SETTING_FEATURE_SMART_ACTIONS_ENABLED, smartInbox.smartActionsEnabled)
            }
        }
    }

    /**
     * Nothing needs to happen after persisting; the values are read on demand by the getters
     * below.
     */
    override fun postConfigHook() {
    }

    /**
     * Each getter reads the preferences afresh on every call, so a newly persisted configuration
     * is seen without re-creating this block.
     */
    fun isSmartInboxSettingsEnabled() = preferences.get().getBoolean(SETTING_FEATURE_SMART_INBOX_ENABLED, false)
    fun isTntMyOrdersViewEnabled() = preferences.get().getBoolean(SETTING_FEATURE_TNT_MY_ORDERS_ENABLED, false)
    fun isTntSmartViewEnabled() = preferences.get().getBoolean(SETTING_FEATURE_TNT_SMART_VIEW_ENABLED, false)
    fun isNewsletterSmartViewEnabled() =
        preferences.get().getBoolean(SETTING_FEATURE_NEWSLETTER_SMART_VIEW_ENABLED, false)

    fun isNewsletterTeaserSmartViewEnabled() =
        preferences.get().getBoolean(SETTING_FEATURE_NEWSLETTER_TEASER_SMART_VIEW_ENABLED, false)

    fun isNewsletterCategoryEnabled() =
        preferences.get().getBoolean(SETTING_FEATURE_NEWSLETTER_SMART_VIEW_CATEGORY_ENABLED, false)

    fun isGeneralCategoryEnabled() = preferences.get().getBoolean(SETTING_FEATURE_GENERAL_SMART_VIEW_CATEGORY_ENABLED, false)
    fun isSocialCategoryEnabled() = preferences.get().getBoolean(SETTING_FEATURE_SOCIAL_SMART_VIEW_CATEGORY_ENABLED, false)
    fun isSmartInboxWizardEnabled() = preferences.get().getBoolean(SETTING_FEATURE_SMART_INBOX_WIZARD_ENABLED, false)
    /**
     * Drawer entry and app-start display are separate switches from isSmartInboxWizardEnabled;
     * this code does not combine them.
     */
    fun isSmartInboxWizardDrawerEntryEnabled() =
        preferences.get().getBoolean(SETTING_FEATURE_SMART_INBOX_WIZARD_DRAWER_ENTRY_ENABLED, false)
    fun showSmartInboxWizardOnAppStart() =
        preferences.get().getBoolean(SETTING_FEATURE_SMART_INBOX_WIZARD_SHOW_ON_APPSTART_ENABLED, false)
    /**
     * Reads the key written from smartActionsEnabled, whose key name uses the smartActionsEnabled
     * prefix rather than smartinbox.
     */
    fun isSmartActionsEnabled() =
        preferences.get().getBoolean(SETTING_FEATURE_SMART_ACTIONS_ENABLED, false)
}
