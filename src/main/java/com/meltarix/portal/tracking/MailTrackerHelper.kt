/*
 * Picks TrackerSections and builds label strings for host-level mail tracking. Tab pixels come
 * from MailTrackerSections by module type, the folder label is delegated to MailListTrackerHelper,
 * and patterned sections are built with String.format.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.preferences.StoragePreference

import kotlin.jvm.JvmStatic

object MailTrackerHelper {

    @JvmStatic
    fun getClickPixelForTab(tabName: ModuleType): TrackerSection {
        // Every module type other than the two listed, including any added later, falls through to
        // the mail tab pixel.
        return when (tabName) {
            ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_NEWS
            ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_FILE
            else -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_MAIL
        }
    }

    @JvmStatic
    fun getSelectedPixelForTab(tabName: ModuleType): TrackerSection {
        return when (tabName) {
            ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_NEWS
            ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_FILE
            else -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_MAIL
        }
    }

    @JvmStatic
    fun clickSelectionPixelLabel(dismissedAttentionMessage: Boolean): String {
        // The if expression is the whole right operand, so the result is either
        // "uivariant=with_dot" or "uivariant=default".
        return "uivariant=" + if (dismissedAttentionMessage) "with_dot" else "default"
    }

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String {
        return MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
    }

    @JvmStatic
    fun createTrackerSectionFromFormat(pixelValue: String?, vararg substitutions: Any?): TrackerSection {
        // A null pattern throws NullPointerException before formatting, and placeholders that do
        // not match the substitutions throw IllegalFormatException. Formatting uses the default
        // locale: "a.%s.b" with "x" gives "a.x.b".
        val trackerSectionValue = String.format(pixelValue!!, *substitutions)
        return TrackerSection(trackerSectionValue)
    }

    @JvmStatic
    fun getVariantFromStorageIndicator(status: StoragePreference.Status): String {
        // Every status other than RED and YELLOW is reported as "green_bar".
        return when (status) {
            StoragePreference.Status.RED -> "red_bar"
            StoragePreference.Status.YELLOW -> "yellow_bar"
            else -> "green_bar"
        }
    }
}
