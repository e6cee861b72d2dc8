package com.meltarix.portal.tracking

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.meltarix.portal.news.NewsFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment

/**
 * Helper that detects the currently active bottom tab with the help of Push Notification mappings.
 */
object ActiveTabDetectionHelper {

    private const val CLASS_CLOUD_MAIN_FRAGMENT = "SmartDriveFragment"
    const val PACKAGE_CLOUD = "com.meltarix.portal.android.onlinestorage"
    private const val CLOUD_DATA_KEY = "cloudData"
    private const val CLOUD_PUSH_TYPE = "CLOUD_STORAGE"

    const val LABEL_MAIL = "mail"
    const val LABEL_CLOUD = "cloud"
    const val LABEL_MAGAZINE = "news"

    /**
     * Uses
     * 1. PushNotification's content or
     * 2. in case of no push notification in last intent, the visible main fragment's class name
     *
     * for initial tab state detection.
     *
     * We assume that the active tab is mailbox for all other cases.
     */
    fun getActiveTabLabel(activity: Activity): String {
        // Order matters: push content wins over the visible fragment, which wins over the mail
        // default, so a session opened from a news push reports news even before the news fragment
        // is shown.
        return if (activity is HostActivity) {
            getLabelFromPush(activity)
                ?: getLabelFromMainFragment(activity)
                ?: LABEL_MAIL
        } else {
            // activities outside HostActivity count as cloud when they live in the cloud package
            if (activity::class.java.`package`?.name?.contains(PACKAGE_CLOUD) == true) {
                LABEL_CLOUD
            } else {
                LABEL_MAIL
            }
        }
    }

    /**
     * Maps the class name of the currently shown main fragment to a tab label.
     */
    private fun getLabelFromMainFragment(hostActivity: HostActivity): String? {
        return when (hostActivity.currentMainFragment?.javaClass?.simpleName) {
            CLASS_CLOUD_MAIN_FRAGMENT -> LABEL_CLOUD
            MainFragment::class.java.simpleName -> LABEL_MAIL
            NewsFragment::class.java.simpleName -> LABEL_MAGAZINE
            else -> null
        }
    }


    /**
     * Detect's if current app session is started by push
     */
    private fun getLabelFromPush(hostActivity: HostActivity): String? {

        // A relaunch with no intent has no push source, so detection falls through to the main
        // fragment.
        val intent = hostActivity.intent ?: return null

        // an intent carrying the processed flag was already handled, so it is not reliable as push source
        val sessionFromPush = intent.hasExtra("processed").not()
        if (!sessionFromPush) {
            return null
        }

        // The type extra is checked before the action, so a push carrying both reports the type's
        // label.
        val fromNotificationType: String? = getLabelFromPushNotificationType(intent)
        if (fromNotificationType != null) {
            return fromNotificationType
        }

        val fromNotificationAction: String? = getLabelFromPushNotificationAction(intent)
        if (fromNotificationAction != null) {
            return fromNotificationAction
        }

        return null
    }

    private fun getLabelFromPushNotificationType(intent: Intent): String? {
        return if (intent.hasExtra("type")) {
            // A type extra with an unknown value returns null without checking cloudData, so
            // cloudData only counts when no type extra exists at all.
            when (intent.getStringExtra("type")) {
                "NEWS" -> LABEL_MAGAZINE
                CLOUD_PUSH_TYPE -> LABEL_CLOUD
                else -> null
            }
        } else if (intent.hasExtra(CLOUD_DATA_KEY)) {
            LABEL_CLOUD
        } else {
            null
        }
    }

    private fun getLabelFromPushNotificationAction(intent: Intent): String? {
        return if (intent.action == "action_open_news_with_url") {
            LABEL_MAGAZINE
        } else {
            null
        }
    }
}
