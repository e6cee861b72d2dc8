/*
 * Reacts to host account lifecycle callbacks, mostly by logging them; only an added account can
 * start further work. When an account is added and the always-subscribed breaking news feature is
 * on, the handler loads the stored account and compares its id with the news push account id from
 * the news push account manager. On a match it first records a tracking call and then registers
 * that account for news push with the news badge subscription type. A CommandException from this
 * work is logged and not rethrown, so adding an account never fails because of it.
 */
package com.meltarix.portal.news

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.tracking.MailTrackerSections
import timber.log.Timber

/**
 * Called after user's account data changed
 */
class AccountEventHandler(
    private val featureManager: FeatureManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val preferences: Preferences,
    private val newsPushCommandWrapper: NewsPushCommandWrapper,
    private val trackerHelper: Tracker
) : AccountEvents {
    override fun onAccountDeleted(hostAccount: HostAccount) {
        Timber.w("Called onAccountDeleted - deleted account is %s", hostAccount.toString())
    }

    override fun onAccountAdded(hostAccount: HostAccount) {
        Timber.w("Called onAccountAdded - added account is %s", hostAccount.toString())

        subscribeToBreakingNewsPush(hostAccount)
    }

    private fun subscribeToBreakingNewsPush(hostAccount: HostAccount) {
        // With the feature switched off nothing else runs, not even the preference lookup.
        if (!featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
            return
        }

        // Stops silently when no stored account exists for the host account's uuid.
        val account = preferences.getAccount(hostAccount.uuid) ?: return

        val accId =
            newsPushAccountManager.getNewsPushAccountId(NewsPreferenceManager())

        Timber.d(
            "Check for news push capability of %s and find existing magazinePushAccountId %s",
            account,
            accId
        )
        // Only the account whose id equals the existing news push account id is registered; any
        // other added account stays unsubscribed.
        if (accId == account.getId()) {
            Timber.d("New account is matching for news push -> start registering")
            try {
                // Tracking comes before registration, so it is recorded even when registering then
                // throws.
                trackerHelper.callTracker(
                    account.getId(),
                    MailTrackerSections.NEWS_PUSH_ON_AUTO
                )
                newsPushCommandWrapper.registerForNewsPush(
                    account,
                    SubscriptionType.NEWS_BADGE
                )
            } catch (e: CommandException) {
                Timber.e(e, "Error while registering for news push")
            }
        }
    }

    override fun onTokenRefreshed(hostAccount: HostAccount) {
        Timber.w("Called onTokenRefreshed - refreshed account is %s", hostAccount.toString())
    }

    /**
     * A null selection is ignored without logging.
     */
    override fun onAccountSelected(hostAccount: HostAccount?) {
        if (hostAccount != null) {
            Timber.w("Called onAccountSelected - refreshed account is %s", hostAccount.toString())
        }
    }
}
