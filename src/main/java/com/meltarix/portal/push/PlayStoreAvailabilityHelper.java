package com.meltarix.portal.push;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.meltarix.portal.account.Preferences;

/**
 * Whether Google Play services, which push needs, can be used on this device, and the ways to ask the
 * user to install, enable or update them.
 */
public class PlayStoreAvailabilityHelper {

    static final String PREF_PLAY_STORE_NOTIFICATION_SHOWN = "playStoreRequiredNotificationShown";

    private final Preferences preferences;
    private final Context context;

    public PlayStoreAvailabilityHelper(Preferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    private int getStatus() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public boolean isGooglePlayServiceAvailable() {
        return getStatus() == ConnectionResult.SUCCESS;
    }

    public boolean isGooglePlayServiceMissing() {
        return getStatus() == ConnectionResult.SERVICE_MISSING;
    }

    public boolean isGooglePlayServiceDisabled() {
        return getStatus() == ConnectionResult.SERVICE_DISABLED;
    }

    public boolean isUserResolvableError() {
        return GoogleApiAvailability.getInstance().isUserResolvableError(getStatus());
    }

    /**
     * Opens the dialog that lets the user install, enable or update Google Play services.
     */
    public void startErrorResolvingIntent(Activity activity) {
        GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, getStatus(), 0);
    }

    /**
     * Shows the notification asking for Google Play services once while they can't be used and the
     * user can mend it; once they work again, the notification may come again later.
     */
    public void showPlayStoreRequiredNotification() {
        int status = getStatus();
        boolean shown = preferences.getPreferences().getBoolean(PREF_PLAY_STORE_NOTIFICATION_SHOWN, false);
        if (status == ConnectionResult.SUCCESS) {
            if (shown) {
                preferences.getPreferences().edit().putBoolean(PREF_PLAY_STORE_NOTIFICATION_SHOWN, false).apply();
            }
        } else if (!shown && GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
            GoogleApiAvailability.getInstance().showErrorNotification(context, status);
            preferences.getPreferences().edit().putBoolean(PREF_PLAY_STORE_NOTIFICATION_SHOWN, true).apply();
        }
    }
}
