/*
 * Shows the news settings screen and its breaking-news push switch. On creation it hides the
 * switch when Google Play Services are missing. It shows the switch off when no news push account
 * is found. Otherwise it wires the switch to register or unregister that account for news push
 * through RxCommandExecutor. A completed command updates both the switch and
 * NewsPreferenceManager, and a new subscription also sends a tracking event. An exception sets the
 * switch and the stored flag back to their value from before the toggle and shows a snackbar.
 */
package com.meltarix.portal.news.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Key of the switch in R.xml.news_settings; findPreference finds the switch only if this
     * matches the XML.
     */
    private static final String NEWS_SETTINGS_PUSH_ENABLE = "news_settings_push_enabled";

    @Inject Tracker trackerHelper;
    @Inject RxCommandExecutor rxCommandExecutor;
    @Inject NewsPushAccountManager newsPushAccountManager;
    @Inject PlayStoreAvailabilityHelper playStoreAvailabilityHelper;
    @Inject FeatureManager featureManager;

    /**
     * Built directly rather than injected. It stores the breaking-news flag and the push account
     * id that the switch logic reads and writes.
     */
    private final NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();

    /**
     * Assigned in onCreate; every later method uses it without a null check.
     */
    private SwitchPreference breakingNewsNotificationSwitch;

    public static NewsPreferenceFragment newInstance() {
        return new NewsPreferenceFragment();
    }

    public NewsPreferenceFragment() {
        // Injection runs in the constructor, so all @Inject fields are set before onCreate reads
        // them.
        ComponentProvider.getApplicationComponent().inject(this);
    }


    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        //NOOP
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load preferences from XML
        addPreferencesFromResource(R.xml.news_settings);

        // The cast assumes the preference under this key is a SwitchPreference.
        breakingNewsNotificationSwitch = (SwitchPreference) findPreference(NEWS_SETTINGS_PUSH_ENABLE);

        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
            // The account id comes from NewsPushAccountManager, which is given the local
            // preference manager. The id is then resolved against the application preferences.
            long accountId = newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager);
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
            if (account != null) {
                initPushSettings(account);
            } else {
                // With no account, the switch is shown off and no change listener is set, so
                // toggling it registers nothing.
                breakingNewsNotificationSwitch.setChecked(false);
            }
        } else {
            // Without Play Services no push settings are offered, and the switch is hidden.
            breakingNewsNotificationSwitch.setVisible(false);
        }
    }

    private void initPushSettings(final Account account) {
        breakingNewsNotificationSwitch.setEnabled(true);
        // The initial position comes from the stored flag, not from a server check.
        breakingNewsNotificationSwitch.setChecked(newsPreferenceManager.isBreakingNewsNotificationEnabled());
        // Returning true lets the preference accept the toggle at once. The async callbacks below
        // then correct the switch and the stored flag when a command completes or fails.
        breakingNewsNotificationSwitch.setOnPreferenceChangeListener((preference, o) -> {
            // o is the new value. equals(true) compares it with a boxed Boolean, so only
            // Boolean.TRUE turns push on.
            if (o.equals(true)) {
                registerForNewsPush(account, SubscriptionType.NOTIFICATION);
            } else {
                // Turning the switch off clears the stored flag before any command runs, whichever
                // branch follows.
                newsPreferenceManager.setBreakingNewsNotificationEnabled(false);
                // With this feature on, the account is re-registered as NEWS_BADGE instead of
                // being unregistered. handlePushResult then keeps the switch off but tracks an
                // automatic subscription.
                if (featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
                    registerForNewsPush(account, SubscriptionType.NEWS_BADGE);
                } else {
                    unregisterForNewsPush(account);
                }
            }
            return true;
        });
    }

    private void unregisterForNewsPush(Account account) {
        rxCommandExecutor.execute(new UnregisterNewsPushCommand(account), result -> {
            // The push account id is reset on any completed result, even false. A false result
            // only adds the error snackbar.
            newsPreferenceManager.resetPushUserAccountId();
            handlePushResult(SubscriptionType.NOT_SUBSCRIBED);
            if (!result) {
                ColoredSnackbar.make(requireView(), R.string.news_unregister_news_push_error, 0).show();
            }
        }, throwable -> {
            // On an exception, the switch and the stored flag go back to on, their state before
            // the user turned the switch off.
            breakingNewsNotificationSwitch.setChecked(true);
            newsPreferenceManager.setBreakingNewsNotificationEnabled(true);
            ColoredSnackbar.make(requireView(), R.string.news_unregister_news_push_error, 0).show();
        });
    }

    private void registerForNewsPush(Account account, final SubscriptionType subscriptionType) {
        rxCommandExecutor.execute(new RegisterNewsPushCommand(account, subscriptionType), result -> {
            // This runs even when result is false, so the switch and the flag follow the requested
            // type despite the error snackbar.
            handlePushResult(subscriptionType);
            if (!result) {
                ColoredSnackbar.make(requireView(), R.string.news_register_news_push_error, 0).show();
            }
        }, throwable -> {
            // On an exception, the switch and the flag return to off. This also covers a failed
            // NEWS_BADGE registration, where both were already off.
            breakingNewsNotificationSwitch.setChecked(false);
            newsPreferenceManager.setBreakingNewsNotificationEnabled(false);
            ColoredSnackbar.make(requireView(), R.string.news_register_news_push_error, 0).show();
        });
    }

    private void handlePushResult(final SubscriptionType newSubscriptionType) {
        logPushResult(newSubscriptionType);
        // Only NOTIFICATION counts as on; NEWS_BADGE and NOT_SUBSCRIBED both leave the switch and
        // the flag off.
        breakingNewsNotificationSwitch.setChecked(newSubscriptionType == SubscriptionType.NOTIFICATION);
        newsPreferenceManager.setBreakingNewsNotificationEnabled(newSubscriptionType == SubscriptionType.NOTIFICATION);

        // Tracking fires for NOTIFICATION (NEWS_PUSH_ON) and NEWS_BADGE (NEWS_PUSH_ON_AUTO), but
        // not for unsubscribing.
        if (newSubscriptionType != SubscriptionType.NOT_SUBSCRIBED) {
            TrackerSection trackerSection = newSubscriptionType == SubscriptionType.NOTIFICATION ?
                    MailTrackerSections.NEWS_PUSH_ON :
                    MailTrackerSections.NEWS_PUSH_ON_AUTO;
            trackerHelper.callAccountIndependentTracker(trackerSection);
        }
    }

    private void logPushResult(final SubscriptionType newSubscriptionType) {
        String subType;
        switch (newSubscriptionType) {
            case NOTIFICATION:
                subType = "registeredManually";
                break;
            case NEWS_BADGE:
                subType = "registeredAuto";
                break;
            case NOT_SUBSCRIBED:
                subType = "unregistered";
                break;
            // Catches any SubscriptionType value not listed above, so the log line is always
            // written.
            default:
                subType = "unknown";
        }
        Timber.d("User is now " + subType + " for newsPush");
    }

}
