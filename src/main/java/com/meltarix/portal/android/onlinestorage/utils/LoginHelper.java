/*
 * When the account manager lists no accounts, decides whether to send the user to the host's login
 * screen or to onboarding. The choice depends on the host's all-in-one flag, whether onboarding
 * was already shown, and whether the incoming action is a content request or a share.
 * launchLoginActivity then either hands over completely for a launcher start or starts login for a
 * result.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginHelper {
    private final NavigationStore navigationStore;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final HostApi hostApi;

    @Inject
    public LoginHelper(HostApi hostApi, OnlineStorageAccountManager onlineStorageAccountManager, NavigationStore navigationStore) {
        this.navigationStore = navigationStore;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.hostApi = hostApi;
    }

    /**
     * Returns true whenever no account exists, whichever screen was opened, so callers can stop
     * their own setup. When an account exists, nothing is launched.
     */
    public boolean startLoginActivityIfNoAccountAvailable(Activity activity, Intent incomingIntent) {
        boolean noAccountsAvailable = onlineStorageAccountManager.getListOfAccounts().isEmpty();

        Timber.w("Found no accounts? %s", noAccountsAvailable);

        if (noAccountsAvailable) {
            boolean allInOne = hostApi.isAllInOne();
            String action = incomingIntent != null ? incomingIntent.getAction() : null;

            if (allInOne || navigationStore.getHasShowedOnboarding() || isIntentActionFromAndroidSystem(action)) {
                launchLoginActivity(activity, incomingIntent);
            } else {
                OnboardingActivity.show(activity);
                activity.finish();
            }
        }
        return noAccountsAvailable;
    }

    private void launchLoginActivity(Activity activity, Intent incomingIntent) {
        Intent loginActivityIntent = hostApi.getLoginActivityIntent();

        if (incomingIntent != null) {
            loginActivityIntent.setAction(incomingIntent.getAction());
            // A launcher start is handed over entirely: this activity finishes and no result is
            // awaited.
            if (Intent.ACTION_MAIN.equals(incomingIntent.getAction())) {
                activity.startActivity(loginActivityIntent);
                activity.finish();
                return;
            }
        }

        // Other starts keep this activity and wait for a result under request code 500. setFlags
        // replaces any flags the login intent already had with CLEAR_TOP.
        loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivityForResult(loginActivityIntent, 500);
    }

    /**
     * Objects.equals makes the check null-safe, so a missing action counts as not from the system.
     */
    private boolean isIntentActionFromAndroidSystem(final String intentAction) {
        return Objects.equals(intentAction, Intent.ACTION_GET_CONTENT)
                || Objects.equals(intentAction, Intent.ACTION_SEND)
                || Objects.equals(intentAction, Intent.ACTION_SEND_MULTIPLE);
    }
}
